package unnamed;

import android.app.Activity;

import java.lang.reflect.Field;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Tests only: a billing answer in which the purchase goes through. It answers like the billing
 * stand-in except that purchase() reports the bought sku to the purchase flow's listener (read by
 * reflection, so the stand-in keeps no way of its own to answer paid).
 */
public class PaidCheckout extends ActivityCheckout {

    public PaidCheckout(Activity activity) {
        super(activity, null);
    }

    /** Gives the screen this answer in place of its unpaid checkout, keeping its purchase listener. */
    public static void install(BaseActivity activity) {
        activity.mCheckout = replacing(activity, activity.mCheckout);
    }

    /** This answer for a checkout made with the stand-in, with the same purchase listener. */
    public static PaidCheckout replacing(Activity activity, ActivityCheckout unpaid) {
        PaidCheckout paid = new PaidCheckout(activity);
        paid.createPurchaseFlow(listenerOf(unpaid.getPurchaseFlow()));
        return paid;
    }

    @SuppressWarnings("unchecked")
    private static RequestListener<Purchase> listenerOf(PurchaseFlow flow) {
        try {
            Field field = PurchaseFlow.class.getDeclaredField("listener");
            field.setAccessible(true);
            return (RequestListener<Purchase>) field.get(flow);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void whenReady(Checkout.ReadyListener listener) {
        listener.onReady((BillingRequests) (product, sku, payload, flow) -> listenerOf(flow).onSuccess(new Purchase(sku)));
    }
}
