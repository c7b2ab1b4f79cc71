package com.allavan.jequieinforma

import com.google.android.gms.ads.z.b
import com.google.android.gms.ads.z.c

/**
 * Stateless singleton whose callback ignores the status it receives, null included.
 */
internal object AdsInitializationListener: c {
    override fun a(status: b?) {
        // Nothing to do once initialization completes
    }
}
