package unnamed;

/** Told by BlendTypeListAdapter when a blend mode is tapped. */
public interface BlendTypeSelectListener {
    void onBlendTypeSelected(BlendMode blendMode, int position);
}
