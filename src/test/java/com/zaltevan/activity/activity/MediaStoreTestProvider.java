/*
 * A ContentProvider that stands in for the media store. install registers it under
 * MediaStore.AUTHORITY, and its rows live in an SQLite database created with no path, so in
 * memory. The images or thumbnails table is chosen from the uri path. query turns a trailing
 * numeric id into an _id filter, while insert, update and delete pass straight through. install
 * must run before addImage, because addImage writes its row through the ContentResolver.
 */
package com.zaltevan.activity.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The device's media store for the tests (Robolectric has none): image and thumbnail rows in an
 * in-memory SQLite database under the "media" authority, which the tests fill through the
 * ContentResolver.
 */
public class MediaStoreTestProvider extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a PNG of noise (a 160 px side is well over the scanner's 30 KB) under dir and adds its
     * row through the ContentResolver; date orders the rows (newer is higher).
     */
    public static Uri addImage(Context context, File dir, String name, int side, String bucketId, String bucketName,
                               long date) throws Exception {
        File file = new File(dir, name);
        // This creates the subfolder, such as Camera, under the temporary root.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // The noise is seeded with the date, so each image is the same on every run and differs
        // from the others. Noise compresses badly, so the size follows the side. A 160 px side has
        // 25,600 pixels, about 76,800 bytes before compression, while a 12 px side has only 144
        // pixels.
        Random random = new Random(date);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The MIME type is always image/png, so "anim.gif" differs from the other files only in
        // its name.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
        // DATE_TAKEN is stored in milliseconds and DATE_ADDED in seconds, following the media
        // store's columns.
        values.put(MediaStore.Images.Media.DATE_TAKEN, date * 1000);
        values.put(MediaStore.Images.Media.DATE_ADDED, date);
        // The size is the real length of the file just written, so a size check on the row sees
        // the PNG's true size.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        // The result is the insert uri with the new row id appended; for example, the first row
        // gives .../images/media/1.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // The images table has the media store column names that addImage's ContentValues keys and
        // the scanner's queries use.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, orientation INTEGER, _size INTEGER, latitude REAL, longitude REAL)");
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, image_id INTEGER,"
                + " kind INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        // Any uri with a "thumbnails" segment goes to the thumbnails table; every other uri goes
        // to images.
        return uri.getPathSegments().contains("thumbnails") ? "thumbnails" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String last = uri.getLastPathSegment();
        // An example: a query on .../media/7 with "mime_type=?" and the argument image/png becomes
        // "_id=? AND (mime_type=?)" with the arguments 7 and image/png. The id goes first because
        // its placeholder comes first.
        if (last != null && last.matches("\\d+")) {
            selection = "_id=?" + (selection == null ? "" : " AND (" + selection + ")");
            String[] args = new String[(selectionArgs == null ? 0 : selectionArgs.length) + 1];
            args[0] = last;
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            }
            selectionArgs = args;
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a uri ending in
        // -1 rather than null.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
