package unnamed;

/** Makes the requests a BaseRequest is sent with. */
public interface RequestFactory {
}
