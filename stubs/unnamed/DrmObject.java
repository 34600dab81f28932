/* Stand-in for media2-exoplayer's ExoMediaCrypto (the crypto object of a DRM session) under the name
   unnamed/DrmSessionManager bounds its type with. */
package unnamed;

public interface DrmObject {
}
