/*
 * Base activity for the app's screens, giving them shared setup. It records itself in the static
 * curActivity on create and on resume, styles the system bars when its layout is set, and reads
 * image-capture and edit/send intents. It also owns a billing Checkout for the single "alllock"
 * in-app product: onCreate starts it and loads the inventory, startPurchase launches the purchase,
 * onActivityResult forwards results to it, and onDestroy stops it. Inventory and purchase results
 * are stored through PurchaseHelpr, and a progress dialog covers the purchase while it runs.
 */
package galdevio.camera.com.commonlib.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.ActivityCheckout;
import unnamed.Checkout;
import unnamed.Inventory;
import unnamed.Product;
import unnamed.Purchase;
import unnamed.Purchaser;
import unnamed.RequestListener;
import unnamed.TransparentBar;

import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.SystemBar;

public class BaseActivity extends AppCompatActivity {
    public static final int START_CAMERA_FROM_THREE=1356;
    /**
     * isTransparent and isDarkActivity must be set before setContentView is called, because that
     * is where the bar style is chosen.
     */
    public boolean isTransparent = false;
    /**
     * Holds the most recently created or resumed instance; ViewUtil uses it to show dialogs and to
     * start settings activities.
     */
    public static BaseActivity curActivity;
    public boolean isDarkActivity = false;
    /**
     * Target URI from an image-capture request's EXTRA_OUTPUT; when this is non-null,
     * saveToThreeCamera writes its result there.
     */
    public Uri threeCaptureUri = null;
    /**
     * Image handed in by an EDIT or SEND intent, taken from EXTRA_STREAM or, failing that, from
     * the intent data.
     */
    public Uri threeImageUri = null;

    public ProgressDialog progressDialog = null;
    public ActivityCheckout mCheckout = null;

    /**
     * Receives the loaded inventory and, on the UI thread, records whether "alllock" is owned and
     * what it costs.
     */
    public class InventoryCallback implements Inventory.Callback {
        private InventoryCallback() {
        }

