package unnamed;

/** The scanner service's name for a photo (PhotoItem). */
public class MediaEntry extends PhotoItem {
}
