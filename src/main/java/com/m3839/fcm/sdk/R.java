package com.m3839.fcm.sdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int hykb_activity_contact = 2131165185;
        public static final int hykb_activity_fcm_dialog = 2131165186;
        public static final int hykb_activity_fcm_mode = 2131165187;
        public static final int hykb_activity_password = 2131165188;
        public static final int hykb_digit_keyboard = 2131165189;
        public static final int hykb_float_count_down = 2131165190;
        public static final int hykb_float_fcm = 2131165191;
        public static final int hykb_float_toast = 2131165192;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_close = 2131034123;
        public static final int btn_sure = 2131034124;
        public static final int custom_key_board = 2131034125;
        public static final int dialog_content = 2131034126;
        public static final int et_password = 2131034127;
        public static final int iv_close = 2131034128;
        public static final int iv_tip = 2131034129;
        public static final int ll_fcm = 2131034131;
        public static final int tv_close_fcm = 2131034333;
        public static final int tv_content = 2131034334;
        public static final int tv_detail = 2131034335;
        public static final int tv_exit_game = 2131034336;
        public static final int tv_fcm = 2131034337;
        public static final int tv_get_password = 2131034338;
        public static final int tv_know = 2131034339;
        public static final int tv_open_fcm = 2131034340;
        public static final int tv_tip = 2131034341;
        public static final int tv_title = 2131034342;
        public static final int tv_toast = 2131034343;

        private id() {
        }
    }

    public static final class drawable {
        public static final int hkyb_keyboard_delete = 2130968606;
        public static final int hkyb_keyboard_delete_normal = 2130968607;
        public static final int hykb_bg_close_button = 2130968608;
        public static final int hykb_bg_disable_button = 2130968609;
        public static final int hykb_bg_fcm_dialog = 2130968610;
        public static final int hykb_bg_float_pop = 2130968611;
        public static final int hykb_bg_float_toast = 2130968612;
        public static final int hykb_bg_know_button = 2130968613;
        public static final int hykb_bg_open_button = 2130968614;
        public static final int hykb_ic_back_default = 2130968615;
        public static final int hykb_icon_shutoff = 2130968616;
        public static final int hykb_icon_teenager_hint = 2130968617;
        public static final int hykb_img_teenager_design = 2130968618;
        public static final int hykb_keyboard_delete_pressed = 2130968619;

        private drawable() {
        }
    }

    public static final class color {
        public static final int hykb_black = 2130837517;
        public static final int hykb_gray = 2130837518;
        public static final int hykb_green = 2130837519;
        public static final int hykb_thin_gray = 2130837520;
        public static final int hykb_thin_green = 2130837521;
        public static final int hykb_white = 2130837522;

        private color() {
        }
    }

    public static final class style {
        public static final int TransparentTheme = 2131361796;

        private style() {
        }
    }
}
