package com.tencent.qcloud.logutils;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dialog_title = 2131820802;
        public static final int no = 2131821330;
        public static final int yes = 2131821749;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_log = 2131558444;
        public static final int dialog_log = 2131558498;
        public static final int item_log = 2131558535;

        private layout() {
        }
    }

    public static final class id {
        public static final int backId = 2131361942;
        public static final int item_list = 2131362352;
        public static final int noId = 2131362747;
        public static final int pathId = 2131362772;
        public static final int titleId = 2131363205;
        public static final int titleLayoutId = 2131363206;
        public static final int yesId = 2131363358;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_keyboard_arrow_left_white_36dp = 2131231015;
        public static final int ic_share_black_24dp = 2131231031;

        private drawable() {
        }
    }

    public static final class color {
        public static final int burlywood = 2131099694;
        public static final int translucent_background = 2131099984;

        private color() {
        }
    }
}