        @Override
        public void onLoaded(final Inventory.Products products) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty product list leaves the stored purchase flag and price unchanged.
                    if(products.size() > 0) {
                        Inventory.ProductGroup prods = products.get("inapp");
                        PurchaseHelpr.setHasAllBuy(BaseActivity.this, prods.isPurchased("alllock"));

                        Product prod = prods.getProduct("alllock");
                        if(prod != null) {
                            PurchaseHelpr.setAllBuyPrice(BaseActivity.this, prod.price);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates and starts the checkout only once per activity, returning early if one already
     * exists; any exception during setup is swallowed.
     */
    private void initApppurchaseData() {
        try {
            if(mCheckout != null){
                return;
            }
            
            mCheckout = Checkout.forActivity(this, BaseApplication.get().getBilling());
            
            mCheckout.start();
            mCheckout.setListener(new PurchaseListener());

            // Load the purchase state of the "alllock" in-app product
            final Inventory inventory = mCheckout.getInventory();
            ArrayList<String> skus = new ArrayList<>();
            skus.add("alllock");
            // Requests all products plus the "alllock" SKU in the "inapp" group, so onLoaded can
            // look it up by those names.
            Inventory.Request request = Inventory.Request.create();
            request.loadAll();
            request.addSkus("inapp", skus);
            inventory.load(request, new InventoryCallback());

        }
        catch(Throwable ex){
        }
    }

    /**
     * After setting the layout, picks one bar style: transparent is checked before dark. Both
     * transparent and default use dark status icons; dark uses a #2c2c2c status bar with light
     * icons.
     */
    public void setContentView(int resId) {
        super.setContentView(resId);

        try {

            if (isTransparent) {
                TransparentBar.apply(this);
                SystemBar.setNavigationBarColor(this, Color.WHITE);
                SystemBar.setStatusBarDarkFont(this, true);
            } else if (isDarkActivity) {

                SystemBar.setNavigationBarColor(this, Color.WHITE);
                SystemBar.setStatusBarColor(this, Color.parseColor("#2c2c2c"));

                SystemBar.setStatusBarDarkFont(this, false);

            } else {

                SystemBar.setNavigationBarColor(this, Color.WHITE);
                SystemBar.setStatusBarColor(this, Color.WHITE);

                SystemBar.setStatusBarDarkFont(this, true);
            }
        }
        catch(Throwable ex){
            ex.printStackTrace();
        }

    }
    /**
     * Does nothing when no dialog is open, and clears the field so a second call does not dismiss
     * the same dialog again.
     */
    public void dismissDialog(){
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog=null;
        }
    }
    public void showProgressDialog(String text){
        // An empty string becomes null, so startPurchase's showProgressDialog("") shows only a
        // spinner with no message.
        if(text != null && text.length() == 0){
            text = null;
        }
        // The dialog is indeterminate; the back key can cancel it, but a touch outside cannot.
        progressDialog = ProgressDialog.show(this, null, text, true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        progressDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // curActivity is set before billing starts and before the intent is read.
        curActivity = this;

        initApppurchaseData();

        try{
            android.os.Bundle extra = getIntent().getExtras();
            String action = getIntent().getAction();
            Uri u = getIntent().getData();
            if(extra != null){
                if(extra.containsKey(MediaStore.EXTRA_OUTPUT)) {
                    Uri saveuri = (Uri) extra.getParcelable(MediaStore.EXTRA_OUTPUT);
                    threeCaptureUri = saveuri;
                }
                if (Intent.ACTION_EDIT.equals(action) && extra.containsKey(Intent.EXTRA_STREAM)) {
                    {
                        Uri u1 = (Uri) extra.getParcelable(Intent.EXTRA_STREAM);
                        threeImageUri = u1;
                    }
                }
                if (Intent.ACTION_SEND.equals(action) && extra.containsKey(Intent.EXTRA_STREAM)) {
                    {
                        Uri u1 = (Uri) extra.getParcelable(Intent.EXTRA_STREAM);
                        threeImageUri = u1;
                    }
                }

            }

            // The data URI is used only when no EXTRA_STREAM was found; an ACTION_SEND with data
            // but no stream uses the data, while other actions leave the field null.
            if(threeImageUri == null && u != null){
                if (Intent.ACTION_EDIT.equals(action)) {
                    threeImageUri = u;
                }
                else if (Intent.ACTION_SEND.equals(action)) {
                    threeImageUri = u;
                }
            }
        }
        catch(Throwable ex){

        }
    }

    public void updateCurFIlterInfo(){

    }
    public void onStart(){
        super.onStart();
    }
    public void onStop(){
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // The progress dialog is dismissed and the checkout stopped before the superclass tears
        // down the activity.
        dismissDialog();
        if(mCheckout != null) {
            mCheckout.stop();
            mCheckout = null;
        }
        super.onDestroy();
    }

    public void onResume(){
        super.onResume();
        // Refreshed on resume, so curActivity points to this screen again when the user returns
        // from another one.
        curActivity = this;

    }


    public void hideBottomUIMenu() {
        //隐藏虚拟按键

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * With a capture URI, writes the bitmap as a quality-100 JPEG on a new thread, then finishes
     * with RESULT_OK and returns true at once; without one, returns false and does nothing.
     */
    public boolean saveToThreeCamera(final Bitmap bitmap){
        if(threeCaptureUri != null){
            Thread thread = new Thread(() ->
                    {
                            try {
                                OutputStream outputStream = getContentResolver().openOutputStream(threeCaptureUri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    // The result is set and the activity finished on the UI thread even when the
                    // write threw.
                    runOnUiThread(()->{
                            Intent resultIntent = new Intent();
                            setResult(RESULT_OK, resultIntent);
                            finish();
                    });
                }
            );
            thread.start();
            return true;
        }
        return false;
    }
    /**
     * Passes results on to the checkout so that purchase flows which return through activity
     * results can complete.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Marks "alllock" as bought when a purchase of that SKU succeeds; both success and error
     * dismiss the progress dialog that startPurchase opened.
     */
    public class PurchaseListener extends RequestListener<Purchase> {
        private PurchaseListener() {
        }

        @Override
        public void onSuccess(Purchase purchase) {
            if(purchase.sku.equalsIgnoreCase("alllock"))
            {
                PurchaseHelpr.setHasAllBuy(BaseActivity.this, true);
            }

            dismissDialog();
        }

        @Override
        public void onError(int response, Exception e) {
            dismissDialog();
        }
    }
    /**
     * Shows a spinner, then buys "alllock" once the checkout is ready; PurchaseListener dismisses
     * the spinner when the outcome arrives, and this method dismisses it itself only if whenReady
     * throws.
     */
    public void startPurchase(){
        showProgressDialog("");
        try {
            mCheckout.whenReady(new Checkout.ReadyListener() {
                @Override
                public void onReady(@NonNull Purchaser purchaser) {
                    try {
                        purchaser.purchase("inapp", "alllock", null, mCheckout.getPurchaseFlow());
                    }
                    catch(Throwable ex){
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onReady(@NonNull Purchaser purchaser, @NonNull String productId,
                                    boolean billingSupported) {
                    // The three-argument overload defers to the default handling.
                    super.onReady(purchaser, productId, billingSupported);
                }
            });
        }
        catch(Throwable ex){

            dismissDialog();
        }
    }
}
