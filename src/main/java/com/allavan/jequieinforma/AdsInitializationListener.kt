/*
 * Provides one shared listener for the ads SDK initialization result; it ignores the status it is
 * handed.
 */
package com.allavan.jequieinforma

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object AdsInitializationListener: OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus?) {
        // Nothing to do once initialization completes
    }
}
