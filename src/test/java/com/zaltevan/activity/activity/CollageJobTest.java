/*
 * End-to-end Robolectric tests of the collage flow, plus the static helpers waitFor, decode and
 * addPhoto, which CollageFilterPanelTest also uses. pickedPhotosAreComposedAndSaved goes from the
 * home screen's collage card through the photo picker into the editor, saves, and checks the
 * square file under DCIM/galdevio and its media store row. replaceAfterTheSingleCollageCard first
 * opens the single-collage card, then goes through the collage flow, replaces the first piece
 * through SinglePhotoSelectorActivity, and checks that the picked Uri comes back. Before each
 * test, setUp mounts storage and installs the test media store; after each test, Glide is torn
 * down.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.lorsatec.photoselector.MediaStoreScannerService;
import com.pelbezo.kunicam.activity.MainActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CollagePiece;
import unnamed.ImageTempHolder;
import unnamed.ViewIds;

/** Job 6: from the home screen's collage card, pick photos from the media store, compose them in the collage editor, save the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CollageJobTest {

    /**
     * Polls the condition against a 20-second wall-clock limit, throwing AssertionError once it
     * passes. Between checks it idles the main looper and sleeps 20 ms, which gives background
     * threads real time to finish. The final idle runs anything posted by the step that made the
     * condition true.
     */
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

    /**
     * Try-with-resources closes the stream; BitmapFactory returns null if the file can't be
     * decoded, which callers assert against.
     */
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
        // An ARGB_8888 bitmap filled with one colour keeps each photo easy to tell apart by size
        // and colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        dir.mkdirs();
        // The nanoTime suffix gives each call its own file name, so several photos can share one
        // directory.
        File file = new File(dir, "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The DATA path is the value the save test later matches with "_data=?"; DATE_ADDED is in
        // seconds, hence the division by 1000.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The supplier opens a new stream on each read, so every reader starts at the beginning of
        // the file; a missing file surfaces as a RuntimeException.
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
        // The test media store must be installed before addPhoto inserts rows into it.
        MediaStoreTestProvider.install();
    }

    @Test
    public void pickedPhotosAreComposedAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photoDir = new File(context.getCacheDir(), "camera");
        // Three photos, so the picker grid is expected to show exactly three items.
        addPhoto(context, photoDir, 400, 300, Color.RED);
        addPhoto(context, photoDir, 300, 400, Color.GREEN);
        addPhoto(context, photoDir, 200, 200, Color.BLUE);

        // Write permission is granted before the home screen is built, as saving to DCIM follows
        // later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(ViewIds.collagebutton).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the recorded intent, so the picker is built from the
        // exact intent the home screen sent.
        Intent pickerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ComposeCollagePhotoSelectorActivity_Normal.class.getName(), pickerIntent.getComponent().getClassName());
        ComposeCollagePhotoSelectorActivity_Normal picker = Robolectric.buildActivity(
                ComposeCollagePhotoSelectorActivity_Normal.class, pickerIntent).setup().get();
        assertEquals(3, picker.photoGridView.getAdapter().getCount());
        ArrayList<String> expected = new ArrayList<>();
        // Photos are clicked in grid order and their Uri strings are collected in that same order,
        // which the editor intent's list must match exactly.
        for (int i = 0; i < 3; i++) {
            picker.photoGridView.performItemClick(null, i, i);
            expected.add(picker.photos.get(i).getUri().toString());
        }
        ShadowLooper.idleMainLooper();
        // The title ends with the selection count in parentheses, here "(3)".
        assertTrue(picker.actionBarView.titleText.getText().toString().endsWith("(3)"));

        picker.actionBarView.nextButton.performClick();
        Intent editorIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageComposeActitivy.class.getName(), editorIntent.getComponent().getClassName());
        assertEquals(expected, editorIntent.getStringArrayListExtra("SelectedImageUriStrings"));

        final CollageComposeActitivy editor = Robolectric.buildActivity(CollageComposeActitivy.class, editorIntent).setup().get();
        // The editor loads pieces asynchronously; the wait needs all three pieces and a laid-out
        // view before the layout's area count is checked.
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 3 && editor.puzzleView.getWidth() > 0);
        assertEquals(3, CollageComposeActitivy.selectedLayout.getAreaCount());

        // The directory is listed right after this call with no wait, so the test relies on the
        // file being written before saveShareBtnClicked returns.
        editor.saveShareBtnClicked(null);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio").listFiles();
        assertEquals(1, saved.length);
        Bitmap result = decode(saved[0]);
        assertNotNull(result);
        // The saved collage is square, with each side equal to ImageTempHolder.getDisplaySize.
        int size = ImageTempHolder.getDisplaySize(editor);
        assertEquals(size, result.getWidth());
        assertEquals(size, result.getHeight());
        // A row whose _data matches the saved path shows the file was added to the media store.
        try (Cursor scanned = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{saved[0].getAbsolutePath()}, null)) {
            assertTrue(scanned.getCount() > 0);
        }
    }

    /** After the home screen's single-collage card, replacing a collage piece still hands the picked photo back. */
    @Test
    public void replaceAfterTheSingleCollageCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photoDir = new File(context.getCacheDir(), "camera");
        addPhoto(context, photoDir, 400, 300, Color.RED);
        addPhoto(context, photoDir, 300, 400, Color.GREEN);
        // The scanner service is created directly and registered with the application, so a
        // bindService call for it receives this instance's binder.
        MediaStoreScannerService service = Robolectric.buildService(MediaStoreScannerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MediaStoreScannerService.class), service.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The single-collage card only has to start AlbumActivity; the test then continues from
        // the same home screen.
        home.findViewById(ViewIds.singlecollagebutton).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(ViewIds.collagebutton).performClick();
        ComposeCollagePhotoSelectorActivity_Normal picker = Robolectric.buildActivity(
                ComposeCollagePhotoSelectorActivity_Normal.class, shadowOf(home).getNextStartedActivity()).setup().get();
        picker.photoGridView.performItemClick(null, 0, 0);
        picker.photoGridView.performItemClick(null, 1, 1);
        picker.actionBarView.nextButton.performClick();
        ActivityController<CollageComposeActitivy> controller = Robolectric.buildActivity(CollageComposeActitivy.class,
                shadowOf(picker).getNextStartedActivity()).setup();
        final CollageComposeActitivy editor = controller.get();
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 2 && editor.puzzleView.getWidth() > 0);

        // tap the first piece, replace it with a photo picked in the selector
        RectF area = CollageComposeActitivy.selectedLayout.getArea(0);
        float x = area.centerX() * editor.puzzleView.getWidth();
        float y = area.centerY() * editor.puzzleView.getHeight();
        // A down then an up at the first piece's centre, 50 ms apart, selects that piece before
        // the replace button is pressed.
        editor.puzzleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.puzzleView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // The old bitmap is kept so the later wait can compare by identity and see when a new one
        // has replaced it.
        Bitmap before = ((CollagePiece) editor.puzzleView.getAllPiece().get(0)).getBitmap();
        editor.findViewById(ViewIds.btn_choosephoto).performClick();
        // The replace button starts an activity for a result; pick keeps the intent needed to hand
        // the result back.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        Uri picked = MediaStoreTestProvider.addImage(context, photoDir, "big.png", 160, "1", "camera", 1);
        File pickedFile = new File(photoDir, "big.png");
        // As in addPhoto, each read of the picked Uri opens a new stream on the file.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(pickedFile);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        SinglePhotoSelectorActivity selector = Robolectric.buildActivity(SinglePhotoSelectorActivity.class, pick.intent).setup().get();
        // The selector adds a fragment tagged "files" asynchronously, so the wait requires both
        // the fragment and its view.
        waitFor(() -> selector.getSupportFragmentManager().findFragmentByTag("files") != null
                && selector.getSupportFragmentManager().findFragmentByTag("files").getView() != null);
        GridView grid = selector.getSupportFragmentManager().findFragmentByTag("files").getView().findViewById(ViewIds.encrypt_gridView);
        // The grid fills asynchronously; the click waits until it holds exactly one item.
        waitFor(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        // Picking an item finishes the selector with the picked Uri as the result data.
        assertTrue(selector.isFinishing());
        assertEquals(picked, shadowOf(selector).getResultIntent().getData());

        // The result goes back to the editor with the same intent it started, as a real activity
        // return would.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The piece's bitmap is swapped asynchronously, so the test waits until it is a different
        // object.
        waitFor(() -> ((CollagePiece) editor.puzzleView.getAllPiece().get(0)).getBitmap() != before);
        assertEquals(picked.toString(), editor.selectedImageUris.get(0));
        // Destroying the editor ends its lifecycle within this test.
        controller.destroy();
    }
}
