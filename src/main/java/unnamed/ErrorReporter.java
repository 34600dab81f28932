package unnamed;

/** The exception logger under the name the scanner, the collage editors and the ad managers use. */
public class ErrorReporter extends ExceptionLogger {
    public static void report(Throwable throwable) {
        log(throwable);
    }
}
