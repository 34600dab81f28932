/* Stand-in for media2-exoplayer's DrmInitData: the DRM initialisation data of a stream, only passed
   along by unnamed/BaseRenderer and unnamed/DrmSessionManager. */
package androidx.media2.exoplayer.external.drm;

public final class DrmInitData {
}
