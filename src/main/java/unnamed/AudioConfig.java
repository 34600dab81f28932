/*
 * Holds an immutable content type, flags and usage trio for audio playback, built through a fluent
 * Builder, and turns it into framework AudioAttributes on demand. Equality and hashing use only
 * those three values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

public final class AudioConfig {
    public AudioAttributes audioAttributes;
    public final int contentType;
    public final int flags;
    public final int usage;
    /**
     * Built with the Builder defaults: content type 0, flags 0, usage 1.
     */
    public static final AudioConfig DEFAULT = new Builder().build();

    public AudioConfig(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    
    public static final class Builder {
        public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
        public int flags = 0;
        public int usage = AudioAttributes.USAGE_MEDIA;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioConfig build() {
            return new AudioConfig(this.contentType, this.flags, this.usage);
        }
    }

    @TargetApi(21)
    public AudioAttributes getAudioAttributes() {
        // The attributes are created on first call and then reused. This is sound because the
        // three source fields are final.
        if (this.audioAttributes == null) {
            this.audioAttributes = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage).build();
        }
        return this.audioAttributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of any other class is never equal.
        if (obj == null || AudioConfig.class != obj.getClass()) {
            return false;
        }
        AudioConfig audioConfig = (AudioConfig) obj;
        return this.contentType == audioConfig.contentType && this.flags == audioConfig.flags && this.usage == audioConfig.usage;
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 pattern, with 527 being 17 × 31. For DEFAULT (0,0,1): (0+527)×31 = 16337,
        // then 16337×31+0 = 506447, then +1 = 506448.
        return ((((this.contentType + 527) * 31) + this.flags) * 31) + this.usage;
    }
}
