package unnamed;

/** Base of the state holders; AbstractStateHolder adds nothing to it. */
public class BaseStateHolder {
}
