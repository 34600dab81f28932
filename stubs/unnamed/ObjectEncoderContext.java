/* Stand-in for Firebase's ObjectEncoderContext (crash-report encoding, not rebuilt) under the name
   unnamed/DefaultObjectEncoder casts to: the destination of an encoding; nothing is written to it here. */
package unnamed;

public interface ObjectEncoderContext {
}
