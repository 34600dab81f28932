/*
 * Immutable playback speed, pitch and silence-skipping setting, with value equality over all three
 * fields.
 */
package unnamed;

public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public final float pitch;

    public final boolean skipSilence;

    /**
     * Speed times 1000, rounded: a speed of 1.5 gives 1500, so getMediaTimeUsForPlayoutTimeMs
     * turns 10 ms of playout into 15000 us of media time.
     */
    public final int scaledUsPerMs;

    public PlaybackParameters(float speed) {
        this(speed, 1f, false);
    }

    public PlaybackParameters(float speed, float pitch) {
        this(speed, pitch, false);
    }

    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        Assertions.a(speed > 0);
        Assertions.a(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
        scaledUsPerMs = Math.round(speed * 1000f);
    }

    public long getMediaTimeUsForPlayoutTimeMs(long timeMs) {
        return timeMs * scaledUsPerMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return speed == other.speed
                && pitch == other.pitch
                && skipSilence == other.skipSilence;
    }

    /**
     * Hashes the raw bits of speed and pitch, while equals compares them with ==, and equal
     * nonzero floats have identical bits, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        result = 31 * result + (skipSilence ? 1 : 0);
        return result;
    }

}
