package unnamed;

/** Takes a new value. */
public interface ValueReceiver<T> {
    void setValue(T value);
}
