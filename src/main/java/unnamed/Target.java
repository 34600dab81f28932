package unnamed;

/** What a Request is for. */
public interface Target {
}
