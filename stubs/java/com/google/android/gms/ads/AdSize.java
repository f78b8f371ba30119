// Stand-in for Mobile Ads' com.google.android.gms.ads.AdSize (Play services ads is not served here).
// Written from this project's callers.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height here; the library's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
