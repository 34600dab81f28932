/*
 * Holds eight int compile-time constants that javac inlines into callers, so any edit here needs
 * those callers rebuilt.
 */
package unnamed;

public final class StyleIds {
  /**
   * The values rise in listed order but skip, for example from 2131820976 to 2131820978. None can
   * be computed from a neighbour.
   */
  public static final int TextAppearance_Compat_Notification = 2131820975;

  public static final int TextAppearance_Compat_Notification_Info = 2131820976;

  public static final int TextAppearance_Compat_Notification_Line2 = 2131820978;

  public static final int TextAppearance_Compat_Notification_Time = 2131820981;

  public static final int TextAppearance_Compat_Notification_Title = 2131820983;

  public static final int Widget_Compat_NotificationActionContainer = 2131821215;

  public static final int Widget_Compat_NotificationActionText = 2131821216;

  public static final int Widget_Support_CoordinatorLayout = 2131821327;
}
