/* Stand-in for Album's api.widget.Widget (com.yanzhenjie.album, pre-AndroidX, so not used): the colours and
 * title of the album screen, built with the published builder names. */
package com.yanzhenjie.album.api.widget;

import android.content.Context;
import android.graphics.Color;

public class Widget {
    public String title = "Album";
    public int statusBarColor = Color.BLACK;
    public int toolbarColor = Color.BLACK;
    public int navigationBarColor = Color.BLACK;
    /** Check mark of an image: unchecked and checked colours. */
    public int mediaItemNormalColor = Color.WHITE;
    public int mediaItemCheckedColor = 0xFF487BF9;
    /** Check mark of a folder (the stand-in lists all images in one grid, without folders). */
    public int bucketItemNormalColor = Color.WHITE;
    public int bucketItemCheckedColor = 0xFF487BF9;
    public ButtonStyle buttonStyle = new ButtonStyle();

    /** A builder of a widget with dark bars. */
    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final Widget widget = new Widget();

        /** Title of the album screen. */
        public Builder title(String title) {
            widget.title = title;
            return this;
        }

        /** Status bar colour. */
        public Builder statusBarColor(int color) {
            widget.statusBarColor = color;
            return this;
        }

        /** Toolbar colour. */
        public Builder toolBarColor(int color) {
            widget.toolbarColor = color;
            return this;
        }

        /** Navigation bar colour. */
        public Builder navigationBarColor(int color) {
            widget.navigationBarColor = color;
            return this;
        }

        /** Colours of an image's check mark, unchecked and checked. */
        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            widget.mediaItemNormalColor = normalColor;
            widget.mediaItemCheckedColor = checkedColor;
            return this;
        }

        /** Colours of a folder's check mark, unchecked and checked. */
        public Builder bucketItemCheckSelector(int normalColor, int checkedColor) {
            widget.bucketItemNormalColor = normalColor;
            widget.bucketItemCheckedColor = checkedColor;
            return this;
        }

        /** Style of the screen's buttons. */
        public Builder buttonStyle(ButtonStyle style) {
            widget.buttonStyle = style;
            return this;
        }

        /** The widget. */
        public Widget build() {
            return widget;
        }
    }

    public static class ButtonStyle {
        public int normalColor = 0xFF487BF9;
        public int pressedColor = 0xFF3A62C7;

        /** A builder of a button style for dark bars. */
        public static Builder newDarkBuilder(Context context) {
            return new Builder();
        }

        public static class Builder {
            private final ButtonStyle style = new ButtonStyle();

            /** Button colours, normal and pressed. */
            public Builder setButtonSelector(int normalColor, int pressedColor) {
                style.normalColor = normalColor;
                style.pressedColor = pressedColor;
                return this;
            }

            /** The style. */
            public ButtonStyle build() {
                return style;
            }
        }
    }
}
