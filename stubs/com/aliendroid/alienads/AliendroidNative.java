// Stand-in for the ad library com.aliendroid.alienads, which no registry here serves: each native
// ad call puts one plain view naming the call into the layout it is handed.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AliendroidNative {

    public static void MediumNative(Activity activity, RelativeLayout layout, String selectBackup, String idNative, String idBackup,
                                    String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        AliendroidBanner.show(activity, layout, "MediumNative");
    }

    public static void SmallNativeAdmob(Activity activity, RelativeLayout layout, String selectBackup, String idNative, String idBackup,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        AliendroidBanner.show(activity, layout, "SmallNativeAdmob");
    }

    public static void SmallNativeMax(Activity activity, RelativeLayout layout, String selectBackup, String idNative, String idBackup) {
        AliendroidBanner.show(activity, layout, "SmallNativeMax");
    }

    public static void MediumNativeMax(Activity activity, RelativeLayout layout, String selectBackup, String idNative, String idBackup) {
        AliendroidBanner.show(activity, layout, "MediumNativeMax");
    }
}
