// Stand-in for the ad library com.aliendroid.alienads, which no registry here serves: each banner
// call puts one plain view naming the call into the layout it is handed.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AliendroidBanner {

    static void show(Activity activity, RelativeLayout layout, String call) {
        TextView ad = new TextView(activity);
        ad.setText(call);
        layout.removeAllViews();
        layout.addView(ad);
    }

    /**
     * Every argument except the activity and the layout is ignored, so no id, backup choice or
     * keyword changes what appears in the layout.
     */
    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        show(activity, layout, "SmallBannerAdmob");
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerApplovinMax");
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerApplovinDis");
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerStartApp");
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerIron");
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerFAN");
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerGoogleAds");
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layout, String selectBackup, String idBanner, String idBackup) {
        show(activity, layout, "SmallBannerUnity");
    }
}
