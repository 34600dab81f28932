/*
 * Lets the user pick one photo and sends it on. The pick comes either from the album screen
 * reached through the static openAlbum, or from this activity's own folder and file fragments,
 * which a bound MediaStoreScannerService fills. Both paths use the same dispatch: request code
 * 1212 or 1213 opens a collage screen; otherwise a non-null nextActivityClass is started with the
 * decoded bitmap in ImageTempHolder; otherwise the bitmap is stored and the photo's Uri is
 * returned with RESULT_OK. requestCode and nextActivityClass are static, so they outlive any one
 * instance. On screen, the scanner's completion adds the files fragment, and tapping the title
 * switches between that fragment and the album collection.
 */
package com.zaltevan.activity.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lorsatec.photoselector.MediaStoreScannerService;
import com.lorsatec.photoselector.activity.PhotoActionBarView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AlbumCallback;
import unnamed.AlbumItem;
import unnamed.AlbumManager;
import unnamed.AnimIds;
import unnamed.BoolRes;
import unnamed.CollectionFragment;
import unnamed.ColorIds;
import unnamed.DisplayMode;
import unnamed.FilesFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ImageTempHolder;
import unnamed.LayoutIds;
import unnamed.MediaItem;
import unnamed.PhotoItem;
import unnamed.ResourceIds;
import unnamed.ViewIds2;
import unnamed.ViewResourceIds;

