package unnamed;

/** The gradient and colour filters of ColorFilterSource's catalogue. */
public class FilterInfo extends GradientFilterInfo {
}
