package unnamed;

/** Another name of StopListener. */
public interface AnimatorStopListener extends StopListener {
}
