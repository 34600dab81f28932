/*
 * Fills a reusable MediaCodec.CryptoInfo with subsample layout, key, IV and mode for encrypted
 * input. On SDK 24 and later it also sets the encrypt/skip block pattern through a nested holder
 * that reuses one Pattern object. configure must be called before getCryptoInfo is handed to a
 * codec.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public final PatternHolder patternHolder;
    /**
     * These fields point to the same arrays given to configure, so changing the caller's arrays
     * afterwards also changes what cryptoInfo holds.
     */
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] iv;

    public CryptoInfoHolder() {
        // The pattern holder exists only on SDK 24 and later. configure checks the same condition,
        // so the null holder on older releases is never used.
        this.patternHolder = StringUtil.SDK_INT >= 24 ? new PatternHolder(this.cryptoInfo) : null;
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    public void configure(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptedBlocks, int clearBlocks) {
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.iv = iv;
        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        this.cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;
        if (StringUtil.SDK_INT >= 24) {
            // encryptedBlocks and clearBlocks become the pattern's blocks-to-encrypt and
            // blocks-to-skip.
            PatternHolder.applyPattern(this.patternHolder, encryptedBlocks, clearBlocks);
        }
    }


    @TargetApi(24)
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // Starts as a zero pattern, and updatePattern later overwrites it in place.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public final void updatePattern(int blocksToEncrypt, int blocksToSkip) {
            // The pattern is reattached to cryptoInfo after each change, so the new values reach
            // the codec info.
            this.pattern.set(blocksToEncrypt, blocksToSkip);
            this.cryptoInfo.setPattern(this.pattern);
        }

        public static void applyPattern(PatternHolder thisRef, int blocksToEncrypt, int blocksToSkip) {
            thisRef.updatePattern(blocksToEncrypt, blocksToSkip);
        }
    }
}
