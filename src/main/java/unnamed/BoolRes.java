/*
 * Holds the id of the collage_darkfont boolean resource as a static constant.
 */
package unnamed;

public final class BoolRes {
  public static final int collage_darkfont = R.bool.collage_darkfont;
}
