// Stand-in for the ad library com.aliendroid.alienads, which no registry here serves: an open ad
// shows nothing.
package com.aliendroid.alienads;

public class AlienOpenAds {

    public static void LoadOpenAds(String idOpenAds) {
    }
}
