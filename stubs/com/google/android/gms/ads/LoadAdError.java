// Stand-in for the ads library, which no registry here serves: no ad server is reached.
package com.google.android.gms.ads;

/**
 * Holds no response info, unlike the library's LoadAdError.
 */
public final class LoadAdError extends AdError {
}
