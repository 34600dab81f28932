/*
 * Robolectric tests of how ComposeCollagePhotoSelectorActivity_Normal limits a selection, run over
 * ten photos added to the fake media store. setUp installs the provider, adds the photos and sets
 * up the picker. tap clicks a grid position and idles the main looper. The tests read the picker's
 * fields, toasts and title, and Glide is torn down after each test.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

/** The multi-photo picker's limits: at most nine photos, at least one, and taking a photo out again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PhotoPickerRulesTest {
    private ComposeCollagePhotoSelectorActivity_Normal picker;

    /** Lets no image load of this test run on into the next one. */
    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        MediaStoreTestProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            // Ten photos, each with red set to i * 20 (0, 20, up to 180), so no two are the same
            // colour.
            CollageJobTest.addPhoto(context, new File(context.getCacheDir(), "camera"), 20, 20, Color.rgb(i * 20, 0, 0));
        }
        picker = Robolectric.buildActivity(ComposeCollagePhotoSelectorActivity_Normal.class,
                new Intent(context, ComposeCollagePhotoSelectorActivity_Normal.class)).setup().get();
    }

    private void tap(int position) {
        // The click passes no view and uses the position as the item id.
        picker.photoGridView.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectionStaysWithinItsLimits() {
        // Pressing next with nothing selected shows a toast and starts no activity.
        picker.nextBtnClicked(null);
        assertEquals("Please select at least one photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Ten taps on ten different photos: the tenth is refused, so nine are selected, photo 9's
        // index stays 0 and the limit toast is the latest one.
        for (int i = 0; i < 10; i++) {
            tap(i);
        }
        assertEquals(9, picker.selectedPhotos.size());
        assertEquals(0, picker.photos.get(9).getIndex());
        assertEquals("You can select up to 9 photos", ShadowToast.getTextOfLatestToast());
        // The title ends with the current count in brackets.
        assertTrue(picker.actionBarView.titleText.getText().toString().endsWith("(9)"));
    }

    @Test
    public void aPhotoTakenTwiceIsCountedAndTakenOutOnce() {
        // Tapping one photo twice selects it twice. Its index becomes 2, and both the selection
        // and the strip below hold two entries.
        tap(3);
        tap(3);
        assertEquals(2, picker.photos.get(3).getIndex());
        assertEquals(2, picker.selectedPhotos.size());
        assertEquals(2, picker.selectedListView.getChildCount());

        // Deleting the first entry of the strip takes out one of the two, dropping the photo's
        // index from 2 to 1.
        picker.selectedListView.getChildAt(0).findViewById(ViewIds.delete_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picker.photos.get(3).getIndex());
        assertEquals(1, picker.selectedPhotos.size());
        assertEquals(1, picker.selectedListView.getChildCount());
        assertTrue(picker.actionBarView.titleText.getText().toString().endsWith("(1)"));
        // The grid cell is built afresh from the adapter, with no view to reuse, so the badge
        // reflects the current index.
        TextView badge = (TextView) picker.photoGridView.getAdapter().getView(3, null, picker.photoGridView).findViewById(ViewIds.selected_state);
        assertEquals("1", badge.getText().toString());
    }
}
