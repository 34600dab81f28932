/*
 * Supplies a shared Consumer of nullable strings that discards every value.
 */
package com.pelbezo.kunicam.activity

import unnamed.Consumer

internal object NoOpStringConsumer : Consumer<String?> {
        override fun accept(str: String?) {
            // do nothing
        }
    }
