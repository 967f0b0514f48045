// Stand-in for Google Mobile Ads' listener, which no registry here serves. As no ad is ever
// served, the stand-ins never call it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
