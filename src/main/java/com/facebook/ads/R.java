package com.facebook.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130903074;
        public static final int adSizes = 2130903075;
        public static final int adUnitId = 2130903076;
        public static final int buttonSize = 2130903132;
        public static final int circleCrop = 2130903168;
        public static final int colorScheme = 2130903191;
        public static final int fastScrollEnabled = 2130903267;
        public static final int fastScrollHorizontalThumbDrawable = 2130903268;
        public static final int fastScrollHorizontalTrackDrawable = 2130903269;
        public static final int fastScrollVerticalThumbDrawable = 2130903270;
        public static final int fastScrollVerticalTrackDrawable = 2130903271;
        public static final int font = 2130903275;
        public static final int fontProviderAuthority = 2130903277;
        public static final int fontProviderCerts = 2130903278;
        public static final int fontProviderFetchStrategy = 2130903279;
        public static final int fontProviderFetchTimeout = 2130903280;
        public static final int fontProviderPackage = 2130903281;
        public static final int fontProviderQuery = 2130903282;
        public static final int fontStyle = 2130903283;
        public static final int fontWeight = 2130903285;
        public static final int imageAspectRatio = 2130903314;
        public static final int imageAspectRatioAdjust = 2130903315;
        public static final int layoutManager = 2130903338;
        public static final int reverseLayout = 2130903452;
        public static final int scopeUris = 2130903455;
        public static final int spanCount = 2130903484;
        public static final int stackFromEnd = 2130903490;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034178;
        public static final int common_google_signin_btn_text_dark_default = 2131034179;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034180;
        public static final int common_google_signin_btn_text_dark_focused = 2131034181;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034182;
        public static final int common_google_signin_btn_text_light = 2131034183;
        public static final int common_google_signin_btn_text_light_default = 2131034184;
        public static final int common_google_signin_btn_text_light_disabled = 2131034185;
        public static final int common_google_signin_btn_text_light_focused = 2131034186;
        public static final int common_google_signin_btn_text_light_pressed = 2131034187;
        public static final int common_google_signin_btn_tint = 2131034188;
        public static final int notification_action_color_filter = 2131034252;
        public static final int notification_icon_bg_color = 2131034253;
        public static final int notification_material_background_media_default_color = 2131034254;
        public static final int primary_text_default_material_dark = 2131034260;
        public static final int ripple_material_light = 2131034265;
        public static final int secondary_text_default_material_dark = 2131034266;
        public static final int secondary_text_default_material_light = 2131034267;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099742;
        public static final int compat_button_inset_vertical_material = 2131099743;
        public static final int compat_button_padding_horizontal_material = 2131099744;
        public static final int compat_button_padding_vertical_material = 2131099745;
        public static final int compat_control_corner_material = 2131099746;
        public static final int fastscroll_default_thickness = 2131099797;
        public static final int fastscroll_margin = 2131099798;
        public static final int fastscroll_minimum_range = 2131099799;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099807;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099808;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099809;
        public static final int notification_action_icon_size = 2131099858;
        public static final int notification_action_text_size = 2131099859;
        public static final int notification_big_circle_margin = 2131099860;
        public static final int notification_content_margin_start = 2131099861;
        public static final int notification_large_icon_height = 2131099862;
        public static final int notification_large_icon_width = 2131099863;
        public static final int notification_main_column_padding_top = 2131099864;
        public static final int notification_media_narrow_margin = 2131099865;
        public static final int notification_right_icon_size = 2131099866;
        public static final int notification_right_side_padding_top = 2131099867;
        public static final int notification_small_icon_background_padding = 2131099868;
        public static final int notification_small_icon_size_as_large = 2131099869;
        public static final int notification_subtext_size = 2131099870;
        public static final int notification_top_pad = 2131099871;
        public static final int notification_top_pad_large_text = 2131099872;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165306;
        public static final int common_google_signin_btn_icon_dark = 2131165307;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165308;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165309;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165310;
        public static final int common_google_signin_btn_icon_disabled = 2131165311;
        public static final int common_google_signin_btn_icon_light = 2131165312;
        public static final int common_google_signin_btn_icon_light_focused = 2131165313;
        public static final int common_google_signin_btn_icon_light_normal = 2131165314;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165315;
        public static final int common_google_signin_btn_text_dark = 2131165316;
        public static final int common_google_signin_btn_text_dark_focused = 2131165317;
        public static final int common_google_signin_btn_text_dark_normal = 2131165318;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165319;
        public static final int common_google_signin_btn_text_disabled = 2131165320;
        public static final int common_google_signin_btn_text_light = 2131165321;
        public static final int common_google_signin_btn_text_light_focused = 2131165322;
        public static final int common_google_signin_btn_text_light_normal = 2131165323;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165324;
        public static final int googleg_disabled_color_18 = 2131165360;
        public static final int googleg_standard_color_18 = 2131165361;
        public static final int notification_action_background = 2131165386;
        public static final int notification_bg = 2131165387;
        public static final int notification_bg_low = 2131165388;
        public static final int notification_bg_low_normal = 2131165389;
        public static final int notification_bg_low_pressed = 2131165390;
        public static final int notification_bg_normal = 2131165391;
        public static final int notification_bg_normal_pressed = 2131165392;
        public static final int notification_icon_background = 2131165393;
        public static final int notification_template_icon_bg = 2131165394;
        public static final int notification_template_icon_low_bg = 2131165395;
        public static final int notification_tile_bg = 2131165396;
        public static final int notify_panel_notification_icon_bg = 2131165397;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230727;
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int adjust_height = 2131230757;
        public static final int adjust_width = 2131230758;
        public static final int async = 2131230770;
        public static final int auto = 2131230771;
        public static final int blocking = 2131230789;
        public static final int button = 2131230799;
        public static final int cancel_action = 2131230801;
        public static final int center = 2131230805;
        public static final int chronometer = 2131230810;
        public static final int dark = 2131230835;
        public static final int end_padder = 2131230847;
        public static final int forever = 2131230884;
        public static final int icon = 2131230894;
        public static final int icon_group = 2131230895;
        public static final int icon_only = 2131230896;
        public static final int info = 2131230903;
        public static final int italic = 2131230905;
        public static final int item_touch_helper_previous_elevation = 2131230906;
        public static final int light = 2131230913;
        public static final int line1 = 2131230915;
        public static final int line3 = 2131230916;
        public static final int media_actions = 2131230921;
        public static final int none = 2131230934;
        public static final int normal = 2131230935;
        public static final int notification_background = 2131230936;
        public static final int notification_main_column = 2131230937;
        public static final int notification_main_column_container = 2131230938;
        public static final int radio = 2131230968;
        public static final int right_icon = 2131230980;
        public static final int right_side = 2131230981;
        public static final int standard = 2131231036;
        public static final int status_bar_latest_event_content = 2131231039;
        public static final int text = 2131231050;
        public static final int text2 = 2131231051;
        public static final int time = 2131231062;
        public static final int title = 2131231063;
        public static final int wide = 2131231086;
        public static final int wrap_content = 2131231089;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296264;
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427400;
        public static final int notification_action_tombstone = 2131427401;
        public static final int notification_media_action = 2131427402;
        public static final int notification_media_cancel_action = 2131427403;
        public static final int notification_template_big_media = 2131427404;
        public static final int notification_template_big_media_custom = 2131427405;
        public static final int notification_template_big_media_narrow = 2131427406;
        public static final int notification_template_big_media_narrow_custom = 2131427407;
        public static final int notification_template_custom_big = 2131427408;
        public static final int notification_template_icon_group = 2131427409;
        public static final int notification_template_lines_media = 2131427410;
        public static final int notification_template_media = 2131427411;
        public static final int notification_template_media_custom = 2131427412;
        public static final int notification_template_part_chronometer = 2131427413;
        public static final int notification_template_part_time = 2131427414;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131558470;
        public static final int common_google_play_services_enable_text = 2131558471;
        public static final int common_google_play_services_enable_title = 2131558472;
        public static final int common_google_play_services_install_button = 2131558473;
        public static final int common_google_play_services_install_text = 2131558474;
        public static final int common_google_play_services_install_title = 2131558475;
        public static final int common_google_play_services_notification_ticker = 2131558477;
        public static final int common_google_play_services_unknown_issue = 2131558478;
        public static final int common_google_play_services_unsupported_text = 2131558479;
        public static final int common_google_play_services_update_button = 2131558480;
        public static final int common_google_play_services_update_text = 2131558481;
        public static final int common_google_play_services_update_title = 2131558482;
        public static final int common_google_play_services_updating_text = 2131558483;
        public static final int common_google_play_services_wear_update_text = 2131558484;
        public static final int common_open_on_phone = 2131558485;
        public static final int common_signin_button_text = 2131558486;
        public static final int common_signin_button_text_long = 2131558487;
        public static final int fcm_fallback_notification_channel_label = 2131558524;
        public static final int s1 = 2131558543;
        public static final int s2 = 2131558544;
        public static final int s3 = 2131558545;
        public static final int s4 = 2131558546;
        public static final int s5 = 2131558547;
        public static final int s6 = 2131558548;
        public static final int status_bar_notification_info_overflow = 2131558551;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624236;
        public static final int TextAppearance_Compat_Notification_Info = 2131624237;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624238;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624239;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624240;
        public static final int TextAppearance_Compat_Notification_Media = 2131624241;
        public static final int TextAppearance_Compat_Notification_Time = 2131624242;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624243;
        public static final int TextAppearance_Compat_Notification_Title = 2131624244;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624245;
        public static final int Theme_IAPTheme = 2131624299;
        public static final int Widget_Compat_NotificationActionContainer = 2131624412;
        public static final int Widget_Compat_NotificationActionText = 2131624413;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130903284, R.attr.fontWeight, 2130903596};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

        private styleable() {
        }
    }
}
