package unnamed;

/** A request that a ResultCallback hears about. */
public interface Request<T> {
}
