/*
 * A sliding panel that offers three ways to unlock the item named in curunlockstr: watching a
 * rewarded ad, rating the app, or buying the "alllock" in-app product. The constructor inflates
 * the layout, starts a Checkout bound to the host Activity, registers the purchase listener, loads
 * the inventory to cache the purchase state and price, wires the button and reward-ad callbacks,
 * and then hides the panel. The show methods set curunlockstr and slide the container in, and the
 * hide methods slide it out. The host must forward onActivityResult and call onDestroy, and its
 * Context must be an Activity or the casts throw.
 */
package galdevio.camera.com.adslib.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActivityCheckout;
import unnamed.AnimationBuilder;
import unnamed.AnimationStopListener;
import unnamed.BillingRequests;
import unnamed.Checkout;
import unnamed.DensityUtils;
import unnamed.EmptyRequestListener;
import unnamed.Inventory;
import unnamed.Purchase;
import unnamed.RateUsHelper;
import unnamed.Sku;
import unnamed.ViewAnimator;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.dialog.NormalDialogHelpr;
import galdevio.camera.com.adslib.rewardads.AdwardBaseUtil;
import galdevio.camera.com.adslib.rewardads.AdwardLibManager;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AppPurchaseView extends FrameLayout {
    public ProgressBar adloadingbar;
    public TextView watchadtextview;
    public TextView watchaddetailview;
    public LinearLayout watchAdVideoButton;
    public TextView newRateusdetailView;
    public LinearLayout rateusVideoButton;
    public LinearLayout button_unlocall;
    public TextView textview_unlockall_price;
    public TextView rateustextview;
    public LinearLayout apppurchasecontainer;
    public TextView purchasepriceTextView;
    /**
     * Billing session created in initview; onActivityResult, onDestroy and startPurchase all act
     * on this same instance.
     */
    public ActivityCheckout mCheckout = null;
    /**
     * Set when the user taps watch-ad before an ad is loaded, so that onViewAdLoad shows the ad
     * once, then clears it; both hide methods also clear it so a late load after closing shows
     * nothing.
     */
    public boolean needAdwardShowAds = false;
    public boolean gotoShowScreenAds = false;
    /**
     * Item being unlocked; set by both show methods and read by the rate-us click and the reward
     * callbacks when granting the unlock.
     */
    public String curunlockstr = "";

    public AppPurchaseView(Context context) {
        super(context);
        initview();
    }

    public AppPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Slides the container down by 80dp over 300ms, and only when the animation stops sets the
     * container and the whole panel GONE; if the container is already hidden, nothing animates and
     * the panel's own visibility is left as it is.
     */
    public void hideAppPurchaseView() {
        needAdwardShowAds = false;
        gotoShowScreenAds = false;
        if (apppurchasecontainer.getVisibility() == VISIBLE) {
            // Converted to pixels for the current density, e.g. 80dp at density 2.0 gives 160px.
            int distance = DensityUtils.dpToPx(getContext(), 80.0F);
            AnimationBuilder animator = ViewAnimator.animate(apppurchasecontainer);
            animator.duration(300L);
            animator.interpolator(new AccelerateInterpolator());
            animator.translationY(0.0F, distance);
            animator.onStop(new AnimationStopListener() {
                @Override
                public void onStop() {
                    apppurchasecontainer.setVisibility(GONE);
                    setVisibility(GONE);
                }
            });

            animator.start();
        }
    }

    /**
     * Mirror of hideAppPurchaseView that slides upward, using a negative 80dp offset, matching the
     * entry direction of showAppPurchaseViewToptoBottom.
     */
    public void hideAppPurchaseViewToptoBottom() {
        needAdwardShowAds = false;
        gotoShowScreenAds = false;
        if (apppurchasecontainer.getVisibility() == VISIBLE) {
            int distance = -DensityUtils.dpToPx(getContext(), 80.0F);
            AnimationBuilder animator = ViewAnimator.animate(apppurchasecontainer);
            animator.duration(300L);
            animator.interpolator(new AccelerateInterpolator());
            animator.translationY(0.0F, distance);
            animator.onStop(new AnimationStopListener() {
                @Override
                public void onStop() {
                    apppurchasecontainer.setVisibility(GONE);
                    setVisibility(GONE);
                }
            });

            animator.start();
        }
    }

    /**
     * Reads only values cached in PurchaseHelpr, so it shows fresh data only after
     * InventoryCallback or another caller has stored them.
     */
    private void handleTextViewText() {
        if (textview_unlockall_price != null) {
            // When everything is bought, the unlock-all label becomes the restore-success text and
            // the price is blanked.
            if (PurchaseHelpr.hasAllBuy(getContext())) {
                textview_unlockall_price.setText(R.string.restore_success);
                purchasepriceTextView.setText("");
            } else {
                // "$1.49" is the fallback shown until a real price has been stored from the
                // inventory.
                String price = PurchaseHelpr.allBuyPrice(getContext(), "$1.49");
                purchasepriceTextView.setText(price);
            }
        }
    }

    public void initview() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_apppurchase, this, true);
        purchasepriceTextView = (TextView) view.findViewById(R.id.purchaseprice);
        newRateusdetailView = view.findViewById(R.id.rateusdetailview);
        rateustextview = view.findViewById(R.id.rateustextview);
        rateusVideoButton = view.findViewById(R.id.button_unlockfilter_rateforus);
        watchaddetailview = view.findViewById(R.id.watchaddetailview);
        watchadtextview = view.findViewById(R.id.watchadtextview);
        adloadingbar = view.findViewById(R.id.adloadingbar);
        apppurchasecontainer = view.findViewById(R.id.apppurchasecontainer);
        watchAdVideoButton = view.findViewById(R.id.button_unlockfilter_withwatchvideo);
        textview_unlockall_price = view.findViewById(R.id.textview_unlockall_price);
        button_unlocall = view.findViewById(R.id.button_unlocall);
        /**
         * 初始化内购
         */
        mCheckout = Checkout.forActivity((Activity) getContext(), BaseApplication.get().getBilling());
        // The checkout is started before the purchase flow and inventory are made from it.
        mCheckout.start();

        // register activity level listener to get purchase events
        mCheckout.createPurchaseFlow(new PurchaseListener());

        // load inventory
        Inventory inventory = mCheckout.makeInventory();

        // Only the "alllock" SKU is requested, so the inventory callback can only learn that one
        // product's state and price.
        ArrayList<String> skulist = new ArrayList<>();
        skulist.add("alllock");

        Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus("inapp", skulist);
        inventory.load(request, new InventoryCallback());
        // Shows the spinner and disables the button first so repeated taps cannot queue more ads;
        // a loaded ad is shown after 100ms, otherwise a load starts and needAdwardShowAds makes
        // onViewAdLoad show it.
        watchAdVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdLoadingView(true);
                if (AdwardLibManager.getInstance().isAdLoaded()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdwardLibManager.getInstance().showAd();
                        }
                    }, 100);
                } else {
                    needAdwardShowAds = true;
                    AdwardLibManager.getInstance().loadAd(getContext());
                }
            }
        });
        // Grants the unlock at once with the extra true flag, before the store rating page opens;
        // the toast appears 5 seconds later. updateAdwardView keeps this button hidden.
        rateusVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "Unlock successfully! Try again~", Toast.LENGTH_SHORT).show();
                    }
                }, 5000);
                PurchaseHelpr.addUnlockFilterType(getContext(), curunlockstr, true);
                RateUsHelper.INSTANCE.onRateUsClicked(getContext());
                GoogleplayHelpr.gotoFiveStar((Activity) getContext());
            }
        });
        button_unlocall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startPurchase("alllock");
            }
        });
        // Shared listener on the ad manager singleton; each new panel replaces it, so callbacks
        // reach only the panel most recently built.
        AdwardLibManager.getInstance().setScreenListener(new AdwardBaseUtil.AdwardAdLoadListener() {
            @Override
            public void onViewAdWatchFinish(AdwardBaseUtil context) {
                NormalDialogHelpr.Companion.showNormalSingleSureDlg(BaseActivity.curActivity, "Unlock successfully! Try again~");
                PurchaseHelpr.addUnlockFilterType(getContext(), curunlockstr);
                showAdLoadingView(false);
                PurchaseHelpr.addLockStrList(curunlockstr, false);
                if (PurchaseHelpr.getNearStrList().equalsIgnoreCase("")) {
                    hideAppPurchaseViewToptoBottom();
                }
            }

            @Override
            public void onViewAdFailed(AdwardBaseUtil context) {

                NormalDialogHelpr.Companion.showNormalSingleSureDlg(BaseActivity.curActivity, "Unlock successfully! Try again~");
                PurchaseHelpr.addUnlockFilterType(getContext(), curunlockstr);
                showAdLoadingView(false);
                PurchaseHelpr.addLockStrList(curunlockstr, false);
                if (PurchaseHelpr.getNearStrList().equalsIgnoreCase("")) {
                    hideAppPurchaseViewToptoBottom();
                }
            }

            @Override
            public void onViewAdLoad(AdwardBaseUtil context) {
                if (needAdwardShowAds) {
                    needAdwardShowAds = false;
                    AdwardLibManager.getInstance().showAd();
                }
            }

            @Override
            public void onViewAdWatchFailed(AdwardBaseUtil context) {
                // Ignored while the panel is hidden, so no failure dialog appears for an ad
                // started from a closed panel.
                if (getVisibility() != VISIBLE) {
                    return;
                }
                NormalDialogHelpr.Companion.showNormalSingleSureDlg(BaseActivity.curActivity, "Sorry! Unlock failed. You should finish watching the ad.");
                showAdLoadingView(false);
            }
        });
        // Resets the buttons, spinner and price text, then leaves both the panel and the container
        // GONE until a show method is called.
        updateAdwardView();
        showAdLoadingView(false);
        handleTextViewText();
        this.setVisibility(GONE);
        apppurchasecontainer.setVisibility(GONE);
    }

    /**
     * The host Activity must forward its results here, or Checkout cannot complete a purchase and
     * PurchaseListener is never called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops the checkout created in initview; call it when the host is destroyed.
     */
    public void onDestroy() {
        // release checkout
        mCheckout.stop();
    }

    /**
     * Inventory results may not arrive on the main thread, so the view updates run through
     * runOnUiThread.
     */
    public class InventoryCallback implements Inventory.Callback {

        private InventoryCallback() {
        }

        @Override
        public void onLoaded(final Inventory.Products products) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no products, the cached state is left untouched and only the text is
                    // refreshed from it.
                    if (products != null && products.size() > 0) {
                        Inventory.Product inappProducts = products.get("inapp");
                        // Stores whether "alllock" is owned, so a restored purchase flips the
                        // label to the restore-success text.
                        PurchaseHelpr.setHasAllBuy(getContext(), inappProducts.isPurchased("alllock"));
                        Sku allLockProd = inappProducts.getSku("alllock");
                        if (allLockProd != null) {
                            PurchaseHelpr.setAllBuyPrice(getContext(), allLockProd.price);
                        }
                    }
                    handleTextViewText();
                }
            });
        }
    }

    /**
     * Marks the all-unlock as bought on success, matching the SKU case-insensitively; it does not
     * refresh the price text, and errors are ignored.
     */
    public class PurchaseListener extends EmptyRequestListener<Purchase> {

        private PurchaseListener() {
        }

        @Override
        public void onSuccess(Purchase purchase) {
            if (purchase.sku.equalsIgnoreCase("alllock")) {
                PurchaseHelpr.setHasAllBuy(getContext(), true);
            }
        }

        @Override
        public void onError(int response, Exception e) {
        }
    }

    // launch billing flow and wait for Purchase result
    public void startPurchase(final String sku) {
        // whenReady defers the request until billing is connected, and the purchase uses the flow
        // registered in initview, so the result reaches PurchaseListener.
        mCheckout.whenReady(new Checkout.ReadyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase("inapp", sku, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    /**
     * The argument goes to setBackgroundColor, so it must be a color value rather than a resource
     * id.
     */
    public void setAppPurchaseBg(int resid) {
        apppurchasecontainer.setBackgroundColor(resid);
    }

    /**
     * True shows the spinner, hides both watch-ad texts and disables the button; false reverses
     * all four.
     */
    private void showAdLoadingView(boolean isAdLoading) {//需要刷广告 正在刷

        if (isAdLoading) {//正在刷新广告
            adloadingbar.setVisibility(VISIBLE);
            watchadtextview.setVisibility(GONE);
            watchaddetailview.setVisibility(GONE);
            watchAdVideoButton.setEnabled(false);
        } else {//非刷广告时间
            watchAdVideoButton.setEnabled(true);
            adloadingbar.setVisibility(GONE);
            watchadtextview.setVisibility(VISIBLE);
            watchaddetailview.setVisibility(VISIBLE);
        }

    }

    /**
     * Rate-us ends up always hidden and watch-ad always visible; the GONE then VISIBLE pair leaves
     * it visible.
     */
    public void updateAdwardView() {
        rateusVideoButton.setVisibility(GONE);//总是隐藏不用
        watchAdVideoButton.setVisibility(GONE);
        watchAdVideoButton.setVisibility(VISIBLE);
    }

    /**
     * Fills both detail texts by formatting the item name into string resources, resets the
     * loading state and raises the panel; any exception is printed and swallowed, so the panel may
     * stay hidden without the caller knowing.
     */
    public void showAppPurchaseView(String unlockstr) {
        try {
            curunlockstr = unlockstr;
            updateAdwardView();
            watchaddetailview.setText(String.format(getContext().getResources().getString(R.string.unlock_24hours), curunlockstr));
            newRateusdetailView.setText(String.format(getContext().getResources().getString(R.string.unlock_forever), curunlockstr));
            showAdLoadingView(false);//可能要显示正在刷广告 应该要考虑到现在是否正在刷广告的情况
            this.setVisibility(VISIBLE);
            this.bringToFront();

            // Animates only on first display, sliding up from 80dp below to rest; if already
            // visible, only the texts and curunlockstr change.
            if (apppurchasecontainer.getVisibility() != VISIBLE) {

                apppurchasecontainer.setVisibility(VISIBLE);
                apppurchasecontainer.bringToFront();
                AnimationBuilder animator = ViewAnimator.animate(apppurchasecontainer);
                animator.duration(300L);
                animator.interpolator(new DecelerateInterpolator());
                animator.translationY(DensityUtils.dpToPx(getContext(), 80.0F), 0.0F);

                animator.start();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void showAppPurchaseViewToptoBottom(String unlockstr) {
        try {
            curunlockstr = unlockstr;
            updateAdwardView();
            watchaddetailview.setText(String.format(getContext().getResources().getString(R.string.unlock_24hours), curunlockstr));
            newRateusdetailView.setText(String.format(getContext().getResources().getString(R.string.unlock_forever), curunlockstr));
            // Checks the whole panel, not the container: if the panel is already visible, only
            // curunlockstr and the texts are updated and the loading state is kept, so an ad
            // loading in progress keeps its spinner.
            if (this.getVisibility() == VISIBLE) {//面板已显示 不做处理

            } else {//面板未显示 改成显示
                showAdLoadingView(false);//可能要显示正在刷广告 应该要考虑到现在是否正在刷广告的情况
                this.setVisibility(VISIBLE);
                this.bringToFront();

                apppurchasecontainer.setVisibility(VISIBLE);
                apppurchasecontainer.bringToFront();
                AnimationBuilder animator = ViewAnimator.animate(apppurchasecontainer);
                animator.duration(300L);
                animator.interpolator(new DecelerateInterpolator());
                // Starts 80dp above its resting place and slides down to 0, the reverse of
                // hideAppPurchaseViewToptoBottom.
                animator.translationY(-DensityUtils.dpToPx(getContext(), 80.0F), 0.0F);

                animator.start();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
