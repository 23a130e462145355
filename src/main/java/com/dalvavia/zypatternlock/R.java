package com.dalvavia.zypatternlock;

public final class R {
    private R() {}

    public static final class attr {
        public static final int animation_duration=0x7f020000;
        public static final int animation_scale_mode=0x7f020001;
        public static final int animation_scale_rate=0x7f020002;
        public static final int error_color=0x7f020004;
        public static final int error_image=0x7f020005;
        public static final int is_line_top=0x7f020014;
        public static final int is_show_guides=0x7f020015;
        public static final int is_use_animation=0x7f020016;
        public static final int is_use_vibrate=0x7f020017;
        public static final int line_thickness=0x7f020018;
        public static final int normal_color=0x7f020019;
        public static final int normal_image=0x7f02001a;
        public static final int press_color=0x7f02001c;
        public static final int press_image=0x7f02001d;
        public static final int radius_ratio=0x7f02001e;
        public static final int vibrate_duration=0x7f020021;
        public static final int thumbnail_color=0x7f02001f;
        public static final int thumbnail_ratio=0x7f020020;

        private attr() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;

        private bool() {}
    }
    public static final class color {
        public static final int notification_action_color_filter=0x7f040008;
        public static final int notification_icon_bg_color=0x7f040009;
        public static final int notification_material_background_media_default_color=0x7f04000a;
        public static final int primary_text_default_material_dark=0x7f04000c;
        public static final int ripple_material_light=0x7f04000d;
        public static final int secondary_text_default_material_dark=0x7f04000e;
        public static final int secondary_text_default_material_light=0x7f04000f;

        private color() {}
    }
    public static final class dimen {
        public static final int notification_action_icon_size=0x7f050008;
        public static final int notification_action_text_size=0x7f050009;
        public static final int notification_big_circle_margin=0x7f05000a;
        public static final int notification_content_margin_start=0x7f05000b;
        public static final int notification_large_icon_height=0x7f05000c;
        public static final int notification_large_icon_width=0x7f05000d;
        public static final int notification_main_column_padding_top=0x7f05000e;
        public static final int notification_media_narrow_margin=0x7f05000f;
        public static final int notification_right_icon_size=0x7f050010;
        public static final int notification_right_side_padding_top=0x7f050011;
        public static final int notification_small_icon_background_padding=0x7f050012;
        public static final int notification_small_icon_size_as_large=0x7f050013;
        public static final int notification_subtext_size=0x7f050014;
        public static final int notification_top_pad=0x7f050015;
        public static final int notification_top_pad_large_text=0x7f050016;

        private dimen() {}
    }
    public static final class drawable {
        public static final int notification_action_background=0x7f06009c;
        public static final int notification_bg=0x7f06009d;
        public static final int notification_bg_low=0x7f06009e;
        public static final int notification_bg_low_normal=0x7f06009f;
        public static final int notification_bg_low_pressed=0x7f0600a0;
        public static final int notification_bg_normal=0x7f0600a1;
        public static final int notification_bg_normal_pressed=0x7f0600a2;
        public static final int notification_icon_background=0x7f0600a3;
        public static final int notification_template_icon_bg=0x7f0600a4;
        public static final int notification_template_icon_low_bg=0x7f0600a5;
        public static final int notification_tile_bg=0x7f0600a6;
        public static final int notify_panel_notification_icon_bg=0x7f0600a7;

        private drawable() {}
    }
    public static final class id {
        public static final int action0=0x7f070000;
        public static final int action_container=0x7f070001;
        public static final int action_divider=0x7f070002;
        public static final int action_image=0x7f070003;
        public static final int action_text=0x7f070004;
        public static final int actions=0x7f070006;
        public static final int cancel_action=0x7f070024;
        public static final int chronometer=0x7f070028;
        public static final int end_padder=0x7f070033;
        public static final int glv=0x7f07004b;
        public static final int icon=0x7f07004d;
        public static final int icon_group=0x7f07004e;
        public static final int image=0x7f07004f;
        public static final int info=0x7f070062;
        public static final int line1=0x7f07006f;
        public static final int line3=0x7f070070;
        public static final int media_actions=0x7f070077;
        public static final int normal=0x7f07008b;
        public static final int notification_background=0x7f07008d;
        public static final int notification_main_column=0x7f07008e;
        public static final int notification_main_column_container=0x7f07008f;
        public static final int reverse=0x7f0700bd;
        public static final int right_icon=0x7f0700c0;
        public static final int right_side=0x7f0700c1;
        public static final int status_bar_latest_event_content=0x7f0700d9;
        public static final int text=0x7f0700de;
        public static final int text2=0x7f0700df;
        public static final int time=0x7f0700e1;
        public static final int title=0x7f0700e4;

        private id() {}
    }
    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f080000;
        public static final int status_bar_notification_info_maxnum=0x7f08000e;

        private integer() {}
    }
    public static final class layout {
        public static final int mo_zypatternlock_activity_standard=0x7f09002e;
        public static final int notification_action=0x7f090034;
        public static final int notification_action_tombstone=0x7f090035;
        public static final int notification_media_action=0x7f090036;
        public static final int notification_media_cancel_action=0x7f090037;
        public static final int notification_template_big_media=0x7f090038;
        public static final int notification_template_big_media_custom=0x7f090039;
        public static final int notification_template_big_media_narrow=0x7f09003a;
        public static final int notification_template_big_media_narrow_custom=0x7f09003b;
        public static final int notification_template_custom_big=0x7f09003c;
        public static final int notification_template_icon_group=0x7f09003d;
        public static final int notification_template_lines_media=0x7f09003e;
        public static final int notification_template_media=0x7f09003f;
        public static final int notification_template_media_custom=0x7f090040;
        public static final int notification_template_part_chronometer=0x7f090041;
        public static final int notification_template_part_time=0x7f090042;

        private layout() {}
    }
    public static final class string {
        public static final int app_name=0x7f0d0001;
        public static final int status_bar_notification_info_overflow=0x7f0d0089;

        private string() {}
    }
    public static final class styleable {
        public static final int[] GestureLockThumbnailView={
            0x7f02001f, 0x7f020020
        };
        public static final int[] GestureLockView={
            0x7f020000, 0x7f020001, 0x7f020002, 0x7f020004,
            0x7f020005, 0x7f020014, 0x7f020015, 0x7f020016,
            0x7f020017, 0x7f020018, 0x7f020019, 0x7f02001a,
            0x7f02001c, 0x7f02001d, 0x7f02001e, 0x7f020021
        };
        public static final int GestureLockView_animation_duration=0;
        public static final int GestureLockView_animation_scale_mode=1;
        public static final int GestureLockView_animation_scale_rate=2;
        public static final int GestureLockView_error_color=3;
        public static final int GestureLockView_error_image=4;
        public static final int GestureLockView_is_line_top=5;
        public static final int GestureLockView_is_show_guides=6;
        public static final int GestureLockView_is_use_animation=7;
        public static final int GestureLockView_is_use_vibrate=8;
        public static final int GestureLockView_line_thickness=9;
        public static final int GestureLockView_normal_color=10;
        public static final int GestureLockView_normal_image=11;
        public static final int GestureLockView_press_color=12;
        public static final int GestureLockView_press_image=13;
        public static final int GestureLockView_radius_ratio=14;
        public static final int GestureLockView_vibrate_duration=15;
        public static final int GestureLockThumbnailView_thumbnail_color=0;
        public static final int GestureLockThumbnailView_thumbnail_ratio=1;

        private styleable() {}
    }
}
