/* Stand-in for Firebase's ObjectEncoder (crash-report encoding, not rebuilt) under the name
   unnamed/DefaultObjectEncoder implements: writes an object into a destination. */
package unnamed;

public interface ObjectEncoder {
    void encode(Object object, Object destinationContext);
}
