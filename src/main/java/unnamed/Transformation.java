package unnamed;

/** A change a RequestConfig applies to what it loads. */
public interface Transformation {
}
