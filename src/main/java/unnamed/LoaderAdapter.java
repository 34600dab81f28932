/*
 * Adapts a Component.Factory to the ComponentLoader interface by calling the factory.
 */
package unnamed;

public final class LoaderAdapter implements ComponentLoader {
      public final Component.Factory source;

      public LoaderAdapter(final Component.Factory source) {
                  super();
                  this.source = source;
            }

      @Override
      public Component load(final int id) {
            return this.source.create();
            }
      }
