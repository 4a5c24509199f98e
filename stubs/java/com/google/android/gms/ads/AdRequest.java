package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service, which is not rebuilt here: a request that carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
