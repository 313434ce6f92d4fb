package com.bytedance.common.utility;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int alpha = 0x7f040031;

    public static int font = 0x7f040212;

    public static int fontProviderAuthority = 0x7f040214;

    public static int fontProviderCerts = 0x7f040215;

    public static int fontProviderFetchStrategy = 0x7f040217;

    public static int fontProviderFetchTimeout = 0x7f040218;

    public static int fontProviderPackage = 0x7f040219;

    public static int fontProviderQuery = 0x7f04021a;

    public static int fontProviderSystemFontFamily = 0x7f04021b;

    public static int fontStyle = 0x7f04021c;

    public static int fontVariationSettings = 0x7f04021d;

    public static int fontWeight = 0x7f04021e;

    public static int ttcIndex = 0x7f040505;

    private attr() {
    }
  }

  public static final class bool {
    public static int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {
    }
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 0x7f060055;

    public static int androidx_core_secondary_text_default_material_light = 0x7f060056;

    public static int notification_action_color_filter = 0x7f060460;

    public static int notification_icon_bg_color = 0x7f060461;

    public static int ripple_material_light = 0x7f0604b4;

    public static int secondary_text_default_material_light = 0x7f0604da;

    private color() {
    }
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f070057;

    public static int compat_button_inset_vertical_material = 0x7f070058;

    public static int compat_button_padding_horizontal_material = 0x7f070059;

    public static int compat_button_padding_vertical_material = 0x7f07005a;

    public static int compat_control_corner_material = 0x7f07005b;

    public static int compat_notification_large_icon_max_height = 0x7f07005c;

    public static int compat_notification_large_icon_max_width = 0x7f07005d;

    public static int mohist_utility_large_pad_min_height = 0x7f0703f8;

    public static int mohist_utility_large_pad_min_width = 0x7f0703f9;

    public static int notification_action_icon_size = 0x7f0704c0;

    public static int notification_action_text_size = 0x7f0704c1;

    public static int notification_big_circle_margin = 0x7f0704c2;

    public static int notification_content_margin_start = 0x7f0704c3;

    public static int notification_large_icon_height = 0x7f0704c4;

    public static int notification_large_icon_width = 0x7f0704c5;

    public static int notification_main_column_padding_top = 0x7f0704c6;

    public static int notification_media_narrow_margin = 0x7f0704c7;

    public static int notification_right_icon_size = 0x7f0704c8;

    public static int notification_right_side_padding_top = 0x7f0704c9;

    public static int notification_small_icon_background_padding = 0x7f0704ca;

    public static int notification_small_icon_size_as_large = 0x7f0704cb;

    public static int notification_subtext_size = 0x7f0704cc;

    public static int notification_top_pad = 0x7f0704cd;

    public static int notification_top_pad_large_text = 0x7f0704ce;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f08024b;

    public static int notification_bg = 0x7f08024c;

    public static int notification_bg_low = 0x7f08024d;

    public static int notification_bg_low_normal = 0x7f08024e;

    public static int notification_bg_low_pressed = 0x7f08024f;

    public static int notification_bg_normal = 0x7f080250;

    public static int notification_bg_normal_pressed = 0x7f080251;

    public static int notification_icon_background = 0x7f080252;

    public static int notification_template_icon_bg = 0x7f080254;

    public static int notification_template_icon_low_bg = 0x7f080255;

    public static int notification_tile_bg = 0x7f080256;

    public static int notify_panel_notification_icon_bg = 0x7f080257;

    private drawable() {
    }
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f090010;

    public static int accessibility_custom_action_0 = 0x7f090011;

    public static int accessibility_custom_action_1 = 0x7f090012;

    public static int accessibility_custom_action_10 = 0x7f090013;

    public static int accessibility_custom_action_11 = 0x7f090014;

    public static int accessibility_custom_action_12 = 0x7f090015;

    public static int accessibility_custom_action_13 = 0x7f090016;

    public static int accessibility_custom_action_14 = 0x7f090017;

    public static int accessibility_custom_action_15 = 0x7f090018;

    public static int accessibility_custom_action_16 = 0x7f090019;

    public static int accessibility_custom_action_17 = 0x7f09001a;

    public static int accessibility_custom_action_18 = 0x7f09001b;

    public static int accessibility_custom_action_19 = 0x7f09001c;

    public static int accessibility_custom_action_2 = 0x7f09001d;

    public static int accessibility_custom_action_20 = 0x7f09001e;

    public static int accessibility_custom_action_21 = 0x7f09001f;

    public static int accessibility_custom_action_22 = 0x7f090020;

    public static int accessibility_custom_action_23 = 0x7f090021;

    public static int accessibility_custom_action_24 = 0x7f090022;

    public static int accessibility_custom_action_25 = 0x7f090023;

    public static int accessibility_custom_action_26 = 0x7f090024;

    public static int accessibility_custom_action_27 = 0x7f090025;

    public static int accessibility_custom_action_28 = 0x7f090026;

    public static int accessibility_custom_action_29 = 0x7f090027;

    public static int accessibility_custom_action_3 = 0x7f090028;

    public static int accessibility_custom_action_30 = 0x7f090029;

    public static int accessibility_custom_action_31 = 0x7f09002a;

    public static int accessibility_custom_action_4 = 0x7f09002b;

    public static int accessibility_custom_action_5 = 0x7f09002c;

    public static int accessibility_custom_action_6 = 0x7f09002d;

    public static int accessibility_custom_action_7 = 0x7f09002e;

    public static int accessibility_custom_action_8 = 0x7f09002f;

    public static int accessibility_custom_action_9 = 0x7f090030;

    public static int action_container = 0x7f09003c;

    public static int action_divider = 0x7f09003e;

    public static int action_image = 0x7f09003f;

    public static int action_text = 0x7f090045;

    public static int actions = 0x7f090046;

    public static int async = 0x7f09005c;

    public static int blocking = 0x7f090069;

    public static int chronometer = 0x7f090080;

    public static int dialog_button = 0x7f0900a9;

    public static int forever = 0x7f0900df;

    public static int icon = 0x7f0900f6;

    public static int icon_group = 0x7f0900f7;

    public static int info = 0x7f090101;

    public static int italic = 0x7f090106;

    public static int line1 = 0x7f090116;

    public static int line3 = 0x7f090117;

    public static int normal = 0x7f09017f;

    public static int notification_background = 0x7f090181;

    public static int notification_main_column = 0x7f090186;

    public static int notification_main_column_container = 0x7f090187;

    public static int right_icon = 0x7f0901c7;

    public static int right_side = 0x7f0901c8;

    public static int tag_accessibility_actions = 0x7f090219;

    public static int tag_accessibility_clickable_spans = 0x7f09021a;

    public static int tag_accessibility_heading = 0x7f09021b;

    public static int tag_accessibility_pane_title = 0x7f09021c;

    public static int tag_on_apply_window_listener = 0x7f09021e;

    public static int tag_on_receive_content_listener = 0x7f09021f;

    public static int tag_on_receive_content_mime_types = 0x7f090220;

    public static int tag_screen_reader_focusable = 0x7f090221;

    public static int tag_state_description = 0x7f090222;

    public static int tag_transition_group = 0x7f090224;

    public static int tag_unhandled_key_event_manager = 0x7f090225;

    public static int tag_unhandled_key_listeners = 0x7f090226;

    public static int tag_window_insets_animation_callback = 0x7f090227;

    public static int text = 0x7f090228;

    public static int text2 = 0x7f090229;

    public static int time = 0x7f09023d;

    public static int title = 0x7f09023e;

    private id() {
    }
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0a0046;

    private integer() {
    }
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0c001e;

    public static int notification_action = 0x7f0c0075;

    public static int notification_action_tombstone = 0x7f0c0076;

    public static int notification_template_custom_big = 0x7f0c007e;

    public static int notification_template_icon_group = 0x7f0c007f;

    public static int notification_template_part_chronometer = 0x7f0c0083;

    public static int notification_template_part_time = 0x7f0c0084;

    private layout() {
    }
  }

  public static final class string {
    public static int hours_ago = 0x7f11035d;

    public static int just_now = 0x7f110364;

    public static int minutes_ago = 0x7f1103cd;

    public static int status_bar_notification_info_overflow = 0x7f110423;

    private string() {
    }
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f1201d6;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1201d7;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201d9;

    public static int TextAppearance_Compat_Notification_Time = 0x7f1201dc;

    public static int TextAppearance_Compat_Notification_Title = 0x7f1201de;

    public static int Widget_Compat_NotificationActionContainer = 0x7f12038e;

    public static int Widget_Compat_NotificationActionText = 0x7f12038f;

    private style() {
    }
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int ColorStateListItem[] = {
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
        0x7f040031, 0x7f04028b};

    public static int FontFamily[] = {0x7f040214,
        0x7f040215,
        0x7f040216,
        0x7f040217,
        0x7f040218,
        0x7f040219,
        0x7f04021a,
        0x7f04021b};

    public static int FontFamilyFont[] = {android.R.attr.font, android.R.attr.fontWeight,
        android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
        0x7f040212, 0x7f04021c,
        0x7f04021d,
        0x7f04021e,
        0x7f040505};

    public static int GradientColor[] = {android.R.attr.startColor, android.R.attr.endColor,
        android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY,
        android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
        android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};

    public static int GradientColorItem[] = {android.R.attr.color, android.R.attr.offset};

    private styleable() {
    }
  }
}
