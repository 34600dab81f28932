/*
 * Holds mutable settings for a konfetti particle burst, with defaults for lifetime, speed range,
 * colours and shapes.
 */
package galdevio.camera.com.adslib.giftad

import nl.dionsegijn.konfetti.models.Shape
import galdevio.camera.com.adslib.R

class GiftConfiguration {
    var timeToLive: Long = 2000
    var minSpeed: Float = 4f
    var maxSpeed: Float = 7f
    /**
     * These are colour resource ids, not resolved colour values.
     */
    var colors =
        intArrayOf(
            R.color.lt_yellow,
            R.color.lt_orange,
            R.color.lt_pink,
            R.color.dk_cyan,
            R.color.dk_green,
        )
    var shapes = arrayOf(Shape.RECT, Shape.CIRCLE)
}
