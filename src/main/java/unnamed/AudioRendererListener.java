/*
 * Callbacks for audio renderer events, with EventDispatcher to deliver them on a chosen Handler's
 * thread. Each dispatch method does nothing when no listener was given. Otherwise it posts a task
 * that calls the matching listener method, so the arguments are captured at dispatch time and the
 * call happens later on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import androidx.media2.exoplayer.external.Format;

public interface AudioRendererListener {

    final class EventDispatcher {

        public final Handler handler;
        public final AudioRendererListener listener;

        /**
         * The handler is kept, through Assertions.e, only when a listener exists, and with a null
         * listener it stays null and unused because every dispatch checks the listener first.
         */
        public EventDispatcher(Handler handler, AudioRendererListener listener) {
            this.handler = listener != null ? Assertions.e(handler) : null;
            this.listener = listener;
        }

        public void dispatchAudioSessionId(final int audioSessionId) {
            if (listener != null) {
                handler.post(() -> listener.onAudioSessionId(audioSessionId));
            }
        }

        public void dispatchUnderrun(final int bufferSize, final long bufferSizeMs,
                                      final long elapsedSinceLastFeedMs) {
            if (listener != null) {
                handler.post(() -> listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs,
                        elapsedSinceLastFeedMs));
            }
        }


        public void dispatchDecoderInitialized(final String decoderName,
                                                final long initializedTimestampMs,
                                                final long initializationDurationMs) {
            if (listener != null) {
                handler.post(() -> listener.onAudioDecoderInitialized(decoderName,
                        initializedTimestampMs, initializationDurationMs));
            }
        }


        /**
         * decoderCounters.a() runs once on the calling thread, even with no listener, and again
         * inside the posted task just before onAudioEnabled.
         */
        public void dispatchAudioEnabled(final DecoderCounters decoderCounters) {
            decoderCounters.a();
            if (listener != null) {
                handler.post(() -> {
                    decoderCounters.a();
                    listener.onAudioEnabled(decoderCounters);
                });
            }
        }


        public void dispatchAudioDisabled(final DecoderCounters decoderCounters) {
            if (listener != null) {
                handler.post(() -> listener.onAudioDisabled(decoderCounters));
            }
        }

        public void dispatchInputFormatChanged(final Format format) {
            if (listener != null) {
                handler.post(() -> listener.onAudioInputFormatChanged(format));
            }
        }

    }

    /**
     * Listener methods run on the dispatcher's handler thread, in the order the dispatch calls
     * posted them.
     */
    void onAudioEnabled(DecoderCounters counters);


    void onAudioSessionId(int audioSessionId);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
                                   long initializationDurationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs,
                             long elapsedSinceLastFeedMs);

    void onAudioDisabled(DecoderCounters counters);

}
