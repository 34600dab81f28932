package unnamed

import android.content.Context
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil

/** Remembers that the user went to rate the app; rating unlocks the rate-to-unlock items. */
object RateUsHelper {
    private const val KEY_RATED = "rateus_rated"

    fun onRateUsClicked(context: Context) {
        NewSharedPreferencesUtil.setBoolean(context, KEY_RATED, true)
    }

    fun isRated(context: Context): Boolean {
        return NewSharedPreferencesUtil.getBoolean(context, KEY_RATED, false)
    }
}
