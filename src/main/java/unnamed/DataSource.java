package unnamed;

/**
 * Where data comes from, under one name for its two users: the source a finished load came from
 * (ResourceCallback) and the source a session is opened over (SessionFactory); neither reads a member.
 */
public interface DataSource {
}
