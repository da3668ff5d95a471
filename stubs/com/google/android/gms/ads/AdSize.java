// Stand-in for Google Mobile Ads' banner sizes: the smart banner alone.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
