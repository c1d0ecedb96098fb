package com.synevo.integumentarysystem;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int andexo_aspect_ratio = 2130968671;
        public static final int andexo_full_screen = 2130968672;
        public static final int andexo_play_when_ready = 2130968673;
        public static final int andexo_resize_mode = 2130968674;
        public static final int andexo_show_controller = 2130968675;
        public static final int fullscreenBackgroundColor = 2130969125;
        public static final int fullscreenTextColor = 2130969126;
    }
  
  
    public static final class color {
        private color() {}

        public static final int aqua = 2131099701;
        public static final int black = 2131099706;
        public static final int blackTransparent = 2131099707;
        public static final int black_overlay = 2131099708;
        public static final int blue = 2131099709;
        public static final int clock = 2131099726;
        public static final int colorAccent = 2131099727;
        public static final int colorPrimary = 2131099728;
        public static final int colorPrimaryDark = 2131099729;
        public static final int divider = 2131099783;
        public static final int folder = 2131099788;
        public static final int fuchsia = 2131099791;
        public static final int gnt_ad_green = 2131099792;
        public static final int gnt_black = 2131099793;
        public static final int gnt_blue = 2131099794;
        public static final int gnt_gray = 2131099795;
        public static final int gnt_green = 2131099796;
        public static final int gnt_outline = 2131099797;
        public static final int gnt_red = 2131099798;
        public static final int gnt_test_background_color = 2131099799;
        public static final int gnt_test_background_color_2 = 2131099800;
        public static final int gnt_white = 2131099801;
        public static final int gray = 2131099802;
        public static final int green = 2131099803;
        public static final int home = 2131099806;
        public static final int light_blue_600 = 2131099807;
        public static final int light_blue_900 = 2131099808;
        public static final int light_blue_A200 = 2131099809;
        public static final int light_blue_A400 = 2131099810;
        public static final int lime = 2131099811;
        public static final int maroon = 2131100139;
        public static final int menu = 2131100244;
        public static final int native_color = 2131100303;
        public static final int navy = 2131100308;
        public static final int olive = 2131100312;
        public static final int purple = 2131100322;
        public static final int red = 2131100323;
        public static final int silver = 2131100330;
        public static final int teal = 2131100337;
        public static final int toolbarTransparent = 2131100338;
        public static final int transparent = 2131100341;
        public static final int white = 2131100342;
        public static final int yellow = 2131100343;
    }
  
  
    public static final class dimen {
        private dimen() {}

        public static final int global_margin = 2131165379;
        public static final int global_margin_extra = 2131165380;
        public static final int global_margin_middle = 2131165381;
        public static final int global_margin_x_extra = 2131165382;
        public static final int global_margin_x_small = 2131165383;
        public static final int global_padding = 2131165384;
        public static final int global_padding_2x_extra = 2131165385;
        public static final int global_padding_3x_extra = 2131165386;
        public static final int global_padding_4x_extra = 2131165387;
        public static final int global_padding_extra = 2131165388;
        public static final int global_padding_middle = 2131165389;
        public static final int global_padding_small = 2131165390;
        public static final int global_padding_x_extra = 2131165391;
        public static final int global_padding_x_small = 2131165392;
        public static final int player_base_height = 2131165857;
        public static final int player_controller_base_height = 2131165858;
    }
  
  
    public static final class drawable {
        private drawable() {}

        public static final int afradev_icon = 2131230845;
        public static final int bt_yellow = 2131230973;
        public static final int bt_yellow2 = 2131230974;
        public static final int bt_yellow3 = 2131230975;
        public static final int bt_yellow4 = 2131230976;
        public static final int button_hover = 2131230985;
        public static final int ic_baseline_apps_24 = 2131231052;
        public static final int ic_baseline_arrow_back_24 = 2131231053;
        public static final int ic_baseline_arrow_back_24x = 2131231054;
        public static final int ic_baseline_category_24 = 2131231055;
        public static final int ic_baseline_close_24 = 2131231056;
        public static final int ic_baseline_favorite_24 = 2131231057;
        public static final int ic_baseline_favorite_24_black = 2131231058;
        public static final int ic_baseline_favorite_24_trans = 2131231059;
        public static final int ic_baseline_favorite_24_white = 2131231060;
        public static final int ic_baseline_format_list_bulleted_24 = 2131231061;
        public static final int ic_baseline_list_24 = 2131231062;
        public static final int ic_baseline_more_vert_24 = 2131231063;
        public static final int ic_baseline_privacy_tip_24 = 2131231064;
        public static final int ic_baseline_search_24 = 2131231065;
        public static final int ic_baseline_search_24_black = 2131231066;
        public static final int ic_baseline_settings_24 = 2131231067;
        public static final int ic_baseline_share_24 = 2131231068;
        public static final int ic_baseline_star_half_24 = 2131231069;
        public static final int ic_baseline_update_24 = 2131231070;
        public static final int ic_favorite_border_black_24dp = 2131231072;
        public static final int ic_favorite_border_black_24dp_black = 2131231073;
        public static final int ic_favorite_border_black_24dp_trans = 2131231074;
        public static final int ic_fullscreen_black_24dp = 2131231075;
        public static final int ic_fullscreen_exit_black_24dp = 2131231076;
        public static final int ic_launcher_background = 2131231078;
        public static final int ic_launcher_foreground = 2131231079;
        public static final int ic_replay_black_24dp = 2131231087;
        public static final int item_bg = 2131231088;
        public static final int loading = 2131231089;
        public static final int round_ads = 2131231160;
        public static final int round_black = 2131231161;
        public static final int shape_border = 2131231162;
        public static final int shape_shadow = 2131231163;
        public static final int splash = 2131231164;
    }
  
  
    public static final class font {
        private font() {}

        public static final int app_font = 2131296256;
        public static final int app_font_number = 2131296257;
        public static final int iran_sans_light = 2131296258;
        public static final int iran_sans_light_fa_num = 2131296259;
    }
  
  
    public static final class id {
        private id() {}

        public static final int Fill = 2131361797;
        public static final int Fit = 2131361798;
        public static final int Zoom = 2131361808;
        public static final int andExoPlayerView = 2131361932;
        public static final int appCompatButton_try_again = 2131361937;
        public static final int aspect_16_9 = 2131361958;
        public static final int aspect_1_1 = 2131361959;
        public static final int aspect_4_3 = 2131361960;
        public static final int aspect_match = 2131361961;
        public static final int aspect_mp3 = 2131361962;
        public static final int bg = 2131361977;
        public static final int cdDetail = 2131361996;
        public static final int cdStart = 2131361997;
        public static final int cd_more = 2131361998;
        public static final int container_fullscreen = 2131362021;
        public static final int container_play = 2131362022;
        public static final int exo_duration = 2131362087;
        public static final int exo_enter_fullscreen = 2131362088;
        public static final int exo_exit_fullscreen = 2131362090;
        public static final int exo_pause = 2131362096;
        public static final int exo_play = 2131362097;
        public static final int exo_position = 2131362098;
        public static final int fl_adplaceholder = 2131362128;
        public static final int frame_container = 2131362133;
        public static final int fullscreen_button = 2131362135;
        public static final int imageButton = 2131362162;
        public static final int imageButton2 = 2131362163;
        public static final int imageButton3 = 2131362164;
        public static final int imageView = 2131362165;
        public static final int imageView2 = 2131362166;
        public static final int imageView3 = 2131362167;
        public static final int imageView4 = 2131362168;
        public static final int imageView5 = 2131362169;
        public static final int imgBguide = 2131362171;
        public static final int imgCategory = 2131362172;
        public static final int imgDetail = 2131362173;
        public static final int imgFav = 2131362174;
        public static final int imgGuide = 2131362175;
        public static final int imgMore = 2131362176;
        public static final int landscape_fullscreen_checkbox = 2131362190;
        public static final int layBanner = 2131362191;
        public static final int layCategory = 2131362192;
        public static final int layGuide = 2131362193;
        public static final int layYT = 2131362194;
        public static final int layout = 2131362195;
        public static final int linearLayoutLoading = 2131362203;
        public static final int linearLayoutRetry = 2131362204;
        public static final int menu_exit = 2131362234;
        public static final int menu_rate = 2131362235;
        public static final int menu_search = 2131362236;
        public static final int menu_share = 2131362237;
        public static final int menu_update = 2131362238;
        public static final int native_ad_container = 2131362276;
        public static final int other_views = 2131362302;
        public static final int pgBar = 2131362317;
        public static final int player = 2131362320;
        public static final int progressBar = 2131362324;
        public static final int progressBar2 = 2131362325;
        public static final int recguide = 2131362330;
        public static final int root = 2131362342;
        public static final int search = 2131362355;
        public static final int simpleExoPlayerView = 2131362379;
        public static final int tabContainer = 2131362418;
        public static final int tabImageView = 2131362419;
        public static final int tabLayout = 2131362420;
        public static final int tabTextView = 2131362422;
        public static final int textView = 2131362443;
        public static final int textView2 = 2131362444;
        public static final int textView3 = 2131362445;
        public static final int textView4 = 2131362446;
        public static final int textView5 = 2131362447;
        public static final int toolbar = 2131362464;
        public static final int txtCate = 2131362476;
        public static final int txtCategory = 2131362477;
        public static final int txtDescription = 2131362478;
        public static final int txtMore = 2131362479;
        public static final int txtPDF = 2131362480;
        public static final int txtPercent = 2131362481;
        public static final int txtTitle = 2131362482;
        public static final int txtTopVid = 2131362483;
        public static final int viewPager = 2131362491;
        public static final int webPrivacy = 2131362500;
        public static final int webviewGuide = 2131362501;
    }
  
  
    public static final class layout {
        private layout() {}

        public static final int activity_category = 2131558428;
        public static final int activity_details = 2131558429;
        public static final int activity_dummy_video = 2131558430;
        public static final int activity_exit = 2131558431;
        public static final int activity_main = 2131558434;
        public static final int activity_pdfactivity = 2131558435;
        public static final int activity_search = 2131558436;
        public static final int activity_splash = 2131558437;
        public static final int activity_youtube = 2131558438;
        public static final int custom_tab = 2131558461;
        public static final int fragment_category = 2131558484;
        public static final int fragment_privacy = 2131558485;
        public static final int fragment_recent = 2131558486;
        public static final int item_category = 2131558488;
        public static final int item_guide = 2131558489;
        public static final int item_more = 2131558490;
        public static final int item_native_admob = 2131558491;
        public static final int layout_player_base = 2131558492;
        public static final int layout_player_loading = 2131558493;
        public static final int layout_player_retry = 2131558494;
        public static final int layout_progressbar = 2131558495;
        public static final int video_player_exo_controllers = 2131558605;
    }
  
  
    public static final class menu {
        private menu() {}

        public static final int menu_main = 2131689473;
        public static final int menu_search = 2131689474;
        public static final int menu_search_main = 2131689475;
    }
  
  
     public static final class mipmap {
         private mipmap() {}

         public static final int ic_launcher = 2131755008;
         public static final int ic_launcher_foreground = 2131755009;
         public static final int ic_launcher_round = 2131755010;
     }
   
  

    public static final class string {
        private string() {}

        public static final int ad_attribution = 2131951643;
        public static final int admobappid = 2131951644;
        public static final int app_name = 2131951700;
        public static final int charA0 = 2131951712;
        public static final int description_app = 2131951738;
        public static final int dummy_button = 2131951739;
        public static final int dummy_content = 2131951740;
        public static final int enter_fullscreen = 2131951741;
        public static final int error_player = 2131951744;
        public static final int exitapp = 2131951745;
        public static final int finish = 2131951793;
        public static final int fullscreen_tutorial = 2131951794;
        public static final int hello_blank_fragment = 2131951795;
        public static final int landscape_fullscreen = 2131951799;
        public static final int menu_item_close = 2131951839;
        public static final int menu_item_rate = 2131951840;
        public static final int menu_item_seting = 2131951841;
        public static final int menu_item_title = 2131951842;
        public static final int menu_item_update = 2131951843;
        public static final int open = 2131951908;
        public static final int recent_guide = 2131951915;
        public static final int sdk_key_applovin = 2131951923;
        public static final int shareit = 2131951925;
        public static final int title_activity_fullscreen = 2131951928;
        public static final int title_app = 2131951929;
        public static final int title_retry = 2131951930;
        public static final int track_selection_title = 2131951931;
    }
  
  
    public static final class style {
        private style() {}

        public static final int AppSaa = 2132017192;
        public static final int AppSaa_Fullscreen = 2132017193;
        public static final int AppTheme = 2132017194;
        public static final int AppTheme2 = 2132017200;
        public static final int AppTheme_AdAttribution = 2132017195;
        public static final int AppTheme_AppBarOverlay = 2132017196;
        public static final int AppTheme_Button = 2132017197;
        public static final int AppTheme_NoActionBar = 2132017198;
        public static final int AppTheme_PopupOverlay = 2132017199;
        public static final int SeekBarColor = 2132017558;
        public static final int ThemeOverlay_PremiumGuideJsonV1_FullscreenContainer = 2132017935;
        public static final int Widget_AppSaa_ActionBar_Fullscreen = 2132018009;
        public static final int Widget_AppSaa_ButtonBar_Fullscreen = 2132018010;
    }
  
  
    public static final class styleable {
        private styleable() {}

        public static final int[] AndExoPlayerView = {
            2130968671, 2130968672, 2130968673, 2130968674,
            2130968675
        };

        public static final int AndExoPlayerView_andexo_aspect_ratio = 0;
        public static final int AndExoPlayerView_andexo_full_screen = 1;
        public static final int AndExoPlayerView_andexo_play_when_ready = 2;
        public static final int AndExoPlayerView_andexo_resize_mode = 3;
        public static final int AndExoPlayerView_andexo_show_controller = 4;

        public static final int[] FullscreenAttrs = {
            2130969125, 2130969126
        };

        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
    }
  
  
    public static final class xml {
        private xml() {}

        public static final int provider_paths = 2132148225;
    }
}
