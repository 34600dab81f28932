/* Stand-in for Firebase Remote Config (remote config service, not rebuilt): there is no server to
 * fetch from, so it answers with the defaults given to r(int), an XML resource of
 * <entry><key>..</key><value>..</value></entry> items. A fetch (d()) completes at once with success
 * and changes nothing. e/f/i read a default as a boolean, number or string: false, 0 or "" when the
 * key has no default. */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class jr0 {
    private static jr0 instance;

    private final Map<String, String> defaults = new HashMap<>();
    private kr0 settings = new kr0.b().c();

    private jr0() {
    }

    /** The one instance. */
    public static synchronized jr0 g() {
        if (instance == null) {
            instance = new jr0();
        }
        return instance;
    }

    /** Keeps the settings. */
    public void q(kr0 settings) {
        this.settings = settings;
    }

    /** Reads the defaults from the XML resource of the running app. */
    public void r(int xmlResId) {
        Context context = applicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    } else if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName()) && key != null) {
                    defaults.put(key, value == null ? "" : value);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable remote config defaults", e);
        }
    }

    /** Fetch and activate: nothing to fetch here, so it succeeds at once. */
    public Task d() {
        return new Task();
    }

    /** The default for the key as a boolean; false when absent. */
    public boolean e(String key) {
        String value = defaults.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    /** The default for the key as a number; 0 when absent or not a number. */
    public double f(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The default for the key as a string; "" when absent. */
    public String i(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    /** A fetch that has completed with success: listeners for completion run at once, the others never. */
    public static final class Task {
        private Task() {
        }

        public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }

        public Task addOnCanceledListener(OnCanceledListener listener) {
            return this;
        }

        public Task addOnFailureListener(OnFailureListener listener) {
            return this;
        }
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }

    public interface OnCanceledListener {
        void onCanceled();
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }
}
