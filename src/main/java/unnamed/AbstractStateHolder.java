/*
 * Adds nothing to BaseStateHolder; because it is abstract, it cannot be instantiated directly.
 */
package unnamed;

public abstract class AbstractStateHolder extends BaseStateHolder {}
