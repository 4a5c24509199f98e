package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service, which is not rebuilt here: since no ad ever shows, no
 * ad is ever closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
