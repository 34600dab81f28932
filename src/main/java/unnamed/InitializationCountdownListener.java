/*
 * Waits for a set number of initialization-finished calls, then forwards a notification to the
 * wrapped listener on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.Preconditions;
import com.mopub.common.SdkInitializationListener;

public class InitializationCountdownListener implements SdkInitializationListener {
   public SdkInitializationListener delegate;
   public int remaining;

   public InitializationCountdownListener(SdkInitializationListener delegate, int remaining) {
      Preconditions.checkNotNull(delegate);
      this.delegate = delegate;
      this.remaining = remaining;
   }

   /**
    * With remaining 2, the first call leaves 1 and does nothing, and the second reaches 0 and
    * posts. Nulling the delegate after it runs makes any later post a no-op.
    */
   public void onInitializationFinished() {
      remaining -= 1;
      if (remaining <= 0) {
         (new Handler(Looper.getMainLooper())).post(new java.lang.Runnable() {
            public void run() {
               if (InitializationCountdownListener.this.delegate != null) {
                  InitializationCountdownListener.this.delegate.onInitializationFinished();
                  InitializationCountdownListener.this.delegate = null;
               }

            }
         });
      }

   }
}
