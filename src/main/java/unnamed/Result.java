package unnamed;

/** What a ResultHandler gives. */
public interface Result {
}
