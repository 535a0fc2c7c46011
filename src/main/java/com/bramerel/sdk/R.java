package com.bramerel.sdk;

public final class R {
    public static final class attr {
        public static final int font=2130772318;
        public static final int fontProviderAuthority=2130772311;
        public static final int fontProviderCerts=2130772314;
        public static final int fontProviderFetchStrategy=2130772315;
        public static final int fontProviderFetchTimeout=2130772316;
        public static final int fontProviderPackage=2130772312;
        public static final int fontProviderQuery=2130772313;
        public static final int fontStyle=2130772317;
        public static final int fontWeight=2130772319;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131492864;
    }
    public static final class color {
        public static final int notification_action_color_filter=2131623936;
        public static final int notification_icon_bg_color=2131624020;
        public static final int notification_material_background_media_default_color=2131624021;
        public static final int primary_text_default_material_dark=2131624027;
        public static final int ripple_material_light=2131624041;
        public static final int secondary_text_default_material_dark=2131624048;
        public static final int secondary_text_default_material_light=2131624049;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=2131361883;
        public static final int compat_button_inset_vertical_material=2131361884;
        public static final int compat_button_padding_horizontal_material=2131361885;
        public static final int compat_button_padding_vertical_material=2131361886;
        public static final int compat_control_corner_material=2131361887;
        public static final int notification_action_icon_size=2131361940;
        public static final int notification_action_text_size=2131361941;
        public static final int notification_big_circle_margin=2131361942;
        public static final int notification_content_margin_start=2131361819;
        public static final int notification_large_icon_height=2131361943;
        public static final int notification_large_icon_width=2131361944;
        public static final int notification_main_column_padding_top=2131361820;
        public static final int notification_media_narrow_margin=2131361821;
        public static final int notification_right_icon_size=2131361945;
        public static final int notification_right_side_padding_top=2131361816;
        public static final int notification_small_icon_background_padding=2131361946;
        public static final int notification_small_icon_size_as_large=2131361947;
        public static final int notification_subtext_size=2131361948;
        public static final int notification_top_pad=2131361949;
        public static final int notification_top_pad_large_text=2131361950;
    }
    public static final class drawable {
        public static final int notification_action_background=2130837718;
        public static final int notification_bg=2130837719;
        public static final int notification_bg_low=2130837720;
        public static final int notification_bg_low_normal=2130837721;
        public static final int notification_bg_low_pressed=2130837722;
        public static final int notification_bg_normal=2130837723;
        public static final int notification_bg_normal_pressed=2130837724;
        public static final int notification_icon_background=2130837725;
        public static final int notification_template_icon_bg=2130837784;
        public static final int notification_template_icon_low_bg=2130837785;
        public static final int notification_tile_bg=2130837726;
        public static final int notify_panel_notification_icon_bg=2130837727;
    }
    public static final class id {
        public static final int action0=2131690086;
        public static final int action_container=2131690083;
        public static final int action_divider=2131690090;
        public static final int action_image=2131690084;
        public static final int action_text=2131690085;
        public static final int actions=2131690099;
        public static final int async=2131689608;
        public static final int blocking=2131689609;
        public static final int cancel_action=2131690087;
        public static final int chronometer=2131690095;
        public static final int end_padder=2131690101;
        public static final int forever=2131689610;
        public static final int icon=2131689648;
        public static final int icon_group=2131690100;
        public static final int info=2131690096;
        public static final int italic=2131689611;
        public static final int line1=2131689486;
        public static final int line3=2131689487;
        public static final int media_actions=2131690089;
        public static final int normal=2131689560;
        public static final int notification_background=2131690098;
        public static final int notification_main_column=2131690092;
        public static final int notification_main_column_container=2131690091;
        public static final int right_icon=2131690097;
        public static final int right_side=2131690093;
        public static final int status_bar_latest_event_content=2131690088;
        public static final int tag_transition_group=2131689500;
        public static final int text=2131689501;
        public static final int text2=2131689502;
        public static final int time=2131690094;
        public static final int title=2131689505;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha=2131558405;
        public static final int status_bar_notification_info_maxnum=2131558409;
    }
    public static final class layout {
        public static final int notification_action=2130968769;
        public static final int notification_action_tombstone=2130968770;
        public static final int notification_media_action=2130968771;
        public static final int notification_media_cancel_action=2130968772;
        public static final int notification_template_big_media=2130968773;
        public static final int notification_template_big_media_custom=2130968774;
        public static final int notification_template_big_media_narrow=2130968775;
        public static final int notification_template_big_media_narrow_custom=2130968776;
        public static final int notification_template_custom_big=2130968777;
        public static final int notification_template_icon_group=2130968778;
        public static final int notification_template_lines_media=2130968779;
        public static final int notification_template_media=2130968780;
        public static final int notification_template_media_custom=2130968781;
        public static final int notification_template_part_chronometer=2130968782;
        public static final int notification_template_part_time=2130968783;
    }
    public static final class string {
        public static final int app_name=2131296333;
        public static final int status_bar_notification_info_overflow=2131296274;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification=2131427465;
        public static final int TextAppearance_Compat_Notification_Info=2131427466;
        public static final int TextAppearance_Compat_Notification_Info_Media=2131427467;
        public static final int TextAppearance_Compat_Notification_Line2=2131427632;
        public static final int TextAppearance_Compat_Notification_Line2_Media=2131427633;
        public static final int TextAppearance_Compat_Notification_Media=2131427468;
        public static final int TextAppearance_Compat_Notification_Time=2131427469;
        public static final int TextAppearance_Compat_Notification_Time_Media=2131427470;
        public static final int TextAppearance_Compat_Notification_Title=2131427471;
        public static final int TextAppearance_Compat_Notification_Title_Media=2131427472;
        public static final int Widget_Compat_NotificationActionContainer=2131427473;
        public static final int Widget_Compat_NotificationActionText=2131427474;
    }
    public static final class styleable {
        public static final int[] FontFamily={ 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316 };
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=3;
        public static final int FontFamily_fontProviderFetchStrategy=4;
        public static final int FontFamily_fontProviderFetchTimeout=5;
        public static final int FontFamily_fontProviderPackage=1;
        public static final int FontFamily_fontProviderQuery=2;
        public static final int[] FontFamilyFont={ 16844082, 16844083, 16844095, 2130772317, 2130772318, 2130772319 };
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_font=4;
        public static final int FontFamilyFont_fontStyle=3;
        public static final int FontFamilyFont_fontWeight=5;
    }
}
