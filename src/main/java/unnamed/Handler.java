package unnamed;

/** Handles a T and gives an R; ResultHandler fixes R to Result. */
public interface Handler<T, R> {
}
