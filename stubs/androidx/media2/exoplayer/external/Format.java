/* Stand-in for media2-exoplayer's Format, with the two members unnamed/BaseRenderer uses (the served
   AAR's Format is final and has neither): m, the subsample offset in microseconds, and i(long), a copy
   with another subsample offset. */
package androidx.media2.exoplayer.external;

public final class Format {
    public final long m;

    public Format(long subsampleOffsetUs) {
        this.m = subsampleOffsetUs;
    }

    public Format i(long subsampleOffsetUs) {
        return new Format(subsampleOffsetUs);
    }
}
