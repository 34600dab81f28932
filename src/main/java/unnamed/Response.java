package unnamed;

/** The response to a Request. */
public interface Response<T> {
}
