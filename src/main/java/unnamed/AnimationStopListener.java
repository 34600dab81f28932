package unnamed;

/** Another name of StopListener. */
public interface AnimationStopListener extends StopListener {
}
