package com.google.firebase;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130837667;
        public static final int fontProviderAuthority = 2130837669;
        public static final int fontProviderCerts = 2130837670;
        public static final int fontProviderFetchStrategy = 2130837671;
        public static final int fontProviderFetchTimeout = 2130837672;
        public static final int fontProviderPackage = 2130837673;
        public static final int fontProviderQuery = 2130837674;
        public static final int fontStyle = 2130837675;
        public static final int fontWeight = 2130837677;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968679;
        public static final int notification_icon_bg_color = 2130968680;
        public static final int notification_material_background_media_default_color = 2130968681;
        public static final int primary_text_default_material_dark = 2130968686;
        public static final int ripple_material_light = 2130968691;
        public static final int secondary_text_default_material_dark = 2130968692;
        public static final int secondary_text_default_material_light = 2130968693;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034206;
        public static final int compat_button_inset_vertical_material = 2131034207;
        public static final int compat_button_padding_horizontal_material = 2131034208;
        public static final int compat_button_padding_vertical_material = 2131034209;
        public static final int compat_control_corner_material = 2131034210;
        public static final int notification_action_icon_size = 2131034236;
        public static final int notification_action_text_size = 2131034237;
        public static final int notification_big_circle_margin = 2131034238;
        public static final int notification_content_margin_start = 2131034239;
        public static final int notification_large_icon_height = 2131034240;
        public static final int notification_large_icon_width = 2131034241;
        public static final int notification_main_column_padding_top = 2131034242;
        public static final int notification_media_narrow_margin = 2131034243;
        public static final int notification_right_icon_size = 2131034244;
        public static final int notification_right_side_padding_top = 2131034245;
        public static final int notification_small_icon_background_padding = 2131034246;
        public static final int notification_small_icon_size_as_large = 2131034247;
        public static final int notification_subtext_size = 2131034248;
        public static final int notification_top_pad = 2131034249;
        public static final int notification_top_pad_large_text = 2131034250;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099844;
        public static final int notification_bg = 2131099845;
        public static final int notification_bg_low = 2131099846;
        public static final int notification_bg_low_normal = 2131099847;
        public static final int notification_bg_low_pressed = 2131099848;
        public static final int notification_bg_normal = 2131099849;
        public static final int notification_bg_normal_pressed = 2131099850;
        public static final int notification_icon_background = 2131099851;
        public static final int notification_template_icon_bg = 2131099852;
        public static final int notification_template_icon_low_bg = 2131099853;
        public static final int notification_tile_bg = 2131099854;
        public static final int notify_panel_notification_icon_bg = 2131099855;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165191;
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165231;
        public static final int blocking = 2131165238;
        public static final int cancel_action = 2131165249;
        public static final int chronometer = 2131165262;
        public static final int end_padder = 2131165328;
        public static final int forever = 2131165345;
        public static final int icon = 2131165409;
        public static final int icon_group = 2131165410;
        public static final int info = 2131165416;
        public static final int italic = 2131165418;
        public static final int line1 = 2131165443;
        public static final int line3 = 2131165444;
        public static final int media_actions = 2131165451;
        public static final int normal = 2131165465;
        public static final int notification_background = 2131165466;
        public static final int notification_main_column = 2131165467;
        public static final int notification_main_column_container = 2131165468;
        public static final int right_icon = 2131165503;
        public static final int right_side = 2131165504;
        public static final int status_bar_latest_event_content = 2131165550;
        public static final int text = 2131165566;
        public static final int text2 = 2131165567;
        public static final int time = 2131165576;
        public static final int title = 2131165577;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int google_play_services_version = 2131230724;
        public static final int status_bar_notification_info_maxnum = 2131230725;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131296336;
        public static final int notification_action_tombstone = 2131296337;
        public static final int notification_media_action = 2131296338;
        public static final int notification_media_cancel_action = 2131296339;
        public static final int notification_template_big_media = 2131296340;
        public static final int notification_template_big_media_custom = 2131296341;
        public static final int notification_template_big_media_narrow = 2131296342;
        public static final int notification_template_big_media_narrow_custom = 2131296343;
        public static final int notification_template_custom_big = 2131296344;
        public static final int notification_template_icon_group = 2131296345;
        public static final int notification_template_lines_media = 2131296346;
        public static final int notification_template_media = 2131296347;
        public static final int notification_template_media_custom = 2131296348;
        public static final int notification_template_part_chronometer = 2131296349;
        public static final int notification_template_part_time = 2131296350;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131427399;
        public static final int status_bar_notification_info_overflow = 2131427470;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493115;
        public static final int TextAppearance_Compat_Notification_Info = 2131493116;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493117;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493118;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493119;
        public static final int TextAppearance_Compat_Notification_Media = 2131493120;
        public static final int TextAppearance_Compat_Notification_Time = 2131493121;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493122;
        public static final int TextAppearance_Compat_Notification_Title = 2131493123;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493124;
        public static final int Widget_Compat_NotificationActionContainer = 2131493233;
        public static final int Widget_Compat_NotificationActionText = 2131493234;

        private style() {
        }
    }

    public static final class styleable {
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130837669, 2130837670, 2130837671, 2130837672, 2130837673, 2130837674};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837667, 2130837675, 2130837676, 2130837677, 2130837873};

        private styleable() {
        }
    }
}
