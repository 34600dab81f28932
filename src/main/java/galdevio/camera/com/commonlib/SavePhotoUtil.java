/*
 * Saves bitmaps to shared or app-private storage, picks default folders and timestamped file
 * names, registers saved files with the media store, and supplies helper file paths, file and
 * folder copying, scaling and asset loading. Most save methods resolve their target through
 * getSavedPath, which calls getDefaultPath, then write through BitmapUtil.saveBitmap, optionally
 * call scanPhotos, and report to a photoSaveListener. The async variants write on a new thread and
 * post the callback to a main looper. The list variants use the passed context's looper, while the
 * single-bitmap async path goes through saveListenerCall, which needs BaseActivity.curActivity to
 * be set.
 */
package galdevio.camera.com.commonlib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.toolsfinal.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtil;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class SavePhotoUtil {

    public static final String TAG = "savePhotoTool";

    /**
     * Builds a name from the current millisecond time directly inside the public Pictures folder;
     * the folder is not created and no file is written here.
     */
    public static String getGlitchCamVideoPath() {
        String externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        long currentTimeMillis = System.currentTimeMillis();
        return externalStoragePublicDirectory + "/Glitch" + currentTimeMillis + ".MPEG";
    }

    /**
     * Callback for save results; isOk is the combined saveBitmap result, and filepath is the
     * absolute target path, or null for the list savers.
     */
    public interface photoSaveListener {
        void save(boolean isOk, String filepath);
    }

    public static String photoSavedPath = "";

    /**
     * Writes into the default saved folder under the caller's name and returns the File even when
     * the write throws, so the caller cannot tell success from the return value.
     */
    public static File savePhoto(Context context, String filename, Bitmap mBitmap) {
        String temp = getSavedPath(context);


        File mediaStorageDir = new File(temp, filename);
        Log.v(TAG, "savePhotoToolmediaStorageDir :" + mediaStorageDir);
        try {
            BitmapUtil.saveBitmap(mBitmap, mediaStorageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mediaStorageDir;

    }

    /**
     * Delegates with needScan false, so the file is not registered with the media store; a null
     * filename gets a generated "img<millis>.jpg" name.
     */
    public static synchronized void savePhotoAsync(final Context context, final Bitmap bitmap, final String filename, final photoSaveListener saveListener) {
        savePhotoAsync(context, bitmap, false, filename, saveListener);

    }

    /**
     * Writes to the exact path given, with no folder creation here and no media scan.
     */
    public static File savePhotoFilePath(String filePath, Bitmap mBitmap) {
        File mediaStorageDir = new File(filePath);
        try {
            BitmapUtil.saveBitmap(mBitmap, mediaStorageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaStorageDir;
    }

    /**
     * Runs on the calling thread despite the callback: bitmaps and paths are paired by index, so
     * filepathList must be at least as long as bitmapList or get(i) throws; the callback is then
     * posted to the context's main looper rather than called inline.
     */
    public static synchronized void savePhotoList(final Context context, final ArrayList<Bitmap> bitmapList, ArrayList<String> filepathList, final photoSaveListener saveListener) {
        boolean allSaved = true;
        for (int i = 0; i < bitmapList.size(); i++) {

            // The non-short-circuit &= keeps saving the remaining bitmaps after a failure, and the
            // final flag is true only if every saveBitmap call returned true.
            allSaved &= BitmapUtil.saveBitmap(bitmapList.get(i), new File(filepathList.get(i)));
        }
        final boolean saveOk = allSaved;
        new Handler(context.getMainLooper()).post(new Runnable() {
            public void run() {
                if (saveListener != null) {
                    saveListener.save(saveOk, null);
                }
            }
        });

    }

    /**
     * Same pairing and all-or-nothing flag as savePhotoList, but the writes run on a new thread;
     * synchronized only covers starting that thread, so two calls can write at the same time.
     */
    public static synchronized void savePhotoListAsync(final Context context, final ArrayList<Bitmap> bitmapList, final ArrayList<String> filepathList, final photoSaveListener saveListener) {
        new Thread(new Runnable() {
            public void run() {
                boolean allSaved = true;
                for (int i = 0; i < bitmapList.size(); i++) {

                    allSaved &= BitmapUtil.saveBitmap(bitmapList.get(i), new File(filepathList.get(i)));
                }
                final boolean saveOk = allSaved;
                // Posting to the main looper lets the listener touch views; saveOk is copied into
                // a final local because the inner Runnable can only capture final values.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (saveListener != null) {
                            saveListener.save(saveOk, null);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Writes on a background thread and reports through saveListenerCall, which posts to
     * BaseActivity.curActivity's looper, so that field must be non-null when the write ends. A
     * null filepath gets "img<millis>.jpg" in the default folder; the scan runs only after a
     * successful write.
     */
    public static synchronized void savePhotoAsync(final Context context, final Bitmap bitmap, final boolean needScan, String filepath, final photoSaveListener saveListener) {
        final Bitmap mBitmap = bitmap;
        final String filePath = filepath;
        new Thread(new Runnable() {
            public void run() {
                boolean isCompressSucc;
                File mediaStorageDir;
                if (filePath == null) {
                    String saveImgPath = getSavedPath(context);
                    String filename = "img" + System.currentTimeMillis() + ".jpg";
                    mediaStorageDir = new File(saveImgPath, filename);
                } else {
                    mediaStorageDir = new File(filePath);
                }
                isCompressSucc = BitmapUtil.saveBitmap(mBitmap, mediaStorageDir);
                // On failure the listener still gets the intended path, with isOk false, and
                // scanning is skipped.
                if (!isCompressSucc) {
                    saveListenerCall(saveListener, false, mediaStorageDir);
                    return;
                }
                if (needScan) {
                    scanPhotos(mediaStorageDir.getAbsolutePath(), context);
                }
                saveListenerCall(saveListener, true, mediaStorageDir);
            }
        }).start();
    }

    /**
     * Posts the listener call to the main looper of BaseActivity.curActivity rather than a passed
     * context; file must be non-null because its absolute path is read inside the posted Runnable.
     */
    public static void saveListenerCall(final photoSaveListener saveListener, final boolean saveflag, final File file) {
        new Handler(BaseActivity.curActivity.getMainLooper()).post(new Runnable() {
            public void run() {
                if (saveListener != null) {
                    saveListener.save(saveflag, file.getAbsolutePath());
                }
            }
        });
    }

    /**
     * Blocking save: the generated default name ends in ".png" here, unlike the async path's
     * ".jpg", and the saveBitmap result is ignored, so the scan runs and the File is returned even
     * if the write failed.
     */
    public static synchronized File savePhoto(Context context, Bitmap bitmap, boolean needScan, String filepath) {
        String filename;
        File mediaStorageDir;
        if (filepath == null) {
            String saveImgPath = getSavedPath(context);
            filename = "img" + System.currentTimeMillis() + ".png";
            mediaStorageDir = new File(saveImgPath, filename);
        } else {
            mediaStorageDir = new File(filepath);
        }
        BitmapUtil.saveBitmap(bitmap, mediaStorageDir);
        if (needScan) {
            scanPhotos(mediaStorageDir.getAbsolutePath(), context);
        }
        return mediaStorageDir;
    }

    /**
     * Blocking save that calls the listener directly on the calling thread, not through a Handler.
     * The scan runs whether or not the write succeeded, and isOk carries the saveBitmap result.
     */
    public static synchronized void savePhoto(Context context, Bitmap bitmap, boolean needScan, String filepath, photoSaveListener saveListener) {
        String filename;
        File mediaStorageDir;
        if (filepath == null) {
            String saveImgPath = getSavedPath(context);
            filename = "img" + System.currentTimeMillis() + ".png";
            mediaStorageDir = new File(saveImgPath, filename);
        } else {
            mediaStorageDir = new File(filepath);
        }
        boolean isOk = BitmapUtil.saveBitmap(bitmap, mediaStorageDir);
        if (needScan) {
            scanPhotos(mediaStorageDir.getAbsolutePath(), context);
        }
        if (saveListener != null) {
            saveListener.save(isOk, mediaStorageDir.getAbsolutePath());
        }
    }

    /**
     * Writes to a fresh "img<millis>.jpg" in the default folder; exceptions are printed, and the
     * File is returned either way.
     */
    public static File savePhoto(Context context, Bitmap bitmap) {

        String saveImgPath = getSavedPath(context);
        String filename = "img" + System.currentTimeMillis() + ".jpg";
        File mediaStorageDir = new File(saveImgPath, filename);
        Log.v(TAG, "savePhotoToolmediaStorageDir :" + mediaStorageDir);
        try {
            BitmapUtil.saveBitmap(bitmap, mediaStorageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaStorageDir;

    }

    /**
     * With external storage mounted the result is DCIM/<savePath>/ with a trailing separator.
     * Otherwise it is the app-private "swwwcam" directory with no trailing separator, and savePath
     * is ignored. In both branches the folder is created if it is missing, so callers can write
     * into it directly.
     */
    public static String getDefaultPath(Context context, boolean bHaveSdcard, String savePath) {
        String sdcardPath = "";
        if (bHaveSdcard) {
            sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + savePath + File.separator;
            File file = new File(sdcardPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            sdcardPath = context.getDir("swwwcam", Context.MODE_PRIVATE).getAbsolutePath();
            File file = new File(sdcardPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return sdcardPath;

    }

    /**
     * Default subfolder name under DCIM is "galdevio".
     */
    public static String getSavedPath(Context context) {
        return getSavedPath(context, "galdevio");
    }

    public static String getSavedPath(Context context, String savePath) {

        // MEDIA_MOUNTED is the only state that counts as writable external storage; read-only or
        // removed states fall back to the private directory.
        boolean bHaveSdcard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        Log.v(TAG, "savePhotoToolbHaveSdcard :" + bHaveSdcard);
        return getDefaultPath(context, bHaveSdcard, savePath);
    }

    /**
     * Runs all three registration steps in order for the same path, so a file can be both inserted
     * into the media store and broadcast to the scanner.
     */
    public static void scanPhotos(String filepath, Context context) {
        Log.e(TAG, "Filepath : " + filepath);
        scanPhotos1(filepath, context);
        scanPhotos2(filepath, context);
        scanPhotos3(filepath, context);
    }

    public static void scanPhotos3(String filepath, Context context) {
        try {
            Log.e(TAG, "scanPhotos3");
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    public static void scanPhotos2(String filepath, Context context) {
        try {
            Log.e(TAG, "scanPhotos2");
            File file = new File(filepath);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scanPhotos1(String filepath, Context context) {
        try {
            Log.e(TAG, "scanPhotos1");
            ContentValues values = new ContentValues();
            values.put("_data", filepath);
            values.put("datetaken", Long.valueOf(new File(filepath).lastModified()));
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            context.getContentResolver().notifyChange(Uri.parse("file://" + filepath), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Broadcasts a directory-scan request for a fixed subfolder of the public Pictures directory;
     * the folder is not created here.
     */
    public static void scanPhotoDir(Context context) {
        String videofilename = "";
        String externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        videofilename = externalStoragePublicDirectory + "/SweetCam";
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR");
        File file = new File(videofilename);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Lists only the direct entries of the default saved folder whose extension passes
     * checkIsImageFile; listFiles returns null on an I/O error or a non-directory, which gives an
     * empty list.
     */
    public static List<String> getDefaultSavedImagePathList(Context context) {
        File file = new File(getSavedPath(context));
        File[] fileList = file.listFiles();
        List<String> pathList = new ArrayList<String>();
        if (fileList == null) {
            return pathList;

        }
        for (int i = 0; i < fileList.length; i++) {
            File photoFile = fileList[i];
            if (checkIsImageFile(photoFile.getPath())) {
                pathList.add(photoFile.getPath());
            }
        }
        return pathList;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath  String 原文件路径  如：c:/fqf.txt
     * @param newPath  String 复制后路径  如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Returns true only after the whole source was copied; a missing source or any exception
        // returns false. The running byte count is printed after each chunk.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                try {
                    FileOutputStream fs = new FileOutputStream(newPath);
                    try {
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            bytesum += byteread; // 字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    } finally {
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
                return true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
        return false;

    }

    /**
     * 复制整个文件夹内容
     *
     * @param oldPath String 原文件路径  如：c:/fqf
     * @param newPath String 复制后路径  如：f:/fqf/ff
     */
    public static void copyFolder(String oldPath, String newPath) {
        // Copies files and recurses into subfolders. A missing or non-directory source makes
        // list() return null, which ends in the catch block. Any exception stops the whole copy
        // and leaves files copied so far in place.
        try {
            (new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            File oldDir = new File(oldPath);
            String[] file = oldDir.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Both separator forms are handled so that "dir" and "dir/" build the same child
                // path.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    try {
                        FileOutputStream output = new FileOutputStream(newPath + "/" +
                                (temp.getName()).toString());
                        try {
                            byte[] b = new byte[1024 * 5];
                            int len;
                            while ((len = input.read(b)) != -1) {
                                output.write(b, 0, len);
                            }
                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                }
                // Recursion joins with "/" rather than File.separator, matching the output path
                // built for files above.
                if (temp.isDirectory()) {//如果是子文件夹
                    copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();

        }

    }

    /**
     * Compares the lower-cased text after the last dot, so "a/B.JPG" gives "jpg" and passes. A
     * name with no dot is compared whole, because lastIndexOf returns -1 and substring starts at
     * 0.
     */
    public static boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif") ||
                FileEnd.equals("jpeg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    /**
     * Defaults to "capture.jpg" in the cache image folder; an existing file is deleted only when
     * needDeleteOldFile is true, and delete failures are ignored.
     */
    public static File getCacheImageFile(Context context, boolean needDeleteOldFile, String filename) {
        File photometaDir = new File(getCacheImageDirecotoryPath().getAbsolutePath(), "capture.jpg");
        if (filename != null)
            photometaDir = new File(getCacheImageDirecotoryPath().getAbsolutePath(), filename);
        try {
            if (needDeleteOldFile) {
                if (photometaDir.exists()) {
                    photometaDir.delete();
                }
            }
        } catch (Exception e) {

        }
        return photometaDir;
    }

    /**
     * Same path choice as the Context overload, but always deletes an existing file so the caller
     * starts from an empty target.
     */
    public static File getCacheImageFile(String filename) {
        File photometaDir = new File(getCacheImageDirecotoryPath().getAbsolutePath(), "capture.jpg");
        if (filename != null)
            photometaDir = new File(getCacheImageDirecotoryPath().getAbsolutePath(), filename);
        try {
            if (photometaDir.exists()) {
                photometaDir.delete();
            }
        } catch (Exception e) {

        }
        return photometaDir;
    }

    /**
     * Appends "cacheimage" to the library's external storage path and creates the folder on
     * demand, so every getter here can write into it immediately.
     */
    public static File getCacheImageDirecotoryPath() {
        File photoDir = new File(FileUtils.getExternalStoragePath() + "cacheimage");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        return photoDir;
    }

    /**
     * Deletes the whole cache folder; the next getCacheImageDirecotoryPath call recreates it
     * empty.
     */
    public static void clearCacheImageDirectory(Context context) {
        try {
            FileUtils.deleteRecursively(getCacheImageDirecotoryPath());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves a name in the default saved folder and deletes any existing file there. A null
     * filename leaves photometaDir null, and the resulting exception is caught, so null is
     * returned.
     */
    public static File getSaveImageFile(Context context, String filename) {
        File photometaDir = null;
        if (filename != null)
            photometaDir = new File(getSavedPath(context), filename);
        try {
            if (photometaDir.exists()) {
                photometaDir.delete();
            }
        } catch (Exception e) {

        }
        return photometaDir;
    }

    /**
     * Defaults to "usercapture<millis>.jpg" in the app-files image folder; an existing file with
     * the given name is deleted first.
     */
    public static File getUserImageFile(Context context, String filename) {
        File photometaDir = new File(getUserImageDirecotoryPath(context).getAbsolutePath(),
                "usercapture" + System.currentTimeMillis() + ".jpg");
        if (filename != null)
            photometaDir = new File(getUserImageDirecotoryPath(context).getAbsolutePath(), filename);
        try {
            if (photometaDir.exists()) {
                photometaDir.delete();
            }
        } catch (Exception e) {

        }
        return photometaDir;
    }

    /**
     * Folder with the same "cacheimage" name as the cache folder, but under the app's files path,
     * so clearCacheImageDirectory does not touch it.
     */
    public static File getUserImageDirecotoryPath(Context context) {
        File photoDir = new File(FileUtils.getAppFilesPath(context) +
                "cacheimage");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        return photoDir;
    }

    /**
     * Same naming and delete-first rule as getUserImageFile, but placed in the hidden external
     * folder.
     */
    public static File getNormalHiddenImageFile(Context context, String filename) {
        File photometaDir = new File(getNormalHiddenImageDirecotoryPath(context).getAbsolutePath(),
                "usercapture" + System.currentTimeMillis() + ".jpg");
        if (filename != null)
            photometaDir = new File(getNormalHiddenImageDirecotoryPath(context).getAbsolutePath(), filename);
        try {
            if (photometaDir.exists()) {
                photometaDir.delete();
            }
        } catch (Exception e) {

        }
        return photometaDir;
    }

    /**
     * The leading dot in the folder name marks it hidden by Unix convention, which keeps gallery
     * apps that honour it from listing its images.
     */
    public static File getNormalHiddenImageDirecotoryPath(Context context) {
        String saveImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AnalogFilm/.cacheimage";
        File photoDir = new File(saveImgPath);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        return photoDir;
    }

    /**
     * Only builds a path: the folder exists because getSavedPath creates it, but no file is
     * created.
     */
    public static File getGalleryImagePath(
            Context context) {
        String temp = getSavedPath(context);

        String filename = "img" + System.currentTimeMillis() + ".jpg";
        File file = new File(
                temp, filename);
        return file;
    }

    /**
     * Like getGalleryImagePath, but with the "HD4K" prefix, for example "HD4K<millis>.jpg".
     */
    public static File getSavedImagePath(
            Context context) {
        String temp = getSavedPath(context);

        String filename = "HD4K" + System.currentTimeMillis() + ".jpg";
        return new File(
                temp, filename);
    }

    /**
     * Creates the "KDAKCAM" subfolder of Pictures if needed and returns the given name inside it;
     * filepath is treated as a file name, not a full path.
     */
    public static File getKdakCamImagePath(Context context, String filepath) {
        String videofilename;
        String externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        videofilename = externalStoragePublicDirectory;
        File file = new File(videofilename, "KDAKCAM");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file.getAbsolutePath(), filepath);
    }

    /**
     * Looks up the MediaStore id whose DATA column equals filePath and returns a content Uri
     * ending in that id. An empty path, no match (id 0) or any exception, including a null cursor,
     * returns null.
     */
    public static Uri getPhotoUriByPath(Context context, String filePath) {
        Uri uri_temp = null;
        try {
            if (!TextUtils.isEmpty(filePath)) {

                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // the path is passed as a selection argument, not inlined into the query
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{filePath}, null);
                int index = 0;
                try {
                    // If several rows match, the loop keeps the id of the last one.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        index = cur.getInt(cur
                                .getColumnIndex(MediaStore.Images.ImageColumns._ID));

                    }
                } finally {
                    if (cur != null) {
                        cur.close();
                    }
                }
                if (index == 0) {

                    return null;
                } else {
                    Uri uri_temp1 = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    Log.d(TAG, "uri_temp is " + uri_temp1);
                    if (uri_temp1 != null) {
                        uri_temp = uri_temp1;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return uri_temp;
    }

    /**
     * Caps the longer side at 1920 while keeping the aspect ratio. For example, 4000x3000 gives
     * ratio 1.333 and becomes 1920x1440, while 3000x4000 gives 0.75 and becomes 1440x1920. Images
     * within the cap are still passed to scaleImageTo at their own size.
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap) {
        int pofrWidth = 1920;
        int refionWidth;
        int refionHigh;
        final int maxWp = pofrWidth;
        final int maxHp = pofrWidth;
        refionWidth = bitmap.getWidth();
        refionHigh = bitmap.getHeight();
        float Ha = (float) bitmap.getWidth() / bitmap.getHeight();
        if (refionWidth > maxWp || refionHigh > maxHp) {
            if (Ha < 1) {
                refionWidth = (int) (maxHp * Ha);
                refionHigh = maxHp;
            } else {
                refionWidth = maxWp;
                refionHigh = (int) (maxWp / Ha);
            }
        }
        return BitmapUtil.scaleImageTo(bitmap, refionWidth, refionHigh);
    }

    /**
     * Returns null if the asset cannot be opened or decoded; the stream is always closed, and
     * close errors are ignored.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

}
