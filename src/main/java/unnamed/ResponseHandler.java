package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Where a RequestConfig's responses are delivered; Default delivers them on a looper's thread. */
public interface ResponseHandler {
    class Default extends Handler implements ResponseHandler {
        public Default(Looper looper) {
            super(looper);
        }
    }
}
