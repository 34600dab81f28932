/* Stand-in for media2-exoplayer's Assertions under the name the media-player pieces use: a checks an
   argument, e a reference, f a state. */
package unnamed;

public final class Assertions {

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
