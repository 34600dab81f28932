/*
 * Single shared IdProvider whose getSessionId casts its argument to Context and passes it to
 * FirebaseCommonRegistrar.c.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class SessionIdProvider implements IdProviders.IdProvider {
  public static final SessionIdProvider INSTANCE = new SessionIdProvider();

  public static IdProviders.IdProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public String getSessionId(Object waiter) {
    // An argument that is not a Context throws ClassCastException.
    return FirebaseCommonRegistrar.c((Context) waiter);
  }
}
