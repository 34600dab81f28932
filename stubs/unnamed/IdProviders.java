/* Stand-in for Firebase's id-provider holder (analytics, not rebuilt) under the name
   unnamed/SessionIdProvider uses: an IdProvider gives the id of the current session. */
package unnamed;

public final class IdProviders {

    public interface IdProvider {
        String getSessionId(Object waiter);
    }
}