import galdevio.camera.com.commonlib.NewBitmapUtils;
import galdevio.camera.com.commonlib.SystemBar;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class SinglePhotoSelectorActivity extends BaseActivity implements MediaStoreScannerService.ScanListener,
        FilesFragment.Listener, CollectionFragment.Listener, PhotoActionBarView.ActionListener {

	/**
	 * Both pick paths read this value to choose where the photo goes. The starting value of -1
	 * matches neither collage branch.
	 */
	public static int requestCode=-1;
	/**
	 * If this is non-null and the request code matches neither collage branch, the picked photo's
	 * bitmap is handed to a new instance of this class.
	 */
	public static Class<?> nextActivityClass;

	/**
	 * Clearing nextActivityClass here stops a class left over from an earlier caller from taking
	 * the pick when the code matches neither collage branch.
	 */
	public static void launchForResult(Activity activity,int code){
		requestCode=code;
		nextActivityClass=null;
		openAlbum(activity);
	}

	public static void openAlbum(Activity activity){

		AlbumActivity.I0(activity, new AlbumCallback<ArrayList<AlbumFile>, AlbumActivity>() {
			@Override
			public void onAlbumResult(ArrayList<AlbumFile> albumFiles, AlbumActivity activity) {
				// An empty result does nothing. When several files come back, the last one in the
				// list is used.
				if (albumFiles.size() > 0) {
					AlbumFile albumFile = albumFiles.get(albumFiles.size() - 1);
					if (getRequestCode()==1212){
						// The same size limit from getMaxImageSize is passed as both the width and
						// the height bound when decoding the file.
						int maxSideLength = ImageTempHolder.getMaxImageSize(activity);
						Bitmap bmp = NewBitmapUtils.decodeSampledBitmapFromFile(albumFile.getPath(), maxSideLength, maxSideLength);
						CollageComposeSingleActivity.launch(activity,bmp,null);
					}else if (getRequestCode()==1213){

						// This branch passes a file Uri string built from the path instead of a
						// bitmap. It starts from BaseActivity.curActivity rather than from the
						// album activity.
						Uri uri=Uri.fromFile(new File(albumFile.getPath()));
						CollageComposeSingleNewActitivy.startCollage(BaseActivity.curActivity,null,uri.toString());
					}else if(getNextActivityClass()!=null){
						int maxSideLength = ImageTempHolder.getMaxImageSize(activity);
						ImageTempHolder.bitmap=NewBitmapUtils.decodeSampledBitmapFromFile(albumFile.getPath(), maxSideLength, maxSideLength);
						Intent intent = new Intent(activity, getNextActivityClass());
						activity.startActivity(intent);
					}else{
						int maxSideLength = ImageTempHolder.getMaxImageSize(activity);
						ImageTempHolder.bitmap=NewBitmapUtils.decodeSampledBitmapFromFile(albumFile.getPath(), maxSideLength, maxSideLength);
						Uri destUri = Uri.fromFile(new File(albumFile.getPath()));
						Intent intent = new Intent();
						intent.setData(destUri);
						// setResult and finish act on the album activity given to the callback,
						// not on this selector. The decoded bitmap also stays in ImageTempHolder
						// for whoever receives the result.
						activity.setResult(RESULT_OK, intent);
						activity.finish();
					}
				}
			}
		});
	}



	public static int getRequestCode() {
		return requestCode;
	}
	public static Class getNextActivityClass(){
		return nextActivityClass;
	}

	/// fragment transaction tag
	private static final String TAG_FILES_FRAGMENT = "files";
	private static final String TAG_COLLECTION_FRAGMENT = "collection";

	/**
	 * This stays null until onServiceConnected runs and is cleared again on disconnect.
	 */
	public MediaStoreScannerService scannerService = null;
	public boolean serviceBound = false;
	/**
	 * Records whether the photo grid (files) or the album list (folder) is showing. The title
	 * toggle and back handling read it.
	 */
	public DisplayMode displayMode = DisplayMode.files;
	
	public ArrayList<PhotoItem> selectedItems = new ArrayList<PhotoItem>(9);
	public AlbumItem currentAlbum;

	public boolean initialized = true;
	/**
	 * Set at the very start of onDestroy, so that work still queued on the main thread (the posted
	 * album load), later album clicks and back presses see it and do nothing.
	 */
	public boolean destroyed = false;

	public PhotoActionBarView actionBarView;
	public RelativeLayout bannerContainer;

	/// service connection for MediaStoreScannerService
	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only with the service's local binder. loadAll is then given this
			// activity as its ScanListener, so scan progress comes back to the callbacks below.
			scannerService = ((MediaStoreScannerService.LocalBinder) service).getService();
			scannerService.loadAll(SinglePhotoSelectorActivity.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			scannerService = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_singlephotoselector);

		// The bar colouring is wrapped so that any failure is only printed and does not stop the
		// screen from opening.
		try {
			SystemBar.setNavigationBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
			SystemBar.setStatusBarColor(this,getResources().getColor(ColorIds.collage_bgcolor));
			SystemBar.setStatusBarDarkFont(this,getResources().getBoolean(BoolRes.collage_darkfont));
		}catch(Throwable t){
			t.printStackTrace();
		}

		actionBarView=findViewById(ViewIds2.actionBarView);
		actionBarView.setActionBarTitle(getResources().getString(ResourceIds.album_choose));
		actionBarView.setIsNextButtonShow(false);
		actionBarView.setOnAcceptListener(this);

		bannerContainer=findViewById(ViewIds2.bannerContainerID);
		bannerContainer.setVisibility(View.GONE);

		// Binding comes last, so the action bar that the scan callbacks update already exists.
		bindScannerService();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
	
	@Override
	public void onDestroy(){
		this.destroyed = true;
		super.onDestroy();
		selectedItems.clear();
		unbindScannerService();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAcceptClick() {
		finish();
	}

	@Override
	public void onBucketScanned(boolean externalStorageMounted) {
		// Scanner callbacks are moved onto the UI thread before touching fragments. The grid
		// refreshes only while the files fragment is visible and an album has been chosen.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FilesFragment filesFragment = (FilesFragment) getSupportFragmentManager()
						.findFragmentByTag(TAG_FILES_FRAGMENT);
				if (filesFragment != null && filesFragment.isVisible() && currentAlbum!=null) {
					filesFragment.updateItems(currentAlbum.getPhotos());
				}
			}
		});
	}

	@Override
	public void onAllImagesScanned(boolean success) {
		// dismiss loading dialog and load albums data.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean finalSuccess = success;
				// Posting again pushes the fragment work to a later message on the main thread's
				// queue, behind anything already waiting there.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
						if (finalSuccess && !destroyed) {
							// The first album in the list becomes the current one. getAlbums
							// ignores its argument and always returns the manager's full list.
							ArrayList<? extends MediaItem> list = getAlbums(null);
							if (list!=null && list.size()>0) {
								currentAlbum = (AlbumItem) list.get(0);
								actionBarView.setActionBarTitle(currentAlbum.getName());
							}
							FilesFragment filesFragment = (FilesFragment) getSupportFragmentManager()
									.findFragmentByTag(TAG_FILES_FRAGMENT);
							// If no files fragment exists yet, one is added under its tag.
							// commitAllowingStateLoss lets the add go through even after the
							// activity's state has been saved. If the fragment already exists, it
							// is refilled with the current album's photos.
							if (filesFragment == null) {
								filesFragment = FilesFragment
										.newInstance(TAG_FILES_FRAGMENT);
								FragmentTransaction trans = getSupportFragmentManager()
										.beginTransaction();
								trans.add(ViewIds2.encryptActivityContent,
										filesFragment, TAG_FILES_FRAGMENT);
								trans.commitAllowingStateLoss();
							} else if (currentAlbum != null) {
								filesFragment.updateItems(currentAlbum.getPhotos());
							}
							displayMode = DisplayMode.files;
						} else {
							Log.e("PhotoSelectorActivity",
									"Load media data failed");
						}
					}
				});
			}
		});
	}

	@Override
	public ArrayList<? extends MediaItem> getAlbums(String albumId) {
		return AlbumManager.getInstance().getAlbums();
	}

	/**
	 * Returns an empty list rather than null while no album has been chosen.
	 */
	@Override
	public ArrayList<? extends MediaItem> getAlbumPhotos(String albumId) {
		if (currentAlbum != null) {
			return currentAlbum.getPhotos();
		} else {
			return new ArrayList<PhotoItem>();
		}
	}

	@Override
	public void onPreClick() {
		backBtnClicked(null);
	}

	/// FilesFragment.Listener method.
	@Override
	public void onMediaItemClicked(String albumId, MediaItem mediaItem) {
		// This follows the same dispatch as the album callback. Here, though, setResult and finish
		// act on this activity, and the 1213 branch passes the item's own Uri.
		if (mediaItem instanceof PhotoItem) {
			PhotoItem photoItem = (PhotoItem) mediaItem;
			Uri uri = photoItem.getUri();

			if (getRequestCode()==1212){
				int maxSideLength = ImageTempHolder.getMaxImageSize(this);
				Bitmap bmp = NewBitmapUtils.decodeSampledBitmapFromFile(photoItem.getPath(), maxSideLength, maxSideLength);
				CollageComposeSingleActivity.launch(this,bmp,null);
			}else if (getRequestCode()==1213){
				CollageComposeSingleNewActitivy.startCollage(BaseActivity.curActivity,null,uri.toString());
			}else if(getNextActivityClass()!=null){
				int maxSideLength = ImageTempHolder.getMaxImageSize(this);
				ImageTempHolder.bitmap=NewBitmapUtils.decodeSampledBitmapFromFile(photoItem.getPath(), maxSideLength, maxSideLength);
				Intent intent = new Intent(this, getNextActivityClass());
				startActivity(intent);
			}else{
				int maxSideLength = ImageTempHolder.getMaxImageSize(this);
				ImageTempHolder.bitmap=NewBitmapUtils.decodeSampledBitmapFromFile(photoItem.getPath(), maxSideLength, maxSideLength);
				Intent intent = new Intent();
				intent.setData(uri);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	}

	@Override
	public void onTitleClick() {
		// There are three cases. If there is no collection fragment yet, it is added and the files
		// fragment is hidden. If it is hidden, it is shown. If it is visible, it is hidden and the
		// files fragment is shown. A collection fragment that is neither hidden nor visible leads
		// to an empty commit and leaves displayMode as it was.
		FragmentTransaction trans = getSupportFragmentManager()
				.beginTransaction();
		trans.setCustomAnimations(AnimIds.fragment_album_pop_in, 0);
		CollectionFragment collectionFragment = (CollectionFragment) getSupportFragmentManager()
				.findFragmentByTag(TAG_COLLECTION_FRAGMENT);
		Fragment filesFragment = getSupportFragmentManager()
				.findFragmentByTag(TAG_FILES_FRAGMENT);
		if (collectionFragment == null) {
			collectionFragment = CollectionFragment
					.newInstance(TAG_COLLECTION_FRAGMENT, getResources()
							.getColor(ColorIds.bgcolor), getResources()
							.getColor(ColorIds.title_gray));
			trans.add(ViewResourceIds.encryptActivityContent,
					collectionFragment, TAG_COLLECTION_FRAGMENT);
			if (filesFragment != null) {
				trans.hide(filesFragment);
			}
			displayMode = DisplayMode.folder;

		} else if (collectionFragment.isHidden()) {
			trans.show(collectionFragment);
			if (filesFragment != null) {
				trans.hide(filesFragment);
			}
			displayMode = DisplayMode.folder;

		} else if (collectionFragment.isVisible()) {
			// This replaces the pop-in animation set above with a pop-out exit for the hide.
			trans.setCustomAnimations(0, AnimIds.fragment_album_pop_out);
			trans.hide(collectionFragment);
			if (filesFragment != null) {
				trans.show(filesFragment);
			}
			displayMode = DisplayMode.files;
		}
		trans.commit();
		// The title mode is true only while the files view is showing.
		actionBarView.setTitleMode(displayMode == DisplayMode.files);
	}

	/* CollectionFragment Listener method. */
	@Override
	public void onCollectionItemClicked(String albumId, Object mediaObject) {

		if(destroyed){
			return;
		}
		// click a album item.
		if (mediaObject instanceof AlbumItem) {
			currentAlbum = (AlbumItem) mediaObject;
			FragmentTransaction trans = getSupportFragmentManager()
					.beginTransaction();
			CollectionFragment collectionFragment = (CollectionFragment) getSupportFragmentManager()
					.findFragmentByTag(TAG_COLLECTION_FRAGMENT);
			// The collection fragment is looked up by tag and used without a null check. It
			// receives the new album's id.
			collectionFragment.setSelectedAlbum(currentAlbum.getId());
			trans.setCustomAnimations(0, AnimIds.fragment_album_pop_out);
			trans.hide(collectionFragment);

			// check if has files fragment
			FilesFragment filesFragment = (FilesFragment) getSupportFragmentManager()
					.findFragmentByTag(TAG_FILES_FRAGMENT);
			// A missing files fragment is added fresh. An existing one is reset and refilled with
			// the chosen album's photos before it is shown.
			if (filesFragment == null) {
				filesFragment = FilesFragment
						.newInstance(TAG_FILES_FRAGMENT);
				trans.add(ViewIds2.encryptActivityContent, filesFragment,
						TAG_FILES_FRAGMENT);

			} else {
				filesFragment.reset();
				filesFragment.updateItems(currentAlbum.getPhotos());
				trans.show(filesFragment);
			}
			trans.commit();
			displayMode = DisplayMode.files;
			actionBarView.setActionBarTitle(currentAlbum.getName());
			actionBarView.setTitleMode(displayMode == DisplayMode.files);

			// Once the view has switched, the scanner is asked to load the chosen album's id, but
			// only while the bind flag is set.
			if(serviceBound){
				scannerService.loadBucket(currentAlbum.getId());
			}
		}
	}

	@Override
	public void onBackPressed() {

		if (destroyed) {
			return;
		}
		FragmentManager fragMgr = getSupportFragmentManager();
		Fragment filesFragment = fragMgr.findFragmentByTag(TAG_FILES_FRAGMENT);
		Fragment collectionFragment = fragMgr
				.findFragmentByTag(TAG_COLLECTION_FRAGMENT);
		// Going back from the folder view returns to the photo grid only when both fragments
		// exist. In every other case, including the files view, the activity finishes. The title
		// falls back to the album_choose string when no album is current.
		if (displayMode == DisplayMode.folder && filesFragment != null
				&& collectionFragment != null) {
			FragmentTransaction trans = fragMgr.beginTransaction();
			trans.setCustomAnimations(0, AnimIds.fragment_album_pop_out);
			trans.show(filesFragment);
			trans.hide(collectionFragment);
			trans.commit();

			displayMode = DisplayMode.files;
			String albumName = getResources().getString(ResourceIds.album_choose);
			if (currentAlbum != null) {
				albumName = currentAlbum.getName();
			}
			actionBarView.setTitleAndMode(displayMode == DisplayMode.files, albumName);
		}  else {
			finish();
		}

	}


	/** bind MediaStoreScannerService to get photos. */
	public void bindScannerService() {

		ComponentName className = new ComponentName(this,
				MediaStoreScannerService.class);
		Intent serviceIntent = new Intent();
		serviceIntent.setComponent(className);
		// BIND_AUTO_CREATE creates the service if needed. The flag is set as soon as the bind is
		// requested, while scannerService is filled only later, in onServiceConnected.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		serviceBound = true;

	}

	/** unbind MediaStoreScannerService. */
	public void unbindScannerService() {
		// The flag check means a second call, or a call that never bound, does not unbind again.
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
	}

	public void nextBtnClicked(View view) {
		finish();
	}

	/**
	 * Routing through onBackPressed gives the action bar's previous action and the system back key
	 * the same behaviour.
	 */
	public void backBtnClicked(View view) {
		this.onBackPressed();
	}

	@Override
	public void onMediaItemSelected(String albumId, MediaItem mediaItem) {

	}
}
