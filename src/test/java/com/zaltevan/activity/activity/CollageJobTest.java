package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ImageTempHolder;

/** Job 6: pick photos from the media store, compose them in the collage editor, save the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CollageJobTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FakeMediaStore.install();
    }

    @Test
    public void pickedPhotosAreComposedAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photoDir = new File(context.getCacheDir(), "camera");
        FakeMediaStore.addPhoto(context, photoDir, 400, 300, Color.RED);
        FakeMediaStore.addPhoto(context, photoDir, 300, 400, Color.GREEN);
        FakeMediaStore.addPhoto(context, photoDir, 200, 200, Color.BLUE);

        long t0 = System.currentTimeMillis();
        ComposeCollagePhotoSelectorActivity_Normal picker = Robolectric.buildActivity(
                ComposeCollagePhotoSelectorActivity_Normal.class,
                new Intent(context, ComposeCollagePhotoSelectorActivity_Normal.class)).setup().get();
        System.out.println("TIMING picker " + (System.currentTimeMillis() - t0));
        assertEquals(3, picker.photoGridView.getAdapter().getCount());
        ArrayList<String> expected = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            picker.photoGridView.performItemClick(null, i, i);
            expected.add(picker.photos.get(i).getUri().toString());
        }
        ShadowLooper.idleMainLooper();
        assertTrue(picker.actionBarView.titleText.getText().toString().endsWith("(3)"));

        picker.actionBarView.nextButton.performClick();
        Intent editorIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageComposeActitivy.class.getName(), editorIntent.getComponent().getClassName());
        assertEquals(expected, editorIntent.getStringArrayListExtra("SelectedImageUriStrings"));

        final CollageComposeActitivy editor = Robolectric.buildActivity(CollageComposeActitivy.class, editorIntent).setup().get();
        System.out.println("TIMING editor " + (System.currentTimeMillis() - t0));
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 3 && editor.puzzleView.getWidth() > 0);
        assertEquals(3, CollageComposeActitivy.selectedLayout.getAreaCount());

        System.out.println("TIMING loaded " + (System.currentTimeMillis() - t0));
        editor.saveShareBtnClicked(null);
        System.out.println("TIMING saved " + (System.currentTimeMillis() - t0));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio").listFiles();
        assertEquals(1, saved.length);
        Bitmap result = decode(saved[0]);
        assertNotNull(result);
        int size = ImageTempHolder.getDisplaySize(editor);
        assertEquals(size, result.getWidth());
        assertEquals(size, result.getHeight());
        try (Cursor scanned = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{saved[0].getAbsolutePath()}, null)) {
            assertTrue(scanned.getCount() > 0);
        }
    }
}
