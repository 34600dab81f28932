/*
 * Supplies a shared camera shutter callback that ignores each shutter event.
 */
package com.pelbezo.kunicam.activity

import android.hardware.Camera

internal object NoOpShutterCallback : Camera.ShutterCallback {
        override fun onShutter() {
            // do nothing
        }
    }
