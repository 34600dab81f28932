/*
 * Lets the user crop the bitmap held in the static ImageTempHolder.bitmap slot, then writes the
 * cropped result back to that same slot. onCreate looks up the views and wires the rotate and flip
 * buttons directly to the CropImageView. It also fills a horizontal list of aspect-ratio choices,
 * with a "Free" entry first. Confirming stores the crop in the holder and finishes with RESULT_OK
 * and an empty Intent, so the caller reads the image from ImageTempHolder.bitmap, not from the
 * intent. Closing finishes without setting a result, so the caller gets the default cancelled
 * result.
 */
package com.zaltevan.activity.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

import unnamed.Drawables;
import unnamed.ImageTempHolder;
import unnamed.LayoutIds;
import unnamed.RatioAdapter;
import unnamed.RatioItem;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class ImageCropActivity extends BaseActivity implements CropImageView.e, CropImageView.i{

    public ImageView closeButton;
    public ImageButton rotateButton;
    public ImageButton horizontalFlipButton;
    public ImageButton verticalFlipButton;
    public ImageView sureButton;
    public RecyclerView ratioRecyclerView;
    public CropImageView cropImageView;
    public RatioAdapter ratioAdapter;
    public ConstraintLayout constraintLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_cropimage_collage);
        constraintLayout=findViewById(ViewIds2.constraintLayout);
        closeButton = findViewById(ViewIds2.closebutton);
        sureButton=findViewById(ViewIds2.surebutton);
        rotateButton=findViewById(ViewIds2.rotatebutton);
        horizontalFlipButton=findViewById(ViewIds2.horizonflipbutton);
        verticalFlipButton=findViewById(ViewIds2.vertivalflipbutton);
        cropImageView=findViewById(ViewIds2.cropImageView);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureClicked();
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Each tap rotates by a further 90 degrees, so four taps bring the image back to
               // where it started.
               cropImageView.rotateImage(90);
            }
        });

        horizontalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.flipImageHorizontally();
            }
        });
        verticalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.flipImageVertically();
            }
        });

        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);

        // The image comes only from the static holder, so whoever starts this activity must fill
        // ImageTempHolder.bitmap beforehand.
        cropImageView.setImageBitmap(ImageTempHolder.bitmap);

        ratioRecyclerView=findViewById(ViewIds2.ratiorecylerview);
        ratioAdapter=new RatioAdapter();
        ArrayList<RatioItem> ratioitems=new ArrayList<>();
        // The leading Free entry has both ratio sides set to 0, and the click handler below reads
        // that as no fixed ratio.
        ratioitems.add(new RatioItem("Free",Drawables.ratio_free, Drawables.ratio_free_sel, 0, 0));
        ratioitems.addAll(RatioItem.getDefaultItems());
        ratioAdapter.setRatios(ratioitems);
        ratioAdapter.setRatioClickListener(new RatioAdapter.OnRatioItemClickListener() {
            @Override
            public void onRatioClicked(RatioItem item, int position) {
                // The ratio is locked only when both sides are positive. For example, an item of 4
                // and 3 fixes the crop frame at 4:3, while the 0 and 0 Free item, or any item with
                // a side of zero or less, unlocks the frame.
                if (item.ratioHeight > 0 && item.ratioWidth > 0) {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(item.ratioWidth, item.ratioHeight);
                } else {
                    cropImageView.setFixedAspectRatio(false);
                }
            }
        });
        ratioRecyclerView.setAdapter(ratioAdapter);
        CenterLinearManager meCenterLinearManager =new CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false);
        ratioRecyclerView.setLayoutManager(meCenterLinearManager);
    }

    public void onCloseClicked(){
         finish();
    }
    public void onSureClicked(){
        // getCroppedImage returns the crop directly and replaces the bitmap the holder held
        // before; this is how the result reaches the caller.
        ImageTempHolder.bitmap=cropImageView.getCroppedImage();
        setResult(RESULT_OK,new Intent());
        finish();
        // Passing 0 for both animations suppresses the closing transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

    }
}
