package unnamed;

/** Fetches what a RequestConfig's requests load; Default is the one used when none is set. */
public interface Downloader {
    final class Default implements Downloader {
        public static Downloader create() {
            return new Default();
        }
    }
}
