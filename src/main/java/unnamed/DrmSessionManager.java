package unnamed;

import android.os.Looper;

import androidx.media2.exoplayer.external.drm.DrmInitData;
import androidx.media2.exoplayer.external.drm.DrmSession;

/** Manages a DRM session. */
public interface DrmSessionManager<T extends DrmObject> {

  /**
   * @param drmInitData DRM initialization data.
   * @return Whether it's possible to acquire a session for the given {@link DrmInitData}.
   */
  boolean canAcquireSession(DrmInitData drmInitData);

  /**
   * Acquires a {@link DrmSession} for the specified {@link Looper} and {@link DrmInitData}.
   *
   * @param playbackLooper The looper associated with the media playback thread.
   * @param drmInitData DRM initialization data.
   * @return The acquired {@link DrmSession}.
   */
  DrmSession<T> acquireSession(Looper playbackLooper, DrmInitData drmInitData);

  /**
   * Releases a {@link DrmSession}.
   *
   * @param session The session to release.
   */
  void releaseSession(DrmSession<T> session);
}
