/*
 * Runs the settings activity through one sequence of interactions. It reads the version row, picks
 * a date in the dialog and confirms that AppConstant2 stores it, follows the rate and privacy
 * entries to their VIEW intents, and finishes the screen through the Up item. Each started intent
 * is consumed from the activity's shadow right after the click that caused it.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.camerafilter.pinkanalog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConstant2;

/** Job 2: the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigsActivityTest {

    @Test
    public void settingsShowVersionKeepDateAndOpenLinks() {
        AppConfigsActivity activity = Robolectric.buildActivity(AppConfigsActivity.class).setup().get();

        // The title is the first child of the first child of the currentversion row, so this
        // depends on that layout's nesting.
        TextView versionTitle = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.currentversion)).getChildAt(0)).getChildAt(0);
        assertEquals("Current version: 1.0", versionTitle.getText().toString());

        activity.findViewById(R.id.currentyearsetview).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, and the stored month is expected to equal the
        // index set here, not that index plus one.
        picker.updateDate(1998, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The main looper is drained so the positive button's handling completes before the stored
        // values are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1998, AppConstant2.getSelectedYear(activity));
        assertEquals(4, AppConstant2.getSelectedMonth(activity));
        assertEquals(17, AppConstant2.getSelectedDay(activity));

        activity.findViewById(R.id.ratefivestarr).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the package name is checked, not the full store address.
        assertTrue(rate.getDataString().contains(activity.getPackageName()));

        activity.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://policy.example/privacy/", privacy.getDataString());

        // A home menu item stands in for the toolbar Up arrow, which should finish the activity.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }
}
