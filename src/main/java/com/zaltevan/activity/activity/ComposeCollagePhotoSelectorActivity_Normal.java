/*
 * Sets up the shared photo picker for building a collage. It colors the system bars, allows
 * between 1 and 9 photos and keeps the selected count in the title. When selection is done, it
 * turns the chosen URIs into strings and opens the collage composer, or shows a toast if too few
 * photos are picked.
 */
package com.zaltevan.activity.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorsatec.photoselector.activity.PhotoActionBarView;
import com.lorsatec.photoselector.activity.PhotoSelectorActivity;

import java.util.ArrayList;

import unnamed.BoolRes;
import unnamed.ColorIds;
import unnamed.SelectedPhoto;
import unnamed.ViewIds2;
import unnamed.ViewResourceIds;
import unnamed.ResourceIds;

import galdevio.camera.com.commonlib.SystemBar;

public class ComposeCollagePhotoSelectorActivity_Normal extends PhotoSelectorActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Failures in the system bar styling are printed and ignored, so the picker still opens.
    try {
      SystemBar.setNavigationBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
      SystemBar.setStatusBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
      SystemBar.setStatusBarDarkFont(this, getResources().getBoolean(BoolRes.collage_darkfont));
    } catch (Throwable e) {
      e.printStackTrace();
    }

    titleTextColor = getResources().getColor(ColorIds.title_gray);
    backgroundColor = getResources().getColor(ColorIds.bgcolor);

    PhotoActionBarView actionBarView = findViewById(ViewIds2.actionBarView);

    findViewById(ViewResourceIds.photo_fragment);

    // The title ends with the current number of selected photos in parentheses, and it is rebuilt
    // after each selection.
    setActionBarTitle(getResources().getString(ResourceIds.select_photos).replace("9", String.valueOf(9)) + "(" + getSelectedPhotoUris().size() + ")");

    setMaxSelectCount(9);

    setMinSelectCount(1);

    // The "N" placeholder in the limit message is replaced by the maximum count, 9.
    String text = getResources().getString(ResourceIds.photo_selected_Max).replace("N", String.valueOf(9));

    setMaxSelectedTip(text);
  }

  @Override
  public void nextBtnClicked(View v)
  {
    super.nextBtnClicked(v);
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    refreshState();
  }

  public final void refreshState()
  {
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onSelectionDone()
  {
    super.onSelectionDone();
    // Selections below the minimum of 1 only show a toast and stay on the picker.
    if (this.selectedPhotos.size() < getMinSelectCount()) {
      Toast.makeText(this, getResources().getString(ResourceIds.photo_selected_zero), Toast.LENGTH_SHORT).show();
    } else {
      ArrayList<Uri> selectedPhotoUris = getSelectedPhotoUris();
      ArrayList<String> paths = new ArrayList<>(selectedPhotoUris.size());

      // Each URI is passed on as its toString form, in selection order, with the first argument to
      // start2 set to null.
      for (int i = 0; i < selectedPhotoUris.size(); i++) {
        paths.add(selectedPhotoUris.get(i).toString());
      }

      CollageComposeActitivy.start2(this, null, paths);
    }
  }

  @Override
  public void onPhotoSelected(String type, SelectedPhoto photo)
  {
    super.onPhotoSelected(type, photo);
    setActionBarTitle(getResources().getString(ResourceIds.select_photos).replace("9", String.valueOf(9)) + "(" + getSelectedPhotoUris().size() + ")");
  }

  @Override
  public void onPhotoDeleted(Object object)
  {
    // The deleted item arrives as an Integer index into selectedPhotos. An index past the end only
    // logs a message, and a valid one removes that entry and refreshes the count in the title.
    Integer index = (Integer)object;
    if (index.intValue() < this.selectedPhotos.size()) {
      SelectedPhoto item = this.selectedPhotos.get(index);
      item.setIndex(item.getIndex() - 1);
      this.selectedPhotos.remove(index.intValue());
      setActionBarTitle(getResources().getString(ResourceIds.select_photos) + "(" + getSelectedPhotoUris().size() + ")");
    }
    else {
      Log.v("photo selected ", "delete failed");
    }
  }
}
