/*
 * Sets up a two-line seek bar with a 12dp thumb, 2dp lines, a light grey base line, a black
 * progress line and a bitmap thumb.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import galdevio.camera.com.commonlib.R;
import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class NormalTwoLineSeekBar extends TwoLineSeekBar {

    public NormalTwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbSize(dpToPixel(12));
        setLineWidth(dpToPixel(2));
        // If decoding the thumb fails, the error is printed and construction goes on without a
        // thumb bitmap being set here.
        try {
            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_seekbar_thumb);
            setThumbBmp(thumbBmp);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        setBaseLineColor("#e8e8e8");
        setLineColor("#000000");
    }

}
