// Stand-in for the Google Mobile Ads SDK's MobileAds. No ads are served here, so there is nothing
// to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
