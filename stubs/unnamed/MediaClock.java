/* Stand-in for media2-exoplayer's MediaClock (a renderer's own playback clock) under the name
   unnamed/BaseRenderer uses; it only returns none. */
package unnamed;

public interface MediaClock {
}
