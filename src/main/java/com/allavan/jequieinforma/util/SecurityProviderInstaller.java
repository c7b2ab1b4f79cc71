/*
 * Asks Google Play services to install or update the device's security provider through
 * ProviderInstaller.installIfNeeded, using the context given at construction. The call blocks
 * until it finishes. A repairable Play services error is swallowed, and missing Play services is
 * only logged, so neither failure reaches the caller.
 */
package com.allavan.jequieinforma.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class SecurityProviderInstaller {
    private final Context appContext;

    public SecurityProviderInstaller(Context context) {
        this.appContext = context;
    }

    public final void installSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(this.appContext);
        } catch (GooglePlayServicesRepairableException unused) {
            // repairable errors are ignored
        } catch (GooglePlayServicesNotAvailableException unused2) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }
}
