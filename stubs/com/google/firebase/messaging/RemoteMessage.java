/* Stand-in for Firebase Cloud Messaging's RemoteMessage (messaging service, not rebuilt). */
package com.google.firebase.messaging;

public final class RemoteMessage {
    private RemoteMessage() {
    }
}
