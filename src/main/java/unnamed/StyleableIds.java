/*
 * Copies the AdjustItemView and AnimateButton styleable attribute arrays from R, along with the
 * index constant of each attribute they contain.
 */
package unnamed;

public final class StyleableIds {
  public static final int[] AdjustItemView = R.styleable.AdjustItemView;

  /**
   * This is an index into the AdjustItemView array, not a resource ID. Use it with the TypedArray
   * returned for that array.
   */
  public static final int AdjustItemView_itemText = R.styleable.AdjustItemView_itemText;

  public static final int AdjustItemView_itemText2 = R.styleable.AdjustItemView_itemText2;

  public static final int AdjustItemView_itemTextStr = R.styleable.AdjustItemView_itemTextStr;

  public static final int AdjustItemView_itemTextStr2 = R.styleable.AdjustItemView_itemTextStr2;

  public static final int[] AnimateButton = R.styleable.AnimateButton;

  public static final int AnimateButton_anibuttonText = R.styleable.AnimateButton_anibuttonText;

  public static final int AnimateButton_anibuttonTextStr = R.styleable.AnimateButton_anibuttonTextStr;
}
