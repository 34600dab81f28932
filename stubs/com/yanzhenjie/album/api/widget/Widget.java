/* Stand-in for Album's api.widget.Widget (com.yanzhenjie.album, pre-AndroidX, so not used): the colours and
 * title of the album screen, built with the obfuscated builder names and the published ones. */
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

    /** A builder of a widget. */
    public static Builder k(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final Widget widget = new Widget();

        /** Title of the album screen. */
        public Builder q(String title) {
            widget.title = title;
            return this;
        }

        public Builder title(String title) {
            return q(title);
        }

        /** Status bar colour. */
        public Builder o(int color) {
            widget.statusBarColor = color;
            return this;
        }

        /** Toolbar colour. */
        public Builder r(int color) {
            widget.toolbarColor = color;
            return this;
        }

        /** Navigation bar colour. */
        public Builder n(int color) {
            widget.navigationBarColor = color;
            return this;
        }

        /** Colours of an image's check mark, unchecked and checked. */
        public Builder m(int normalColor, int checkedColor) {
            widget.mediaItemNormalColor = normalColor;
            widget.mediaItemCheckedColor = checkedColor;
            return this;
        }

        /** Colours of a folder's check mark, unchecked and checked. */
        public Builder j(int normalColor, int checkedColor) {
            widget.bucketItemNormalColor = normalColor;
            widget.bucketItemCheckedColor = checkedColor;
            return this;
        }

        /** Style of the screen's buttons. */
        public Builder l(ButtonStyle style) {
            widget.buttonStyle = style;
            return this;
        }

        public Builder buttonStyle(ButtonStyle style) {
            return l(style);
        }

        /** The widget. */
        public Widget k() {
            return widget;
        }

        public Widget build() {
            return k();
        }
    }

    public static class ButtonStyle {
        public int normalColor = 0xFF487BF9;
        public int pressedColor = 0xFF3A62C7;

        /** A builder of a button style. */
        public static Builder c(Context context) {
            return new Builder();
        }

        public static class Builder {
            private final ButtonStyle style = new ButtonStyle();

            /** Button colours, normal and pressed. */
            public Builder e(int normalColor, int pressedColor) {
                style.normalColor = normalColor;
                style.pressedColor = pressedColor;
                return this;
            }

            public Builder setButtonSelector(int normalColor, int pressedColor) {
                return e(normalColor, pressedColor);
            }

            /** The style. */
            public ButtonStyle d() {
                return style;
            }

            public ButtonStyle build() {
                return d();
            }
        }
    }
}
