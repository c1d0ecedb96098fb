// Stand-in for the ad library com.aliendroid.alienads, which no registry here serves: an
// interstitial shows nothing.
package com.aliendroid.alienads;

import android.app.Activity;

public class AliendroidIntertitial {

    /**
     * Every method here has an empty body, so the ids, the backup choice and the interval have no
     * effect, and nothing in a test can show that an interstitial was requested.
     */
    public static void ShowIntertitialAdmob(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackup, String idIntertitial, String idBackup, int interval) {
    }
}
