/* Stand-in for media2-exoplayer's DrmSession: an acquired DRM session, only passed along by
   unnamed/DrmSessionManager. */
package androidx.media2.exoplayer.external.drm;

public interface DrmSession<T> {
}
