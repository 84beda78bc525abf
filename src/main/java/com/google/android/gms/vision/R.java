package com.google.android.gms.vision;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int adSize = 2130772006;
        public static final int adSizes = 2130772007;
        public static final int adUnitId = 2130772008;
        public static final int ambientEnabled = 2130772045;
        public static final int cameraBearing = 2130772030;
        public static final int cameraTargetLat = 2130772031;
        public static final int cameraTargetLng = 2130772032;
        public static final int cameraTilt = 2130772033;
        public static final int cameraZoom = 2130772034;
        public static final int circleCrop = 2130772028;
        public static final int imageAspectRatio = 2130772027;
        public static final int imageAspectRatioAdjust = 2130772026;
        public static final int liteMode = 2130772035;
        public static final int mapType = 2130772029;
        public static final int uiCompass = 2130772036;
        public static final int uiMapToolbar = 2130772044;
        public static final int uiRotateGestures = 2130772037;
        public static final int uiScrollGestures = 2130772038;
        public static final int uiTiltGestures = 2130772039;
        public static final int uiZoomControls = 2130772040;
        public static final int uiZoomGestures = 2130772041;
        public static final int useViewLifecycle = 2130772042;
        public static final int zOrderOnTop = 2130772043;

        public attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131492882;
        public static final int common_signin_btn_dark_text_default = 2131492883;
        public static final int common_signin_btn_dark_text_disabled = 2131492884;
        public static final int common_signin_btn_dark_text_focused = 2131492885;
        public static final int common_signin_btn_dark_text_pressed = 2131492886;
        public static final int common_signin_btn_default_background = 2131492887;
        public static final int common_signin_btn_light_text_default = 2131492888;
        public static final int common_signin_btn_light_text_disabled = 2131492889;
        public static final int common_signin_btn_light_text_focused = 2131492890;
        public static final int common_signin_btn_light_text_pressed = 2131492891;
        public static final int common_signin_btn_text_dark = 2131492934;
        public static final int common_signin_btn_text_light = 2131492935;

        public color() {
        }
    }

    public static final class drawable {
        public static final int cast_ic_notification_0 = 2130837563;
        public static final int cast_ic_notification_1 = 2130837564;
        public static final int cast_ic_notification_2 = 2130837565;
        public static final int cast_ic_notification_connecting = 2130837566;
        public static final int cast_ic_notification_on = 2130837567;
        public static final int common_full_open_on_phone = 2130837568;
        public static final int common_ic_googleplayservices = 2130837569;
        public static final int common_signin_btn_icon_dark = 2130837570;
        public static final int common_signin_btn_icon_disabled_dark = 2130837571;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837572;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837573;
        public static final int common_signin_btn_icon_disabled_light = 2130837574;
        public static final int common_signin_btn_icon_focus_dark = 2130837575;
        public static final int common_signin_btn_icon_focus_light = 2130837576;
        public static final int common_signin_btn_icon_light = 2130837577;
        public static final int common_signin_btn_icon_normal_dark = 2130837578;
        public static final int common_signin_btn_icon_normal_light = 2130837579;
        public static final int common_signin_btn_icon_pressed_dark = 2130837580;
        public static final int common_signin_btn_icon_pressed_light = 2130837581;
        public static final int common_signin_btn_text_dark = 2130837582;
        public static final int common_signin_btn_text_disabled_dark = 2130837583;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837584;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837585;
        public static final int common_signin_btn_text_disabled_light = 2130837586;
        public static final int common_signin_btn_text_focus_dark = 2130837587;
        public static final int common_signin_btn_text_focus_light = 2130837588;
        public static final int common_signin_btn_text_light = 2130837589;
        public static final int common_signin_btn_text_normal_dark = 2130837590;
        public static final int common_signin_btn_text_normal_light = 2130837591;
        public static final int common_signin_btn_text_pressed_dark = 2130837592;
        public static final int common_signin_btn_text_pressed_light = 2130837593;
        public static final int ic_plusone_medium_off_client = 2130837614;
        public static final int ic_plusone_small_off_client = 2130837615;
        public static final int ic_plusone_standard_off_client = 2130837616;
        public static final int ic_plusone_tall_off_client = 2130837617;
        public static final int powered_by_google_dark = 2130837631;
        public static final int powered_by_google_light = 2130837632;

        public drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131558423;
        public static final int adjust_width = 2131558424;
        public static final int cast_notification_id = 2131558404;
        public static final int hybrid = 2131558425;
        public static final int none = 2131558415;
        public static final int normal = 2131558411;
        public static final int satellite = 2131558426;
        public static final int terrain = 2131558427;
        public static final int wrap_content = 2131558435;

        public id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427332;

        public integer() {
        }
    }

    public static final class raw {
        public static final int gtm_analytics = 2131099648;

        public raw() {
        }
    }

    public static final class string {
        public static final int accept = 2131165238;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165239;
        public static final int auth_google_play_services_client_google_display_name = 2131165240;
        public static final int cast_notification_connected_message = 2131165241;
        public static final int cast_notification_connecting_message = 2131165242;
        public static final int cast_notification_disconnect = 2131165243;
        public static final int common_android_wear_notification_needs_update_text = 2131165197;
        public static final int common_android_wear_update_text = 2131165198;
        public static final int common_android_wear_update_title = 2131165199;
        public static final int common_google_play_services_api_unavailable_text = 2131165200;
        public static final int common_google_play_services_enable_button = 2131165201;
        public static final int common_google_play_services_enable_text = 2131165202;
        public static final int common_google_play_services_enable_title = 2131165203;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165204;
        public static final int common_google_play_services_install_button = 2131165205;
        public static final int common_google_play_services_install_text_phone = 2131165206;
        public static final int common_google_play_services_install_text_tablet = 2131165207;
        public static final int common_google_play_services_install_title = 2131165208;
        public static final int common_google_play_services_invalid_account_text = 2131165209;
        public static final int common_google_play_services_invalid_account_title = 2131165210;
        public static final int common_google_play_services_needs_enabling_title = 2131165211;
        public static final int common_google_play_services_network_error_text = 2131165212;
        public static final int common_google_play_services_network_error_title = 2131165213;
        public static final int common_google_play_services_notification_needs_update_title = 2131165214;
        public static final int common_google_play_services_notification_ticker = 2131165215;
        public static final int common_google_play_services_sign_in_failed_text = 2131165216;
        public static final int common_google_play_services_sign_in_failed_title = 2131165217;
        public static final int common_google_play_services_unknown_issue = 2131165218;
        public static final int common_google_play_services_unsupported_text = 2131165219;
        public static final int common_google_play_services_unsupported_title = 2131165220;
        public static final int common_google_play_services_update_button = 2131165221;
        public static final int common_google_play_services_update_text = 2131165222;
        public static final int common_google_play_services_update_title = 2131165223;
        public static final int common_google_play_services_updating_text = 2131165224;
        public static final int common_google_play_services_updating_title = 2131165225;
        public static final int common_open_on_phone = 2131165226;
        public static final int common_signin_button_text = 2131165244;
        public static final int common_signin_button_text_long = 2131165245;
        public static final int create_calendar_message = 2131165246;
        public static final int create_calendar_title = 2131165247;
        public static final int decline = 2131165248;
        public static final int store_picture_message = 2131165266;
        public static final int store_picture_title = 2131165267;

        public string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131296478;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs;
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;

        static {
            AdsAttrs = new int[]{2130772006, 2130772007, 2130772008};
            LoadingImageView = new int[]{2130772026, 2130772027, 2130772028};
            MapAttrs = new int[]{2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035,
                    2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043,
                    2130772044, 2130772045};
        }

        public styleable() {
        }
    }
}
