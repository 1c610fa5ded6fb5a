/*
 * Stand-in for the Audience Network error type (an ad service, not rebuilt here).
 */
package com.facebook.ads;

public final class AdError {

    private AdError() {
    }
}
