package unnamed;

/** How far an item's online content has been fetched; items start as not downloaded. */
public enum DownloadState {
    Download_Not
}
