// Stand-in for the ads library, which no registry here serves: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * initialize calls back at once with an empty status; the library first starts the SDK.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /** There is nothing to start, so the listener is told at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** With no ad server there is nothing to hand the configuration to. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
