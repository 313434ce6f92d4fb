package io.mirozo.app.commonui;

public final class R {

    public static final class anim {
        public static int fade_in = 2130772003;
        public static int fade_out = 2130772004;
        public static int slide_in_bottom = 2130772021;
        public static int slide_in_right = 2130772022;
        public static int slide_in_up = 2130772023;
        public static int slide_out_bottom = 2130772024;
        public static int slide_out_down = 2130772025;
        public static int slide_out_right = 2130772026;
        public static int stay = 2130772027;

        private anim() {
        }
    }

    public static final class string {
        public static int Axon_Common_LoadingNoEllipsis_Empty = 2131820644;
        public static int Axon_MobileNewPage_TapSpeak_Button = 2131820908;
        public static int Axon_Mobile_Loading_Toast = 2131820973;

        private string() {
        }
    }

    public static final class drawable {
        public static int brand_type = 2131230931;
        public static int icon_aifeature_stroke_16 = 2131231015;
        public static int icon_browseruse_stroke_16 = 2131231018;
        public static int icon_export_stroke_16 = 2131231023;
        public static int icon_insightcard_stroke_16 = 2131231030;
        public static int icon_scheduledtask_stroke_16 = 2131231037;
        public static int icon_search_stroke_16 = 2131231040;
        public static int icon_slides_stroke_16 = 2131231046;
        public static int icon_toast_info = 2131231050;
        public static int mino_icon_aifeature_outlined_20 = 2131231157;
        public static int mino_icon_arrow_up_outlined = 2131231160;
        public static int mino_icon_back_outlined = 2131231161;
        public static int mino_icon_close_outlined = 2131231171;
        public static int mino_icon_done_outlined = 2131231181;
        public static int mino_icon_download_outlined = 2131231184;
        public static int mino_icon_listbulleted_stroke_16 = 2131231206;
        public static int mino_icon_logo = 2131231209;
        public static int mino_icon_logo_medium = 2131231210;
        public static int mino_icon_logo_small = 2131231211;
        public static int mino_icon_more_outlined = 2131231220;
        public static int mino_icon_next_outlined = 2131231224;
        public static int mino_icon_pause = 2131231232;
        public static int mino_icon_play = 2131231234;
        public static int mino_icon_refresh_outlined = 2131231240;
        public static int mino_icon_share_outlined = 2131231248;
        public static int mino_icon_sidebar_outlined = 2131231249;

        private drawable() {
        }
    }

    private R() {
    }
}
