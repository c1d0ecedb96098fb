// Stand-in for the ad library com.aliendroid.alienads, which no registry here serves: each banner
// call puts one plain view naming the call into the layout it is handed.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AliendroidMediumBanner {

    /**
     * These calls go through AliendroidBanner.show, so a medium banner replaces the layout's views
     * just as a small one does, and only its name tells the two apart.
     */
    public static void MediumBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerApplovinDis");
    }

    public static void MediumBannerIron(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerIron");
    }

    public static void MediumBannerUnity(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerUnity");
    }

    public static void MediumBannerStartApp(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerStartApp");
    }

    public static void MediumBannerFAN(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerFAN");
    }

    public static void MediumBannerGoogleAds(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumBannerGoogleAds");
    }
}
