package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil
import galdevio.camera.com.commonlib.PurchaseHelpr
import java.util.Calendar

/**
 * App state shared between screens: the photo (and the filter configuration it starts from)
 * handed to the editor, the filters chosen on the current photo that are still locked, and the
 * camera and settings preferences.
 */
object AppConstant2 {

    /** The photo handed to the editor; inputBitmap and handleBitmap are the senders' names. */
    @JvmStatic
    var currentBitmap: Bitmap? = null

    /** The configuration the editor starts from (null: none); handleFilterConfig is the camera's name. */
    @JvmStatic
    var currentPinkGroupFilter: FilterConfig? = null

    @JvmStatic
    var inputBitmap: Bitmap?
        get() = currentBitmap
        set(value) {
            currentBitmap = value
        }

    @JvmStatic
    var handleBitmap: Bitmap?
        get() = currentBitmap
        set(value) {
            currentBitmap = value
        }

    @JvmStatic
    var handleFilterConfig: FilterConfig?
        get() = currentPinkGroupFilter
        set(value) {
            currentPinkGroupFilter = value
        }

    /** Where the handed photo came from, when it was not decoded before. */
    @JvmStatic
    var inputUri: Uri? = null

    /** Data kept for the current photo; dropped when going home. */
    @JvmField
    var cachedData: Any? = null

    /** The unlock key of the filter chosen for each kind. */
    private val chosenKeys = LinkedHashMap<FilterType, String>()

    /**
     * Records the filter chosen for its kind, replacing the one chosen before, and whether it is
     * still locked. The keys of the chosen filters that are locked are PurchaseHelpr's lock list,
     * which the purchase view unlocks and empties.
     */
    @JvmStatic
    fun setFilterLocked(filterInfo: BaseFilterInfo, locked: Boolean) {
        val key = filterInfo.getUnlockKey()
        val previous = chosenKeys.put(filterInfo.filterType, key)
        if (previous != null && previous != key) {
            PurchaseHelpr.addLockStrList(previous, false)
        }
        PurchaseHelpr.addLockStrList(key, locked)
    }

    @JvmStatic
    fun updateLockState(filterInfo: BaseFilterInfo, locked: Boolean) {
        setFilterLocked(filterInfo, locked)
    }

    @JvmStatic
    fun hasLockedFilter(): Boolean {
        return lockedFilters().isNotEmpty()
    }

    /** The unlock keys of the chosen filters that are still locked, comma separated. */
    @JvmStatic
    fun lockedFilters(): String {
        return PurchaseHelpr.getNearStrList()
    }

    @JvmStatic
    fun getLockedFilters(): String {
        return lockedFilters()
    }

    /** Forgets the chosen filters and their locks. */
    @JvmStatic
    fun clearChosenFilters() {
        for (key in chosenKeys.values) {
            PurchaseHelpr.addLockStrList(key, false)
        }
        chosenKeys.clear()
    }

    /** The longest side, in pixels, a photo is decoded or taken at. */
    @JvmStatic
    fun maxPictureSize(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val side = Math.max(metrics.widthPixels, metrics.heightPixels) * 2
        return Math.min(Math.max(side, 1280), 2560)
    }

    @JvmStatic
    fun getImageMaxSize(context: Context): Int {
        return maxPictureSize(context)
    }

    @JvmStatic
    fun isShutterSoundEnabled(context: Context): Boolean {
        return NewSharedPreferencesUtil.getInt(context, "pkey_camerasound", 1) == 1
    }

    /** Whether pictures of the front camera are mirrored like its preview. */
    @JvmStatic
    fun isFrontMirror(context: Context): Boolean {
        return NewSharedPreferencesUtil.getInt(context, "pkey_mirrorcamera", 1) == 1
    }

    /** The rotation, in degrees, the user adds to taken pictures. */
    @JvmStatic
    fun userPictureRotation(context: Context): Int {
        return NewSharedPreferencesUtil.getInt(context, "pkey_picturerotation", 0)
    }

    /** Whether the user flips taken pictures. */
    @JvmStatic
    fun userPictureFlip(context: Context): Boolean {
        return NewSharedPreferencesUtil.getInt(context, "pkey_pictureflip", 0) == 1
    }

    /** The date chosen in the settings; today until one is chosen. */
    @JvmStatic
    fun getSelectedYear(context: Context): Int {
        val year = NewSharedPreferencesUtil.getStr(context, "pkey_photo_year", "")
        return year.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
    }

    @JvmStatic
    fun setSelectedYear(context: Context, year: String) {
        NewSharedPreferencesUtil.setStr(context, "pkey_photo_year", year)
    }

    /** The month, 0 for January, as DatePickerDialog counts them. */
    @JvmStatic
    fun getSelectedMonth(context: Context): Int {
        return NewSharedPreferencesUtil.getInt(context, "pkey_photo_month", Calendar.getInstance().get(Calendar.MONTH))
    }

    @JvmStatic
    fun setSelectedMonth(context: Context, month: Int) {
        NewSharedPreferencesUtil.setInt(context, "pkey_photo_month", month)
    }

    @JvmStatic
    fun getSelectedDay(context: Context): Int {
        return NewSharedPreferencesUtil.getInt(context, "pkey_photo_day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
    }

    @JvmStatic
    fun setSelectedDay(context: Context, day: Int) {
        NewSharedPreferencesUtil.setInt(context, "pkey_photo_day", day)
    }
}
