/*
 * Provider holding a module and a key that, on every get call, hands both to the static
 * ComponentModule.provide, keeping no result of its own.
 */
package unnamed;

public final class ProviderFactory implements Provider {
  public final ComponentModule module;
  public final ComponentKey componentKey;

  public ProviderFactory(ComponentModule module, ComponentKey componentKey) {
    this.module = module;
    this.componentKey = componentKey;
  }

  public static Provider create(ComponentModule module, ComponentKey componentKey) {
    return new ProviderFactory(module, componentKey);
  }

  @Override
  public Object get() {
    return ComponentModule.provide(module, componentKey);
  }
}
