package unnamed;

/** A session a SessionFactory opens over a DataSource. */
public interface Session<R> {
}
