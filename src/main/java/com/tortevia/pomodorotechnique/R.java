package com.tortevia.pomodorotechnique;

/**
 * Resource ids of the app
 *
 */
public final class R {
    private R() {
    }

    /**
     * drawable resourches class
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int blue_background = 2131165302;
        public static final int circular_white = 2131165311;
        public static final int ic_launcher_background = 2131165340;
        public static final int ic_launcher_foreground = 2131165341;
        public static final int soild_green = 2131165423;
        /**
         * id of stop button drawable
         */
        public static final int ic_stop = 2131165350;
        /**
         * id of play button drawable
         */
        public static final int ic_play = 2131165349;
        /**
         * id of our application icon
         */
        public static final int icon_app = 2131165351;
        public static final int item_circular_blue = 2131165352;
        public static final int item_circular_color = 2131165353;
        public static final int item_circular_gray = 2131165354;

    }

    /**
     *
     * layout resourches class
     */
    public static final class layout {
        private layout() {
        }

        /**
         *id of activity main
         */
        public static final int activity_main = 2131427357;
        /**
         *id of activity feed
         */
        public static final int activity_feed = 2131427356;
        /**
         *id of activity privacy
         */
        public static final int activity_privacy = 2131427358;

    }

    /**
     *
     * mipmap resourches class
     */
    public static final class mipmap {
        private mipmap() {
        }

        /**
         *id of app icons
         */
        public static final int ic_launcher = 2131623936;
        /**
         *id of foreground launcher
         */
        public static final int ic_launcher_foreground = 2131623937;
        /**
         *id of round launcher
         */
        public static final int ic_launcher_round = 2131623938;
    }

    /**
     *
     * string resourches class
     */
    public static final class string {

        private string() {
        }


        public static final int app_name = 2131820572;
        public static final int breake_et = 2131820580;
        public static final int rounds_et = 2131820721;
        public static final int start_et = 2131820731;
        public static final int status_break = 2131820733;
        public static final int status_finished = 2131820734;
        public static final int status_get = 2131820735;
        public static final int status_restart = 2131820736;
        public static final int status_study = 2131820737;
        public static final int study_et = 2131820738;
        public static final int toast = 2131820739;
        public static final int share = 2131820730;
        public static final int rate_the_app = 2131820720;
        public static final int welcome_tv = 2131820740;
        public static final int privacy_policy = 2131820719;
        public static final int interstitial_ad_id_test = 2131820615;
        public static final int interstitial_ad_id_live = 2131820614;
    }

    /**
     * menu items resourches class
     */
    public static final class menu {

        private menu() {
        }

        public static final int menu_options = 2131558400;
    }

    /**
     * color resourches class
     */
    public static final class color {

        private color() {
        }

        public static final int black = 2131034146;
        public static final int lightGrey = 2131034223;
        public static final int ic_launcher_background = 2131034222;
        public static final int bg_color_light_black = 2131034145;
        public static final int white = 2131034740;
        public static final int purple_200 = 2131034720;
        public static final int purple_500 = 2131034721;
        public static final int purple_700 = 2131034722;
        public static final int teal_200 = 2131034736;
        public static final int teal_700 = 2131034737;
        public static final int red = 2131034723;

    }

    /**
     * id resourches class
     */
    public static final class id {

        private id() {
        }

        /**
         *id of our text view to show the round
         */
        public static final int tv_round = 2131231197;
        /**
         *id of our text view to show the timer
         */
        public static final int tv_timer = 2131231200;
        /**
         *id of our text view to show if study or break
         */
        public static final int tv_status = 2131231199;
        /**
         *id of our progress bar countdown
         */
        public static final int progress_bar = 2131231070;
        /**
         *id of our toolbar
         */
        public static final int toolbar = 2131231185;
        public static final int textView = 2131231170;
        /**
         *id of our imageview stop button
         */
        public static final int iv_stop = 2131230959;
        /**
         *id of our rate app action
         */
        public static final int rate_app_action = 2131231074;
        /**
         *id of our web view
         */
        public static final int webView = 2131231215;
        /**
         *id of our share button
         */
        public static final int share_action = 2131231107;
        //input layouts

        /**
         *id of our text input field start study
         */
        public static final int et_study = 2131230908;
        /**
         *id of our text input field break
         */
        public static final int et_break = 2131230906;
        /**
         *id of our text input field round
         */
        public static final int et_round = 2131230907;

        //buttons

        /**
         *id of our start button
         */
        public static final int tv_start = 2131231198;

        /**
         *id of privacy policy action
         */
        public static final int privacy_policy_action = 2131231069;
        public static final int textInputLayout2 = 2131231163;
        public static final int textInputLayout3 = 2131231164;
        public static final int textInputLayout4 = 2131231165;

        /**
         * id of ad view of our ad
         */
        public static final int adView = 2131230790;
    }

    /**
     * xml resources class
     */
    public static final class xml {
        private xml() {
        }

        /**
         * id of our data extraction rules
         */
        public static final int data_extraction_rules = 2132017153;
        /**
         * id of our backup rules
         */
        public static final int backup_rules = 2132017152;
    }

    /**
     * styles resources class
     */
    public static final class style {

        private style() {
        }

        /**
         * id of our icon overflow menu style
         */
        public static final int IconOverflow = 2131886353;
        /**
         * id of our pomodoro theme
         */
        public static final int Theme_Pomodoro = 2131886667;
        public static final int Theme_Example = 2131886594;
    }

    /**
     * raw resources class
     */
    public static final class raw {
        private raw() {
        }

        public static final int count_down = 2131755008;
        /**
         * id of alarm resource
         */
        public static final int tit_tit_alarm_reduced = 2131755009;
    }
}
