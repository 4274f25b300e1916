// Stand-in for the ad SDK's MobileAds, which no registry serves: it starts nothing and calls no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike real initialization.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
