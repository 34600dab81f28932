/*
 * A shared ObjectEncoder that casts the destination to ObjectEncoderContext and hands both objects
 * to EncodingUtil, rethrowing whatever is thrown without wrapping it.
 */
package unnamed;

/**
 * An {@link ObjectEncoder} that hands encoding to {@link EncodingUtil}.
 */
public final class DefaultObjectEncoder implements ObjectEncoder {

  public static final DefaultObjectEncoder INSTANCE = new DefaultObjectEncoder();

  public static ObjectEncoder getInstance() {
    return INSTANCE;
  }

  @Override
  public void encode(final Object object, final Object destinationContext) {
    try {
      // A destination of another type raises ClassCastException here, which the catch rethrows as
      // it is.
      EncodingUtil.encode(object, (ObjectEncoderContext) destinationContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable propagates with its own type.
    throw (T) thrown;
  }
}
