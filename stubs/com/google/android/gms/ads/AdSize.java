// A stand-in for the Google Mobile Ads SDK, which is not served here: the banner size, with nothing in it.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
