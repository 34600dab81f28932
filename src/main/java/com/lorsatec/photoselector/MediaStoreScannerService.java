/*
 * Scans the device's MediaStore image table on a shared two-thread pool and feeds the results into
 * the MediaRepository singleton, reporting progress to a weakly held ScanListener. A bound client
 * first calls loadAll, which stores the listener, reads thumbnail ids and starts a full scan. That
 * scan records one bucket entry per qualifying image plus an "AllImage" summary, then scans the
 * bucket taken from the first repository item. loadBucket later scans one bucket into gallery
 * entries, or reports at once when that bucket is already cached. Both scan paths drop files that
 * are not jpeg, jpg, png or bmp, and files whose size is at most 30 KB or cannot be read.
 */
package com.lorsatec.photoselector;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.BucketEntry;
import unnamed.ErrorReporter;
import unnamed.MediaEntry;
import unnamed.MediaItem;
import unnamed.MediaRepository;

public class MediaStoreScannerService extends Service {
    /**
     * Static, so every service instance shares it; at most two scans run at once and further tasks
     * wait in the pool's queue.
     */
    public static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
    public final String tag = MediaStoreScannerService.class.getSimpleName();

    /**
     * During a scan these are called on a pool thread; for cached results they are called through
     * a Handler created on the calling thread, which therefore needs a Looper.
     */
    public interface ScanListener {
        public void onBucketScanned(boolean success);
        public void onAllImagesScanned(boolean success);
    }

    /**
     * Gives clients in the same process direct access to the running service object.
     */
    public class LocalBinder extends Binder {
        public MediaStoreScannerService getService() {return MediaStoreScannerService.this;}
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same LocalBinder instance.
        return binder;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY;
    }

    @Override
    public void onDestroy()  {

    }

