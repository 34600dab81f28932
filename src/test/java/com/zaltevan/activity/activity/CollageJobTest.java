package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.pelbezo.kunicam.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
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
import unnamed.ViewIds;

/** Job 6: from the home screen's collage card, pick photos from the media store, compose them in the collage editor, save the collage. */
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

    /**
     * Writes a PNG of the given size and colour and adds it to the test media store; readers of its
     * content Uri get the file as a plain stream (file descriptors can't be handed across on this JVM).
     */
    static Uri addPhoto(Context context, File dir, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        dir.mkdirs();
        File file = new File(dir, "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        return uri;
    }

    /** Lets no image load of this test run on into the next one. */
    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreTestProvider.install();
    }

    @Test
    public void pickedPhotosAreComposedAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photoDir = new File(context.getCacheDir(), "camera");
        addPhoto(context, photoDir, 400, 300, Color.RED);
        addPhoto(context, photoDir, 300, 400, Color.GREEN);
        addPhoto(context, photoDir, 200, 200, Color.BLUE);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(ViewIds.collagebutton).performClick();
        ShadowLooper.idleMainLooper();
        Intent pickerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ComposeCollagePhotoSelectorActivity_Normal.class.getName(), pickerIntent.getComponent().getClassName());
        ComposeCollagePhotoSelectorActivity_Normal picker = Robolectric.buildActivity(
                ComposeCollagePhotoSelectorActivity_Normal.class, pickerIntent).setup().get();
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
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 3 && editor.puzzleView.getWidth() > 0);
        assertEquals(3, CollageComposeActitivy.selectedLayout.getAreaCount());

        editor.saveShareBtnClicked(null);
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
