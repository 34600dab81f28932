/*
 * Shared base for the app's screens: it hides the window title at creation, paints the status and
 * navigation bars black whenever a layout is set, and offers one progress dialog that subclasses
 * open with showProgressDialog and close with dismissDialog through the shared progressDialog
 * field.
 */
package com.pelbezo.kunicam.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import unnamed.BarColorUtil;

import galdevio.camera.com.commonlib.SystemBar;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AppBaseActivity extends BaseActivity {
    /**
     * Set by showProgressDialog; dismissDialog nulls it, so a second dismiss does nothing.
     */
    public ProgressDialog progressDialog = null;
    @Override
    public void dismissDialog() {
        // Posted to the UI thread so callers on other threads can close the dialog too.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null ) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate but before any setContentView, since window features
        // cannot be requested once content is added; subclasses set their layout after calling
        // this.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void finishActivity() {
        finish();
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Bar styling runs after the layout is in place, and any Throwable is only logged so the
        // screen still shows.
        try {
            BarColorUtil.setStatusBarColor(this, Color.BLACK);
            BarColorUtil.setNavigationBarColor(this, Color.BLACK);
            SystemBar.setStatusBarDarkFont(this, false);

        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = ProgressDialog.show(AppBaseActivity.this, "", message, true);
                progressDialog.setCanceledOnTouchOutside(false);
                // The back key can cancel the dialog; touches outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        });

    }

    @Override
    public void updateCurFIlterInfo() {

    }

}