    /**
     * Reads listenerRef without setting it, so an earlier loadAll must have stored the listener. A
     * bucketId of "allimage" in any letter case makes the scan cover the whole library.
     */
    public void loadBucket(String bucketId) {
        if (MediaRepository.getInstance().isBucketCached(bucketId)) {
            // The 100 ms delay means the cached-result callback arrives after loadBucket has
            // returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScanListener listener=listenerRef.get();
                    if (listener != null) {
                        listener.onBucketScanned(true);
                    }
                }
            }, 100);
            return;
        }
        // prepare is not called here, so this task's thumbnail maps stay empty and its entries get
        // no thumbnail URIs from them.
        ScanTask task = new ScanTask();
        task.setBucket(bucketId);
        executor.execute(task);
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly or queued tasks
     * quit without scanning. A null listener leaves any earlier reference in place.
     */
    public void loadAll(ScanListener listener) {
        MediaRepository.getInstance().clear();
        if (listener != null) {
            try {
                listenerRef = new WeakReference<ScanListener>(listener);
            } catch (ClassCastException e) {
                Log.e(tag,e.getMessage());
            }
        }

        if (MediaRepository.getInstance().getItems().size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScanListener current = listenerRef.get();
                    if (current != null) {
                        current.onAllImagesScanned(true);
                    }
                }
            }, 100);
            return;
        }
        // prepare runs on the calling thread, so both thumbnail queries finish before the task is
        // queued.
        ScanTask task = new ScanTask();
        task.prepare();
        executor.execute(task);
    }

    /**
     * A null bucket means a full library scan; a set bucket means scanning that one bucket.
     */
    public class ScanTask implements Runnable {
        public ImageScanner scanner;
        public String bucket;

        public ScanTask() {
            scanner = new ImageScanner();
        }

        public void prepare() {
            scanner.prepareAndReset();
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        @Override
        public void run() {
            // The listener is read once at the start; if it has been collected, the whole scan is
            // skipped and nothing is reported.
            ScanListener listener=listenerRef.get();
            if (listener == null) {
                return;
            }

            if (bucket != null) {
                boolean success=scanner.scanBucketImages(bucket);
                if (success)
                    listener.onBucketScanned(true);
                else
                    listener.onBucketScanned(false);
            } else {
                // On success, all-images is reported first, then the bucket named by the first
                // repository item is scanned, and its result is reported only when that second
                // scan succeeds.
                boolean success=scanner.scanAllImages();
                if (success) {
                    listener.onAllImagesScanned(true);
                    ArrayList<MediaItem> items = MediaRepository.getInstance().getItems();
                    if (items != null && items.size() > 0) {
                        String firstBucket=items.get(0).getPath();
                        success=scanner.scanBucketImages(firstBucket);
                        if (success) {
                            listener.onBucketScanned(true);
                        }
                    }
                } else {
                    listener.onAllImagesScanned(false);
                }
            }
        }
    }

    public class ImageScanner {
        /**
         * In bytes: 30 * 1024 = 30720.
         */
        public int sizeLimit = 30*1024;
        /**
         * Filled from MICRO_KIND thumbnail rows, keyed by image id with the thumbnail _ID as
         * value; addGalleryItem uses it for the main thumbnail URI.
         */
        public HashMap<String, String> videoThumbnails = new HashMap<>(200);
        /**
         * Filled from MINI_KIND thumbnail rows in the same form; addGalleryItem uses it for the
         * secondary thumbnail URI.
         */
        public HashMap<String, String> imageThumbnails = new HashMap<>(200);

        public ImageScanner() {
            new HashMap<String, Object>(200);
        }

        /**
         * Called once per qualifying image in scanAllImages, giving the repository one bucket
         * entry per image.
         */
        public void addImage(ImageItem item) {
            BucketEntry entry = new BucketEntry();
            entry.setRank(item.rank);
            entry.setCollectionId(item.collectionId);
            entry.setCollectionName(item.collectionName);
            entry.setDataPath(item.dataPath);
            MediaRepository.getInstance().addBucket(entry);
        }

        /**
         * Builds the same fields as addImage but goes through updateBucket; scanAllImages uses it
         * for the "AllImage" summary.
         */
        public void updateImage(ImageItem item) {
            BucketEntry entry = new BucketEntry();
            entry.setRank(item.rank);
            entry.setCollectionId(item.collectionId);
            entry.setCollectionName(item.collectionName);
            entry.setDataPath(item.dataPath);
            MediaRepository.getInstance().updateBucket(entry);
        }

        /**
         * Thumbnail path and URI are copied only when the item carries them.
         */
        public void addGalleryItem(ImageItem item) {
            MediaEntry entry = new MediaEntry();
            entry.setCollectionId(item.collectionId);
            entry.setCollectionName(item.collectionName);
            entry.setImageId(item.imageId);
            entry.setUri(item.uri);
            entry.setOrientation(item.orientation);
            entry.setDateTaken(item.dateTaken);
            entry.setDataPath(item.dataPath);
            entry.setRank(item.rank);

            if (item.thumbnailPath != null) {
                entry.setThumbnailPath(item.thumbnailPath);
            }
            if (item.thumbnailUri != null) {
                entry.setThumbnailUri(item.thumbnailUri);
            }

            // A micro-kind match replaces any thumbnailUri set above; for example, thumbnail id 42
            // gives the Thumbnails content URI with "/42" appended.
            String thumbnailId = videoThumbnails.get(item.imageId);
            if (thumbnailId != null) {
                Uri animationUri = Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, "" + thumbnailId);
                entry.setThumbnailUri(animationUri);
            }

            String secondaryThumbnailId = imageThumbnails.get(item.imageId);
            if (secondaryThumbnailId != null) {
                Uri animationUri = Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, "" + secondaryThumbnailId);
                entry.setSecondaryThumbnailUri(animationUri);

            }

            // The same entry object is added twice: first under its own bucket id, then, after its
            // collection id is changed to "AllImage", again for the all-images view.
            MediaRepository.getInstance().addMedia(entry);
            entry.setCollectionId("AllImage");
            MediaRepository.getInstance().addMedia(entry);
        }

        public void prepareAndReset() {
            // Thumbnails are read before the repository is cleared; the maps belong to this
            // scanner, so clearing the repository does not empty them.
            loadThumbnails();
            MediaRepository.getInstance().clear();
        }

        // Maps each image id to the id of its thumbnail
        public final void loadThumbnails() {
            String[] projection = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails._ID};
            // Selects only MINI_KIND rows; each image id maps to its thumbnail _ID in
            // imageThumbnails.
            Cursor secondaryThumbnailCursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind="+MediaStore.Images.Thumbnails.MINI_KIND, null, null);
            if(secondaryThumbnailCursor != null && secondaryThumbnailCursor.getCount() > 0) {
                for(secondaryThumbnailCursor.moveToFirst();!secondaryThumbnailCursor.isAfterLast();secondaryThumbnailCursor.moveToNext()) {
                    // If several rows share an image id, the last row read replaces the earlier
                    // ones in the map.
                    int _id_Idx=secondaryThumbnailCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails._ID);
                    int colidx2 = secondaryThumbnailCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
                    String data = secondaryThumbnailCursor.getString(_id_Idx);
                    String image_id = secondaryThumbnailCursor.getString(colidx2);
                    imageThumbnails.put(image_id, data);
                }
            }
            if (secondaryThumbnailCursor != null) {
                secondaryThumbnailCursor.close();
            }

            projection=new String[]{MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails._ID};
            // Second pass over MICRO_KIND rows, stored in videoThumbnails in the same id-to-id
            // form.
            Cursor thumbnailCursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind="+MediaStore.Images.Thumbnails.MICRO_KIND, null, null);
            if(thumbnailCursor != null && thumbnailCursor.getCount() > 0) {
                for(thumbnailCursor.moveToFirst();!thumbnailCursor.isAfterLast();thumbnailCursor.moveToNext()) {
                    int colidx1 = thumbnailCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails._ID);
                    int colidx2 = thumbnailCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
                    String data = thumbnailCursor.getString(colidx1);

                    String image_id = thumbnailCursor.getString(colidx2);
                    videoThumbnails.put(image_id, data);
                }
            }
            if (thumbnailCursor != null) {
                thumbnailCursor.close();
            }
        }

        public boolean isExcluded(String path) {
            // Returns false for every path, so this check filters out nothing.
            return false;
        }

        public boolean isImageFile(String file) {
            if (file == null) {
                return false;
            }
            // Lower-casing first means "IMG_1.JPG" passes as ".jpg", while "a.gif" and "a.webp"
            // fail.
            file = file.toLowerCase();
            boolean ret = true;
            if (file.endsWith(".jpeg") || file.endsWith(".jpg") || file.endsWith(".png") || file.endsWith(".bmp")) {
            } else {
                ret = false;
            }
            return ret;
        }

        // True when the image is no larger than sizeLimit or its size can't be read; such images are skipped
        public boolean isBeyondLimit(Cursor cursor,int sizeIndex) {
            // With sizeLimit 30720, a size of 20000 returns true (skipped) and 50000 returns false
            // (kept); a null or non-numeric size throws and returns true.
            try {
                String sizeStr=cursor.getString(sizeIndex);
                int size = Integer.valueOf(sizeStr);
                if (size <= sizeLimit) {
                    return true;
                }
            } catch(Exception e) {
                return true;
            }
            return false;
        }

        /**
         * Returns false when any exception occurs, including a missing required column; returns
         * true otherwise, even when the query gives no cursor and nothing is recorded.
         */
        public boolean scanAllImages() {
            Log.d(tag,tag+"XYZ doInBackground start:"+System.currentTimeMillis());
            Cursor cursor=null;
            try {
                ContentResolver resolver = getContentResolver();
                String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE,
                        MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.SIZE
                };
                // Sorting by DATE_TAKEN descending makes the first qualifying row the newest by
                // date taken.
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN+" DESC");
                if (cursor != null) {
                    int imageIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

                    // Summary bucket for the whole library; it takes its uri and path from the
                    // first image kept below.
                    ImageItem itemAll = new ImageItem();
                    itemAll.imageId = "AllImage";
                    itemAll.collectionId = "AllImage";
                    itemAll.collectionName = "All";
                    itemAll.dateTaken = "9999";
                    try {
                        // Rewinds to before the first row so the moveToNext loop starts at row 0.
                        cursor.moveToPosition(-1);
                    } catch (Throwable e) {
                        ErrorReporter.report(e);
                    }
                    while (cursor.moveToNext()) {
                        String data = cursor.getString(dataIndex);
                        // The checks short-circuit in order: type, exclusion, then size.
                        if (!isImageFile(data) || isExcluded(data) || isBeyondLimit(cursor,sizeIndex)) {
                            continue;
                        }

                        ImageItem item = new ImageItem();
                        item.imageId = cursor.getString(imageIdIndex);
                        item.collectionId = cursor.getString(bucketIdIndex);

                        item.collectionName = cursor.getString(bucketNameIndex);

                        // Every item in this pass gets the fixed date "9999"; real dates are read
                        // only in scanBucketImages.
                        item.dateTaken = "9999";
                        item.dataPath = cursor.getString(dataIndex);
                        // A non-numeric _ID makes parseLong throw, which ends the whole scan with
                        // false.
                        item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(item.imageId));
                        // Only the first kept row fills the summary; if no row is kept, uri and
                        // dataPath stay null and updateImage still runs.
                        if (itemAll.uri == null) {
                            itemAll.uri = item.uri;
                            itemAll.dataPath = item.dataPath;
                        }
                        this.addImage(item);
                    }
                    this.updateImage(itemAll);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(tag, "Read images db failed" + e.getMessage());
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            Log.d(tag,tag+"XYZ doInBackground end:"+System.currentTimeMillis());
            return true;
        }

        /**
         * Adds every qualifying row as a gallery entry and reports partial progress every 500
         * items; returns false on any exception and true otherwise.
         */
        public boolean scanBucketImages(String bucket) {
            Log.d(tag, tag + "XYZ scan Images doInBackground start");
            long startTime = System.currentTimeMillis();
            int scannedInThisScan = 0;

            Cursor cursor=null;

            try {
                ContentResolver resolver = getContentResolver();
                String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.SIZE,MediaStore.Images.Media.DATE_ADDED,MediaStore.Images.Media.DATE_MODIFIED };
                String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
                String[] args = {bucket};
                // "allimage" in any letter case drops the filter, so every image is read.
                if (bucket.equalsIgnoreCase("allimage")) {
                    args = null;
                    selection = null;
                }
                String SortOrder= MediaStore.Images.Media.DATE_ADDED + " DESC";
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args, SortOrder);
                // On an empty result moveToFirst returns false, nothing is added and the method
                // still returns true.
                if (cursor.moveToFirst()) {
                    int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                    int imageIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                    int modifyIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                    int orientationIndex=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                    do {
                        String data = cursor.getString(dataIndex);
                        if (!isImageFile(data) || isExcluded(data) || isBeyondLimit(cursor,sizeIndex)) {
                            continue;
                        }
                        ImageItem item = new ImageItem();
                        item.imageId = cursor.getString(imageIdIndex);
                        item.collectionId = cursor.getString(bucketIdIndex);
                        item.collectionName = cursor.getString(bucketNameIndex);
                        // Falls back from date taken to the next two columns, then to "99999" when
                        // all of them are null.
                        String value = cursor.getString(dateTakenIndex);
                        if (value == null) {
                            value = cursor.getString(modifyIndex);
                        }
                        if (value == null) {
                            value = cursor.getString(dateAddedIndex);
                        }
                        if (value == null) {
                            value = "99999";
                        }
                        item.dateTaken = value;
                        item.dataPath = data;

                        try {
                            // A null or non-numeric orientation becomes -1.
                            item.orientation = Integer.parseInt(cursor.getString(orientationIndex));
                        } catch(Exception e) {
                            item.orientation = -1;
                        }

                        item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(item.imageId));
                        this.addGalleryItem(item);
                        scannedInThisScan++;
                        // Fires the progress callback after the 500th, 1000th and later added
                        // items; the counter is local, so each scan starts counting
                        // from 0.
                        if (scannedInThisScan % 500 == 0) {
                            if (listenerRef!=null && listenerRef.get()!=null) {
                                listenerRef.get().onBucketScanned(true);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(tag, "Read images db failed" + e.getMessage());
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            Log.d(tag, tag + "XYZ scanImages doInBackground duration:" + (System.currentTimeMillis() - startTime));
            return true;
        }
    }

    /**
     * Plain holder passed from a cursor row into the repository entries; the scans here leave rank
     * at 0.
     */
    public class ImageItem {
        public String imageId;
        public String collectionName;
        public String collectionId;
        public String dateTaken;
        public String dataPath;
        public int orientation;
        public int rank;
        public Uri uri;
        public String thumbnailPath;
        public Uri thumbnailUri;

        @Override
        public String toString() {
            // Null URIs are printed as "null" instead of calling toString on them.
            return String.format("id:%s,collectionName:%s,collectionId:%s," +
                            "dateTaken:%s,data:%s,uri:%s," +
                            "thumbnailPath:%s,thumbnailUri:%s",
                    imageId, collectionName, collectionId,
                    dateTaken, dataPath, uri == null ? "null" : uri.toString(),
                    thumbnailPath, thumbnailUri == null ? "null" : thumbnailUri.toString());
        }
    }



    public MediaStoreScannerService() {
    }

    public final IBinder binder=new LocalBinder();
    /**
     * Stays null until loadAll is called with a non-null listener.
     */
    public WeakReference<ScanListener> listenerRef;
}
