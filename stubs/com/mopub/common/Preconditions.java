/* Stand-in for the MoPub SDK's Preconditions (ad service, not rebuilt): the null check it is used for. */
package com.mopub.common;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
