/* Stand-in for the styled-dialog library's header style (not served), under the project's name: the
 * header shows the icon with the title beside it. */
package unnamed;

public enum DialogStyle {
    HEADER_WITH_TITLE
}
