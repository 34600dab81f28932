/*
 * Tests MediaStoreScannerService over the fake media store of MediaStoreTestProvider, reading its
 * results from the AlbumManager singleton. setUp installs the provider, adds five image files with
 * rows and creates the service. Each test calls loadAll or loadBucket with a listener that appends
 * one string per callback to events. awaitEvents then polls that list from the test thread. The
 * album contents are checked through album(index) and uris.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.lorsatec.photoselector.MediaStoreScannerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AlbumItem;
import unnamed.AlbumManager;
import unnamed.MediaItem;
import unnamed.PhotoItem;

/**
 * The photo selector's scanner over a media store of five images: two photos in "Camera" (bucket
 * 111), one in "Screenshots" (222), and two it skips, a 12 x 12 PNG (under 30 KB) in Camera and a
 * GIF in Screenshots.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreScannerServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private MediaStoreScannerService service;
    /**
     * A CopyOnWriteArrayList, so callbacks can add entries while the test thread reads the list in
     * awaitEvents.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Each callback is recorded as its kind plus its success flag, so the list also holds the
     * order of the callbacks.
     */
    private final MediaStoreScannerService.ScanListener listener = new MediaStoreScannerService.ScanListener() {
        @Override
        public void onBucketScanned(boolean success) {
            events.add("bucket " + success);
        }

        @Override
        public void onAllImagesScanned(boolean success) {
            events.add("all " + success);
        }
    };
    private Uri beach;
    private Uri cat;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MediaStoreTestProvider.install();
        File root = folder.getRoot();
        // The last argument is the row's date. Beach (5) is the newest and the GIF (1) the oldest,
        // which fixes the order the albums list them in.
        beach = MediaStoreTestProvider.addImage(app, root, "Camera/beach.png", 160, "111", "Camera", 5);
        cat = MediaStoreTestProvider.addImage(app, root, "Camera/cat.png", 160, "111", "Camera", 4);
        MediaStoreTestProvider.addImage(app, root, "Camera/tiny.png", 12, "111", "Camera", 3);
        MediaStoreTestProvider.addImage(app, root, "Screenshots/shot.png", 160, "222", "Screenshots", 2);
        MediaStoreTestProvider.addImage(app, root, "Screenshots/anim.gif", 160, "222", "Screenshots", 1);
        // The service is created but never bound; the tests call its methods directly.
        service = Robolectric.buildService(MediaStoreScannerService.class).create().get();
    }

    private void awaitEvents(int count) throws InterruptedException {
        // It polls every 10 ms for up to 10 s and fails with "timed out". It never runs the main
        // looper, so it only sees callbacks that do not go through the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static AlbumItem album(int index) {
        // Index 0 is the All album; the others follow it.
        return (AlbumItem) AlbumManager.getInstance().getAlbums().get(index);
    }

    private static List<Uri> uris(AlbumItem album) {
        List<Uri> uris = new ArrayList<>();
        for (PhotoItem photo : album.getPhotos()) {
            uris.add(photo.getUri());
        }
        return uris;
    }

    @Test
    public void loadAllListsThePhotosByAlbumWithAllFirst() throws Exception {
        service.loadAll(listener);
        awaitEvents(2);
        // The all-images callback comes before the bucket callback.
        assertEquals(List.of("all true", "bucket true"), events);

        ArrayList<MediaItem> albums = AlbumManager.getInstance().getAlbums();
        // There are three albums: All, Camera and Screenshots. All holds only three photos because
        // the tiny PNG and the GIF are skipped.
        assertEquals(3, albums.size());
        AlbumItem all = album(0);
        assertEquals("All", all.getName());
        // The cover is beach, the newest photo (date 5).
        assertEquals(new File(folder.getRoot(), "Camera/beach.png").getAbsolutePath(), all.getCoverPath());
        assertEquals(3, all.getPhotos().size());
        assertEquals("Camera", album(1).getName());
        // Within Camera the photos run newest first: beach (5), then cat (4).
        assertEquals(List.of(beach, cat), uris(album(1)));
        assertEquals("Screenshots", album(2).getName());
        assertEquals(1, album(2).getPhotos().size());
        assertEquals(new File(folder.getRoot(), "Camera/cat.png").getAbsolutePath(), album(1).getPhotos().get(1).getPath());
    }

    @Test
    public void loadBucketReportsACachedAlbumLaterAndScansANewOneOnce() throws Exception {
        service.loadAll(listener);
        awaitEvents(2);
        // Clearing here means the checks below see only the events of the calls that follow.
        events.clear();

        // Already filled by the full scan: no scan, the report comes through the main looper after 100 ms.
        service.loadBucket("222");
        // idleMainLooper runs only tasks due now. The empty list this leaves shows that the report
        // was posted with a delay, not sent at once.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("bucket true"), events);

        // A bucket that appeared since is scanned into its own album and into All.
        Uri pic = MediaStoreTestProvider.addImage(app, folder.getRoot(), "Download/pic.png", 160, "333", "Download", 6);
        events.clear();
        service.loadBucket("333");
        awaitEvents(1);
        assertEquals(List.of("bucket true"), events);
        // The new album is appended after the three that already exist, at index 3.
        assertEquals("Download", album(3).getName());
        assertEquals(List.of(pic), uris(album(3)));
        // All grows from 3 to 4 photos.
        assertEquals(4, album(0).getPhotos().size());

        // Scanning everything again leaves each photo once in each album.
        events.clear();
        // "allimage" is the bucket id that asks for a full rescan. The counts below are unchanged:
        // All stays at 4, Camera at 2 and the album list at 4.
        service.loadBucket("allimage");
        awaitEvents(1);
        assertEquals(4, album(0).getPhotos().size());
        assertEquals(2, album(1).getPhotos().size());
        assertEquals(4, AlbumManager.getInstance().getAlbums().size());
    }
}
