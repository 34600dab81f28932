package com.lorsatec.photoselector.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.SelectedPhoto;
import unnamed.ViewIds;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Base of the multi-photo pickers: shows the media store's images in a grid; a tap adds the photo to
 * the selection (a photo may be taken more than once) unless the selection is full, when the
 * max-selected tip is shown. The selection is listed in a strip below, where a photo's delete mark
 * takes that entry out (onPhotoDeleted). The bar's next button calls nextBtnClicked, which hands
 * over to onSelectionDone.
 */
public abstract class PhotoSelectorActivity extends BaseActivity implements PhotoActionBarView.ActionListener {

    /** The selection in the order it was made; a photo picked twice is in it twice. */
    public ArrayList<SelectedPhoto> selectedPhotos = new ArrayList<>();
    /** The media store's images, newest first. */
    public ArrayList<SelectedPhoto> photos = new ArrayList<>();

    public int titleTextColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;

    public int maxSelectCount = 9;
    public int minSelectCount = 1;
    public String maxSelectedTip;

    public PhotoActionBarView actionBarView;
    public GridView photoGridView;
    public LinearLayout selectedListView;
    public PhotoAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_photoselector_lib);
        actionBarView = findViewById(ViewIds.actionBarView);
        actionBarView.setOnAcceptListener(this);
        actionBarView.setNextButtonMode(PhotoActionBarView.NextButtonMode.BUTTON);
        selectedListView = findViewById(ViewIds.selectedphotos);
        photoGridView = findViewById(ViewIds.photo_list_view);
        photos = queryPhotos();
        photoAdapter = new PhotoAdapter();
        photoGridView.setAdapter(photoAdapter);
        photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPhoto(photos.get(position));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        actionBarView.titleText.setTextColor(titleTextColor);
        findViewById(ViewIds.photo_fragment).setBackgroundColor(backgroundColor);
    }

    /** The images of the media store, newest first. */
    public ArrayList<SelectedPhoto> queryPhotos() {
        ArrayList<SelectedPhoto> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                list.add(new SelectedPhoto(uri, cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Adds the photo to the selection, or shows the max-selected tip when the selection is full. */
    public void selectPhoto(SelectedPhoto photo) {
        if (selectedPhotos.size() >= maxSelectCount) {
            Toast.makeText(this, maxSelectedTip, Toast.LENGTH_SHORT).show();
            return;
        }
        photo.setIndex(photo.getIndex() + 1);
        selectedPhotos.add(photo);
        onPhotoSelected(photo.getMimeType(), photo);
    }

    public void onPhotoSelected(String type, SelectedPhoto photo) {
        refreshSelection();
    }

    /** Takes the entry at the position (an Integer) out of the selection. */
    public abstract void onPhotoDeleted(Object object);

    /** Shows the selection in the strip and the counts on the grid. */
    public void refreshSelection() {
        selectedListView.removeAllViews();
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < selectedPhotos.size(); i++) {
            final int position = i;
            View cell = getLayoutInflater().inflate(LayoutIds.selector_item_view, selectedListView, false);
            ImageLoader.with(this).load(selectedPhotos.get(i).getUri().toString()).into((ImageView) cell.findViewById(ViewIds.itemimageview));
            View deleteView = cell.findViewById(ViewIds.delete_icon);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoDeleted(position);
                    refreshSelection();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 8;
            selectedListView.addView(cell, params);
        }
        photoAdapter.notifyDataSetChanged();
    }

    public void nextBtnClicked(View v) {
        onSelectionDone();
    }

    /** The next button was tapped; pickers check the selection and go on with it. */
    public void onSelectionDone() {
    }

    public ArrayList<Uri> getSelectedPhotoUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (SelectedPhoto photo : selectedPhotos) {
            uris.add(photo.getUri());
        }
        return uris;
    }

    public void setActionBarTitle(String title) {
        actionBarView.setActionBarTitle(title);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setMinSelectCount(int count) {
        minSelectCount = count;
    }

    public int getMinSelectCount() {
        return minSelectCount;
    }

    public void setMaxSelectedTip(String tip) {
        maxSelectedTip = tip;
    }

    @Override
    public void onAcceptClick() {
        nextBtnClicked(actionBarView.nextButton);
    }

    @Override
    public void onPreClick() {
        finish();
    }

    @Override
    public void onTitleClick() {
    }

    /** The grid of media-store photos, each with the number of times it is selected. */
    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView;
            if (cell == null) {
                cell = getLayoutInflater().inflate(LayoutIds.selector_item_view, parent, false);
            }
            SelectedPhoto photo = photos.get(position);
            ImageLoader.with(PhotoSelectorActivity.this).load(photo.getUri().toString()).into((ImageView) cell.findViewById(ViewIds.itemimageview));
            TextView badge = cell.findViewById(ViewIds.selected_state);
            badge.setVisibility(photo.getIndex() > 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(photo.getIndex()));
            return cell;
        }
    }
}
