/* Glide's engine Resource under the name unnamed/ResourceCallback uses (served library, handed on to). */
package unnamed;

public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
