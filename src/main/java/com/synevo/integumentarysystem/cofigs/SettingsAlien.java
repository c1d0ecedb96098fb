package com.synevo.integumentarysystem.cofigs;

/**
 * App-wide settings with their built-in values. SplashActivity's remote settings replace most of
 * them at start; the adapters and guide screens read them when they need them.
 */
public class SettingsAlien {

    // Where SplashActivity fetches the remote ad settings from.
    public static String URL_SETTINGS = "https://ads-config.example/";

    // "1": the guides are JSON data shown as given; any other value: their descriptions are HTML.
    public static String JSON_OR_API_MODE = "1";
    public static String ON_OFF_ADS = "1";
    public static String ON_OFF_TIMER_SPLASH = "1";

    public static String STATUS_APP = "0";
    public static String LINK_REDIRECT = "";
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String MAIN_ADS_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_BANNER = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";
    public static int INTERVAL = 3;
    public static String HIGH_PAYING_KEYWORD1 = "skin";
    public static String HIGH_PAYING_KEYWORD2 = "hair";
    public static String HIGH_PAYING_KEYWORD3 = "nails";
    public static String HIGH_PAYING_KEYWORD4 = "dermatology";
    public static String HIGH_PAYING_KEYWORD5 = "health";
    public static String ADMOB_NATIVE = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_OPENADS = "ca-app-pub-3940256099942544/3419835294";

    // SIZE_NATIVE "1" picks the small ad format; the AdMob native also needs STROKE_LINE_NATIVE_ADS
    // "1".
    public static String SIZE_NATIVE = "1";
    public static String STROKE_LINE_NATIVE_ADS = "1";
    public static String NATIVE_ADS_COLOR = "#F5F5F5";
}
