package unnamed;

/**
 * Listener handed to the rating dialog (angtrim FiveStarDialogView) by whoever opens it. The
 * dialog calls nothing on it: it records the rating itself (RateUsHelper) and opens the store or
 * the feedback mail.
 */
public interface RateDialogListener {
}
