/*
 * Stand-in for the Audience Network banner sizes (an ad service, not rebuilt here).
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
