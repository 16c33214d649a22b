package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: the callbacks an ad reports through.
 */
public abstract class AdListener {

    /** Loaded. */
    public void a() {
    }

    /** Failed to load. */
    public void a(int errorCode) {
    }

    /** Opened. */
    public void b() {
    }

    /** Closed. */
    public void c() {
    }

    /** Left the application. */
    public void d() {
    }
}
