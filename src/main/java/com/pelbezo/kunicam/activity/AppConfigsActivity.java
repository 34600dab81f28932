/*
 * Settings screen: it shows a toolbar with an up arrow, lets the user pick a date that is saved
 * through AppConstant2, shows the installed version name, and opens a rating page or an external
 * privacy policy page on tap.
 */
package com.pelbezo.kunicam.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;

import com.camerafilter.pinkanalog.R;
import com.yarolegovich.mp.MaterialRightIconPreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.NewSettingMeterialPreference;

import unnamed.AppConstant2;

import galdevio.camera.com.commonlib.GoogleplayHelpr;

public class AppConfigsActivity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_config);
        setupToolbar();
        NewSettingMeterialPreference currentYearSet = findViewById(R.id.currentyearsetview);
        currentYearSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpDialog=new DatePickerDialog(AppConfigsActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        // monthOfYear from the picker is zero-based (January is 0) and is stored
                        // unchanged, which matches the stored month being passed straight back
                        // into the dialog's constructor; the year is stored as a string but read
                        // back as the int the dialog takes.
                        AppConstant2.setSelectedYear(AppConfigsActivity.this, String.valueOf(year));
                        AppConstant2.setSelectedDay(AppConfigsActivity.this, dayOfMonth);
                        AppConstant2.setSelectedMonth(AppConfigsActivity.this, monthOfYear);
                    }
                }, AppConstant2.getSelectedYear(AppConfigsActivity.this), AppConstant2.getSelectedMonth(AppConfigsActivity.this), AppConstant2
                        .getSelectedDay(AppConfigsActivity.this));
                dpDialog.show();
            }
        });
        MaterialStandardPreference currentVersion = findViewById(R.id.currentversion);
        try {

            // Reads this app's own package info; if the lookup throws, the title keeps whatever
            // the layout defined.
            currentVersion.setTitle("Current version: " + this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        MaterialRightIconPreference ratefivestarr = findViewById(R.id.ratefivestarr);
        ratefivestarr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleplayHelpr.gotoFiveStar(AppConfigsActivity.this);
            }
        });
        MaterialRightIconPreference privacyPolicy = findViewById(R.id.privacy_policy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web address lets the system choose an app to show the policy
                // page.
                Intent urlIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy/"));
                startActivity(urlIntent);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupToolbar, arrives as android.R.id.home and
            // closes the screen; other items fall through to the base handling.
            case android.R.id.home:
                this.finishActivity();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to run first, or getSupportActionBar would have no toolbar to
        // return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
