/* Stand-in for Firebase Crashlytics' report encoder (crash reporting, not rebuilt) under the name
   unnamed/DefaultObjectEncoder hands to: reports are not encoded or sent, so nothing is written. */
package unnamed;

public final class EncodingUtil {
    public static void encode(Object object, ObjectEncoderContext context) {
    }
}
