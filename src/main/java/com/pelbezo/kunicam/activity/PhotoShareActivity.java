/*
 * Post-save share screen for one image: launch passes the image as a file URI string, onCreate
 * shows a rounded preview, and after a 1200 ms delay runs intro animations that move the preview
 * and check icon into place and slide in the share targets. handleShareIntent turns the string
 * into a shareable Uri in shareImageUri, which the share branches of onShareItemClick read; most
 * branches show progressDialog2 through openProgressDialog and close it from the share callback.
 * The cancel and home buttons set backPressed or nextPressed and call exitShareScreen, which
 * either finishes or returns to MainActivity.
 */
package com.pelbezo.kunicam.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.camerafilter.pinkanalog.R;
import com.zaltevan.activity.commonview.ShareHorizentalScrollView;

import java.io.File;
import java.net.URI;

import unnamed.DensityUtils;
import unnamed.AppConstant2;
import unnamed.FilterManager;
import unnamed.ShareHelper;
import unnamed.AdSettings;

import galdevio.camera.com.adslib.giftad.GiftAdHelpr;
import galdevio.camera.com.adslib.nativead.NativeAdLibManager;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.RoundBmpUtil;

public class PhotoShareActivity extends AppBaseActivity implements
		ShareHorizentalScrollView.OnShareItemClickListener {

    public static void launch(Context context, File file) {
        Intent i = new Intent(context, PhotoShareActivity.class);
        i.putExtra("PhotoShareActivity_ToShareImageUri",
                Uri.fromFile(file).toString());
        context.startActivity(i);
    }


	public Uri shareImageUri;

    public FrameLayout photoShareBtns;
    public FrameLayout tipsLayout;

    public LinearLayout recyclerContainer;
    public FrameLayout cancelButton;
    public FrameLayout homeButton;

	public ShareHorizentalScrollView shareScrollView;

	/**
	 * Copied from the share_tag extra and passed to most ShareHelper calls; stays null when the
	 * extra is missing or empty.
	 */
	public String shareTag;

    public ImageView previewStartImage;
    public ImageView previewImage;
    public ImageView okEndImage;
    public ImageView coverView;
    public ImageView okIcon;
    public TextView shareFromText;

    public CardView proButton;
    public CardView adButton;
    public FrameLayout adContainer;

    /**
     * Static, so it outlives each instance for the life of the process; this class only raises it
     * from 0 to 1.
     */
    public static int screenAdCount = 0;


    public  GiftAdHelpr giftAdHelper;

	/**
	 * Set by the back or home action just before exitShareScreen, which reads them to choose
	 * between finishing and returning to MainActivity; backPressed is checked first.
	 */
	public boolean backPressed = false;
	public boolean nextPressed = false;
    public boolean buttonsEnabled = true;



	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_new_photo_share);

		cancelButton = findViewById(R.id.btn_cancel);
        homeButton = findViewById(R.id.btn_home);
        tipsLayout = findViewById(R.id.ly_tips);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnClicked(v);
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextBtnClicked(v);
            }
        });

        previewStartImage = findViewById(R.id.share_preview_start);
        previewImage = findViewById(R.id.iv_preview);
        okEndImage = findViewById(R.id.iv_ok_end);
        coverView = findViewById(R.id.cover_view);
        okIcon = findViewById(R.id.ok_icon);
        shareFromText = findViewById(R.id.tv_share_from_PicLayout);

        String path = getIntent().getStringExtra("PhotoShareActivity_ToShareImageUri");
        // The preview is filled only when the bitmap loads; a null result leaves the start image
        // empty and the screen carries on.
        Bitmap bmp = RoundBmpUtil.getBmpFromUri(path, this);
        if(bmp != null) {
            Bitmap roundCornerBmp = RoundBmpUtil.toRoundCornerImage(bmp, 30);
            previewStartImage.setImageBitmap(roundCornerBmp);
        }


        // Starts invisible because animateViewToTarget type 2 fades it from alpha 0 to 1 while
        // moving it onto previewImage.
        previewStartImage.setAlpha(0.0f);

        coverView.setVisibility(View.VISIBLE);
        okIcon.setVisibility(View.VISIBLE);

        // Posted to the UI thread's looper; the delay lets layout measure the views first, since
        // animateViewToTarget reads their widths, heights and positions.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if (getCoverView(PhotoShareActivity.this) != null) {
                    runCoverViewAnim(getCoverView(PhotoShareActivity.this));
                }
                if (getOkIcon(PhotoShareActivity.this) != null && getPreviewStartImage(PhotoShareActivity.this) != null) {
                    animateViewToTarget(getPreviewStartImage(PhotoShareActivity.this), getPreviewImage(PhotoShareActivity.this), 2);
                    animateViewToTarget(getOkIcon(PhotoShareActivity.this), getOkEndImage(PhotoShareActivity.this), 1);
                }
                runShareAnimations(PhotoShareActivity.this);
            }
        }, 1200);



        // photoShareBtns and tipsLayout must be found before handleShareIntent, which changes
        // their visibility.
        photoShareBtns = findViewById(R.id.photo_share_btns);
        shareScrollView = findViewById(R.id.tShareScrollView1);
        shareScrollView.setmCallback(this);
        shareScrollView.setVerticalScrollBarEnabled(false);
        shareScrollView.setHorizontalScrollBarEnabled(false);
        shareScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		handleShareIntent();



        recyclerContainer = findViewById(R.id.recylercontainer);

        proButton = findViewById(R.id.probutton);
        adButton = findViewById(R.id.adlayoutbutton);
        adContainer = findViewById(R.id.adcontainerlayout);
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // giftAdHelper is assigned a few lines below; that works because a click can only
                // be delivered after onCreate returns.
                giftAdHelper.showScreenAd();
            }
        });
        giftAdHelper = new GiftAdHelpr(this, R.id.giftadcontianer);

        if(NativeAdLibManager.getInstance().isAdLoaded()) {
            NativeAdLibManager.getInstance().showAd(adContainer);
        }


        // These stay hidden until animateShareViews reveals them for users who have not bought
        // everything.
        proButton.setVisibility(View.GONE);
        adButton.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);

        // The screen ad is skipped on the first visit and shown on later ones
        if(!AdSettings.instance.isAdHidden(this,true)) {
            if(screenAdCount > 0) {
                ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this);
            } else {
                screenAdCount++;
            }
        }


	}

    public static ImageView getCoverView(PhotoShareActivity context) { return context.coverView; }

    public static ImageView getOkIcon(PhotoShareActivity context) { return context.okIcon; }

    public static ImageView getPreviewStartImage(PhotoShareActivity context) { return context.previewStartImage; }

    public static ImageView getPreviewImage(PhotoShareActivity context) { return context.previewImage; }

    public static ImageView getOkEndImage(PhotoShareActivity context) { return context.okEndImage; }

    public static void runShareAnimations(PhotoShareActivity photoShareActivity) {
        photoShareActivity.animateShareViews();
    }

    public static void dismissShareDialog(PhotoShareActivity photoShareActivity) {
        photoShareActivity.dismissProgressDialog();
    }

    /**
     * Skipped once finishing, and exceptions from dismiss are swallowed, so a share callback
     * arriving while the screen closes does not crash; nulling the field lets openProgressDialog
     * make a fresh dialog next time.
     */
    public final void dismissProgressDialog() {
        if (!this.isFinishing()) {
            try {
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                    progressDialog2 = null;
                }
            } catch (final Exception ex) {
            }
        }
    }

    @Override
	public void onResume() {
		super.onResume();
	}

	public final void handleShareIntent() {
		if (getIntent() != null) {
			String t = getIntent().getStringExtra("share_tag");
			if (t != null && t.length() > 0)
				shareTag = t;
		}

        Intent i = getIntent();
        if (i.getStringExtra("PhotoShareActivity_ToShareImageUri") != null) {
            String path = i.getStringExtra("PhotoShareActivity_ToShareImageUri");

            try {
                File f = new File(new URI(path.replace(" ","%20")));
                String t = f.getPath();
                if(Build.VERSION.SDK_INT >= 24) {
                    //通过FileProvider创建一个content类型的Uri
                    shareImageUri = FileProvider.getUriForFile(this, "com.camerafilter.pinkanalog.provider", f);
                } else {
                    shareImageUri = Uri.fromFile(f);
                }

                photoShareBtns.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);

                // Save the Share Image path
                SharedPreferences sharedPref = getSharedPreferences("savephotoImageString",
                        Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("imageString", path);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
                this.finish();
            }
        }
    }

    public final void exitShareScreen() {
        // If both flags are set backPressed wins; with neither set nothing happens.
        if(backPressed) {
            try {
                System.gc();
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            } catch (final ActivityNotFoundException e) {
                android.util.Log.e("PhotoShare", e.getMessage());
            }
        } else if(nextPressed) {
            try {
                System.gc();
                // Going home clears the filter manager and cached data, then
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in
                // the task instead of stacking another copy.
                FilterManager.getInstance().clear();
                AppConstant2.cachedData = null;
                Intent i = new Intent();
                i.setClass(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } catch (final ActivityNotFoundException e) {
                android.util.Log.e("PhotoShare", e.getMessage());
            }
        }
    }

    public void backBtnClicked(View v) {

        // When buttonsEnabled is false the tap is ignored and no exit flag is set.
        if(!buttonsEnabled) {
            return;
        }

        backPressed = true;
        exitShareScreen();
    }

    public void nextBtnClicked(View v) {

        if(!buttonsEnabled) {
            return;
        }

        nextPressed = true;
        exitShareScreen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts, so holding the key does not repeat the
        // action; while the gift ad animation runs, back dismisses it instead of leaving.
        // Returning true consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(giftAdHelper.hasRunGiftAdsAnim()) {
                giftAdHelper.dismissScreenAdWattingAnim(true);
            } else {
                backPressed = true;
                exitShareScreen();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Scales view to target's size and moves it so its scaled bounds cover target. Scaling pivots
     * on the view centre by default, so x is offset by half the width gap: a 300 px view going to
     * a 200 px target scales from 1 to 0.667 and ends at target.getX() - 50. Type 1 moves and
     * scales, type 2 also fades in from alpha 0, and any other value does nothing.
     */
    public void animateViewToTarget(View view, final View target, int actionType) {

        float scaleXValue = view.getWidth();
        float scaleYValue = view.getHeight();
        float targetW = target.getWidth();
        float targetH = target.getHeight();

        PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat("scaleX", 1f,  targetW / scaleXValue);
        PropertyValuesHolder pvhSY = PropertyValuesHolder.ofFloat("scaleY", 1f,  targetH / scaleYValue);
        // The gaps are int arithmetic, so an odd gap rounds toward zero: a 99 px gap gives an
        // offset of 49.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("x", view.getX(), target.getX() - ((view.getWidth() - target.getWidth()) / 2));
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", view.getY(), target.getY() - ((view.getHeight() - target.getHeight())/2));
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f,  1f);
        switch (actionType) {
            case 1:
                ObjectAnimator scaleAndMove = ObjectAnimator.ofPropertyValuesHolder(view, pvhSX, pvhSY, pvhX, pvhY);
                scaleAndMove.setDuration(300);
                // Every callback here is empty, so type 1 is type 2 without the fade.
                scaleAndMove.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                scaleAndMove.start();
                break;
            case 2:
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhSX, pvhSY, pvhX, pvhY, pvhAlpha);
                animator.setDuration(300);
                animator.start();
                break;
        }
    }

    @Override
    public void onShareItemClick(String pkgName, Object userData) {


		// Targets are matched by exact string (compareTo == 0), and an unknown name does nothing.
		// Most branches open progressDialog2 and close it from the ShareHelper callback; the
		// moment, wechat and more branches open no dialog.
		if (pkgName.compareTo("sync_facebook") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToFacebook(this, shareImageUri, pkgName, userData, shareTag , new ShareHelper.ShareCallback() {
				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});
		} else if (pkgName.compareTo("sync_twitter") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToTwitter(this, shareImageUri, pkgName, userData,shareTag , new ShareHelper.ShareCallback() {
				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_instagram") == 0) {
			// Checks that the app's package is installed before calling shareToInstagram(null),
			// which then shares the saved Uri; otherwise a toast is shown instead.
			if (DensityUtils.isAppInstalled(this, "com.instagram.android")) {
				shareToInstagram(null);
			} else {
				Toast.makeText(this, getString(R.string.shareInstagramNotInstall),
						Toast.LENGTH_LONG).show();
			}

		} else if (pkgName.compareTo("sync_tumblr") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToTumblr(this, shareImageUri, pkgName, userData,shareTag , new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_sina") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToSina(this, shareImageUri, pkgName, userData, shareTag ,new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_qqzone") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToQQZone(this, shareImageUri, pkgName, userData,shareTag , new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_qqweibo") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToQQWeibo(this, shareImageUri, pkgName, userData ,shareTag, new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_qq") == 0) {
			this.openProgressDialog();
			ShareHelper.shareToQQ(this, shareImageUri, pkgName, userData, shareTag ,new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});
		} else if (pkgName.compareTo("sync_moment") == 0) {

			ShareHelper.shareToMoment(this, shareImageUri);


		} else if (pkgName.compareTo("sync_wechat") == 0) {

			ShareHelper.shareToWechat(this, shareImageUri );


		} else if (pkgName.compareTo("sync_whatsapp") == 0) {

			this.openProgressDialog();
			// Unlike the branches above, this call passes no shareTag.
			ShareHelper.shareToWhatsapp(this, shareImageUri,pkgName, userData, new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		} else if (pkgName.compareTo("sync_more") == 0) {

			// Generic system chooser: ACTION_SEND with the image Uri as EXTRA_STREAM, and the
			// library's app_name as both subject and chooser title.
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(org.wysaid.library.R.string.app_name));
			intent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
			intent.setType("image/jpeg");

			startActivity(Intent.createChooser(intent,
					getResources().getText(org.wysaid.library.R.string.app_name)));

		} else if (pkgName.compareTo("sync_messenger") == 0) {

			this.openProgressDialog();
			ShareHelper.shareToMessenger(this, shareImageUri, new ShareHelper.ShareCallback() {

				@Override
				public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
				}

			});

		}
	}

    public ProgressDialog progressDialog2;

	public final void openProgressDialog() {

        // Returns early while a dialog is already showing, so repeated taps do not stack dialogs;
        // it is skipped when finishing, and exceptions from show are swallowed.
        if(progressDialog2 != null && progressDialog2.isShowing()){
            return;
        }
        if (!this.isFinishing()) {
            try {
                progressDialog2 = ProgressDialog.show(this, "", "");

            } catch (final Exception ex) {
            }
        }
	}

	/**
	 * A null bitmap, as onShareItemClick passes, shares shareImageUri; a non-null one is shared as
	 * pixels. Both paths show the progress dialog and close it from the callback.
	 */
	public final void shareToInstagram(Bitmap shareBitmap) {
		this.openProgressDialog();
        if(shareBitmap != null) {
            ShareHelper.shareBitmapToInstagram(this, shareBitmap, "sync_instagram", null,shareTag, new ShareHelper.ShareCallback() {

                @Override
                public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
                }

            });
        } else {
            ShareHelper.shareToInstagram(this, shareImageUri, "sync_instagram", null,shareTag, new ShareHelper.ShareCallback() {

                @Override
                public void onShareFinished(boolean canceled, boolean shareToBlur) {
                    dismissShareDialog(PhotoShareActivity.this);
                }

            });
        }
	}

    public final void animateShareViews() {

        if(previewImage != null && shareFromText != null && shareScrollView != null && recyclerContainer != null) {
            ObjectAnimator a2 = ObjectAnimator.ofFloat(shareFromText, "alpha", new float[]{0.0f, 1.0f});
            a2.setDuration(300);
            a2.start();

            // Set to 0 first so the delayed fade starts from invisible instead of showing at full
            // opacity during the 300 ms delay.
            shareScrollView.setAlpha(0.0f);

            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f,  1f);
            // Captures the layout translation before animating, so the container slides up from
            // 2000 px below and settles where the layout placed it.
            float startPosition = recyclerContainer.getTranslationY();
            ObjectAnimator recycleViewAnim = ObjectAnimator.ofPropertyValuesHolder(shareScrollView, pvhAlpha);
            recycleViewAnim.setDuration(500);
            recycleViewAnim.setStartDelay(300);
            recycleViewAnim.start();

            ObjectAnimator a3 = ObjectAnimator.ofFloat(recyclerContainer, "translationY", new float[]{2000.0f, startPosition});
            a3.setDuration(600);
            a3.start();
        }

        // The upsell and ad views appear only when PurchaseHelpr reports that not everything is
        // bought; otherwise they stay GONE as set in onCreate.
        if(!PurchaseHelpr.hasAllBuy(PhotoShareActivity.this)) {
            proButton.setVisibility(View.VISIBLE);
            adButton.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    public void runCoverViewAnim(final View target) {
        ObjectAnimator animatorWrap = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0f, 0.0f});
        // setDuration returns the same animator, so anim and animatorWrap are one object.
        ObjectAnimator anim = animatorWrap.setDuration(200);
        anim.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                Log.i("PhotoShare", "onAnimationStart: ");
            }

            public void onAnimationEnd(Animator animation) {
                Log.i("PhotoShare", "onAnimationEnd: ");
                // GONE after the fade takes the now transparent cover out of layout and touch
                // handling, so it stops blocking the views beneath it.
                target.setVisibility(View.GONE);
            }

            public void onAnimationCancel(Animator animation) {

            }

            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setRepeatCount(0);
        anim.start();
    }

}
