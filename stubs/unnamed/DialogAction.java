/* Stand-in for the material-dialogs library's DialogAction (dialog library): which button was pressed. */
package unnamed;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
