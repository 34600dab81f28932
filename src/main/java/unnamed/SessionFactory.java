/*
 * Defines a factory that opens a session over a data source.
 */
package unnamed;

public interface SessionFactory<R> {

  Session<R> create(DataSource dataSource, boolean isUpsertSupported);
}
