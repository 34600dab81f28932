/*
 * Builds JPEG thumbnails on disk for images and videos and returns their paths. Both create
 * methods first look for a file in cacheDir named by getCacheFile and reuse it if present.
 * Otherwise, images go through decodeSampledBitmap, which sizes the decode with
 * calculateInSampleSize and rotates JPEGs by getExifRotation, and videos take one frame from
 * MediaMetadataRetriever. Every failure returns null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class AlbumCache {

    public File cacheDir;

    /**
     * A plain file already at the cache path is deleted first, because mkdirs cannot create the
     * directory over it.
     */
    public AlbumCache(Context context) {
        cacheDir = AlbumCacheFiles.cacheDir(context);
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * Returns the cached thumbnail's absolute path, or null for an empty or missing path, an
     * undecodable image or a write error.
     */
    public String createImageThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!new File(path).exists()) {
            return null;
        }

        File cacheFile = getCacheFile(path);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        // Decodes at a reduced sample size aimed at about 360 by 360, then encodes it as JPEG at
        // quality 80 in memory before the cache file is touched.
        Bitmap bitmap = decodeSampledBitmap(path, 360, 360);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        FileOutputStream fos = null;
        try {
            baos.close();
            cacheFile.createNewFile();
            fos = new FileOutputStream(cacheFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            return cacheFile.getAbsolutePath();
        } catch (Throwable ignored) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable closeError) {
                }
            }
            cacheFile.delete();
            return null;
        }
    }

    /**
     * Works like createImageThumbnail but for a video path or URL, with no existence check, so a
     * bad source only shows up as a null return.
     */
    public String createVideoThumbnail(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        File cacheFile = getCacheFile(uri);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // Network URLs use the overload that takes a header map, here empty, and anything else
            // is passed as a plain path.
            if (URLUtil.isNetworkUrl(uri)) {
                retriever.setDataSource(uri, new HashMap());
            } else {
                retriever.setDataSource(uri);
            }
            Bitmap bitmap = retriever.getFrameAtTime();
            if (bitmap == null) {
                return null;
            }

            cacheFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            return cacheFile.getAbsolutePath();
        } catch (Exception exception) {
            return null;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The file name is AlbumCacheFiles.fileKey of the source string with .album appended, and both
     * create methods use it for lookup and for writing.
     */
    public final File getCacheFile(String path) {
        String filename = AlbumCacheFiles.fileKey(path) + ".album";
        return new File(cacheDir, filename);
    }

    /**
     * Maps the EXIF orientation to degrees for Matrix.setRotate: 90, 180 or 270 for the rotate
     * values, and 0 for anything else, a missing tag or a read error.
     */
    public static int getExifRotation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int rotationAngle = 0;
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    rotationAngle += 90;
                }
                break;

                case ExifInterface.ORIENTATION_ROTATE_180: {
                    rotationAngle += 180;
                }
                break;

                case ExifInterface.ORIENTATION_ROTATE_270: {
                    rotationAngle += 270;
                }
                break;

            }

            return rotationAngle;

        } catch (Exception ex) {

        }

        return 0;
    }

    /**
     * Returns 1 when the bounds in options already fit, otherwise the smaller of the two rounded
     * ratios. Example: 4000 wide by 3000 high against 360 by 360 gives 11.11 and 8.33, which round
     * to 11 and 8, so the result is 8 and the decode is about 500 by 375.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            float hR = (float) height / (float) reqHeight;
            float wR = (float) width / (float) reqWidth;
            int heightRatio = Math.round(hR);
            int widthRatio = Math.round(wR);
            // Choose the smaller ratio as inSampleSize value
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        try {
            BufferedInputStream fs = new BufferedInputStream(new FileInputStream(file));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options, and a new stream is opened
            // afterwards because that pass consumed the first one.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fs, null, options);
            fs.close();
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            Bitmap result = null;
            // Retry with a doubled sample size until decoding succeeds
            for (; ; ) {
                boolean bReserved = false;
                fs = new BufferedInputStream(new FileInputStream(file));
                try {
                    result = BitmapFactory.decodeStream(fs, null, options);
                    bReserved = true;
                } catch (Throwable e) {
                    options.inSampleSize = options.inSampleSize * 2;
                }
                fs.close();
                if (bReserved) {
                    break;
                }
            }
            // Only names ending in .jpg or .jpeg are checked for EXIF rotation, and other formats
            // are returned as decoded.
            String lowerPath = filePath.toLowerCase();
            if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg"))
            {
                int correctAngle = AlbumCache.getExifRotation(filePath);
                if (correctAngle > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(correctAngle);
                    Bitmap rotated_bmp = null;
                    rotated_bmp = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                    if (rotated_bmp != result) {
                        result = rotated_bmp;
                    }
                }
            }
            return result;
        } catch (Throwable ex) {
            return null;
        }
    }
}
