package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. No ad service is reached: the stand-in ads are blank.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
