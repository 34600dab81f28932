/* Stand-in for media2-exoplayer's ExoPlaybackException (the served AAR is not joined: its Format lacks
   what unnamed/BaseRenderer uses): the error a renderer's lifecycle calls may throw. */
package androidx.media2.exoplayer.external;

public final class ExoPlaybackException extends Exception {
}
