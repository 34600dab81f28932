package unnamed;

/**
 * Kind of an overlay item (TiezhiInfo.getType): rendered text or a plain image.
 */
public enum EventType {
    Type_Text, Type_Image
}
