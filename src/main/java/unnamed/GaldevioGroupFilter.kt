package unnamed

/** The collage filter panel's name for a piece's FilterConfig. */
typealias GaldevioGroupFilter = FilterConfig
