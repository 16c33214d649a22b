package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. No ad service is reached: the stand-in ads are blank.
 */
public class AdRequest {

    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
