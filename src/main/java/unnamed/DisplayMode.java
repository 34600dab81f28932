package unnamed;

/** What the single photo selector shows: the current album's photos, or the list of albums. */
public enum DisplayMode {
    files,
    folder
}
