package unnamed;

public final class LayoutIds2 {
  public static final int view_photo_action_bar = LayoutIds.view_photo_action_bar;
}
