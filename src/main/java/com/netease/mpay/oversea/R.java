package com.netease.mpay.oversea;

public final class R {
    public static final class attr {

    }

    public static final class bool {

        /**
         * 是否是平板
         */
        public static final int unisdk_common_isTablet = 2131099648;
        public static final int netease_mpay_oversea__orientation_landscape;

        static {
            netease_mpay_oversea__orientation_landscape = 2131099649;
        }
    }

    public static final class color {

        /**
         * 同意按钮字体颜色
         */
        public static final int unisdk_protocol_color_dark_green = 2131165186;
        public static final int unisdk_protocol_color_white = 2131165184;

        /**
         * 拒绝按钮字体颜色
         */
        public static final int unisdk_protocol_color_dark_red = 2131165188;

        /**
         * 禁用的同意按钮颜色
         */
        public static final int unisdk_protocol_color_light_green = 2131165185;

        /**
         * 禁用的拒绝按钮颜色
         */
        public static final int unisdk_protocol_color_light_red = 2131165187;

        /**
         * 纯黑色
         */
        public static final int netease_mpay_oversea__color_black = 2131165189;

        /**
         * 透明色
         */
        public static final int netease_mpay_oversea__color_transparent = 2131165190;

        /**
         * 黑色，比例为 70%
         */
        public static final int netease_mpay_oversea__color_black_transparent_70 = 2131165191;

        /**
         * 黑色，比例为 20%
         */
        public static final int netease_mpay_oversea__color_black_transparent_20 = 2131165192;

        /**
         * 黑色，比例为 44%
         */
        public static final int netease_mpay_oversea__color_black_transparent_44 = 2131165193;

        /**
         * 纯白色
         */
        public static final int netease_mpay_oversea__color_white = 2131165194;

        /**
         * 灰色，f2
         */
        public static final int netease_mpay_oversea__color_gray_f2 = 2131165195;

        /**
         * 灰色，e0
         */
        public static final int netease_mpay_oversea__color_gray_e0 = 2131165196;

        /**
         * 灰色，cc
         */
        public static final int netease_mpay_oversea__color_gray_cc = 2131165197;

        /**
         * 灰色，c0
         */
        public static final int netease_mpay_oversea__color_gray_c0 = 2131165198;

        /**
         * 灰色，b0
         */
        public static final int netease_mpay_oversea__color_gray_b0 = 2131165199;

        /**
         * 灰色，7f
         */
        public static final int netease_mpay_oversea__color_gray_7f = 2131165200;

        /**
         * 灰色，47
         */
        public static final int netease_mpay_oversea__color_gray_47 = 2131165201;

        /**
         * 灰色，11
         */
        public static final int netease_mpay_oversea__color_gray_11 = 2131165202;

        /**
         * 红色
         */
        public static final int netease_mpay_oversea__color_red = 2131165203;

        /**
         * 红色，cd
         */
        public static final int netease_mpay_oversea__color_red_cd = 2131165204;

        /**
         * 半透明黑色背景
         */
        public static final int netease_mpay_oversea__background_color_black_transparent = 2131165205;

        /**
         * 白色背景
         */
        public static final int netease_mpay_oversea__background_color_white = 2131165206;

        /**
         * 背景色，标题栏正常情况下
         */
        public static final int netease_mpay_oversea__background_color_title_bar = 2131165207;

        /**
         * 背景色，标题栏按下情况下
         */
        public static final int netease_mpay_oversea__background_color_title_bar_pressed = 2131165208;

        /**
         * 字体颜色，用于主标题
         */
        public static final int netease_mpay_oversea__font_color_main_head = 2131165209;

        /**
         * 字体颜色，用于副标题
         */
        public static final int netease_mpay_oversea__font_color_sub_head = 2131165210;

        /**
         * 字体颜色，用于辅助性文字
         */
        public static final int netease_mpay_oversea__font_color_assist = 2131165211;

        /**
         * 字体颜色，用于提示性文字
         */
        public static final int netease_mpay_oversea__font_color_hint = 2131165212;

        /**
         * 字体颜色，纯白
         */
        public static final int netease_mpay_oversea__font_color_white = 2131165213;

        /**
         * 描边颜色，用于编辑输入框边框
         */
        public static final int netease_mpay_oversea__edit_stroke_color = 2131165214;

        /**
         * 文字颜色，用于编辑输入框
         */
        public static final int netease_mpay_oversea__edit_font_color = 2131165215;

        /**
         * 字体颜色，用于编辑提示
         */
        public static final int netease_mpay_oversea__edit_hint_font_color = 2131165216;

        /**
         * 消息条背景颜色
         */
        public static final int netease_mpay_oversea__message_bar_background_color = 2131165217;

        /**
         * 消息条字体颜色
         */
        public static final int netease_mpay_oversea__message_bar_font_color = 2131165218;

        /**
         * 弹窗背景颜色
         */
        public static final int netease_mpay_oversea__alert_background_color = 2131165219;

        /**
         * 弹窗提醒消息文字颜色
         */
        public static final int netease_mpay_oversea__alert_message_color = 2131165220;

        /**
         * 弹窗登录类型栏背景颜色
         */
        public static final int netease_mpay_oversea__alert_login_type_background_color = 2131165221;

        /**
         * 字体颜色，用于列表主标题
         */
        public static final int netease_mpay_oversea__list_font_main_head = 2131165222;

        /**
         * 字体颜色，用于列表副标题
         */
        public static final int netease_mpay_oversea__list_font_sub_head = 2131165223;

        /**
         * 字体颜色，用于列表辅助性文字
         */
        public static final int netease_mpay_oversea__list_font_assist = 2131165224;

        /**
         * 分割线
         */
        public static final int netease_mpay_oversea__line = 2131165225;

        /**
         * 按钮文字颜色
         */
        public static final int netease_mpay_oversea__button_font = 2131165226;

        public static final int netease_mpay_oversea__button_font_01 = 2131165227;
        public static final int netease_mpay_oversea__button_font_02 = 2131165228;
        public static final int netease_mpay_oversea__button_font_03 = 2131165229;

        /**
         * 字体颜色，用于用户中心主标题
         */
        public static final int netease_mpay_oversea__user_center_main_head = 2131165230;

        /**
         * 字体颜色，用于用户中心副标题
         */
        public static final int netease_mpay_oversea__user_center_sub_head = 2131165231;

        /**
         * 文字颜色，用于文本视图
         */
        public static final int netease_mpay_oversea__textview_font_color = 2131165232;
    }

    public static final class dimen {

        /**
         * 协议界面的按钮宽度
         */
        public static final int unisdk_protocol_view_btn_width = 2131230722;

        /**
         * 协议界面的底部高度
         */
        public static final int unisdk_protocol_view_bottom_height = 2131230721;
        public static final int unisdk_protocol_view_top_height = 2131230720;
        public static final int netease_mpay_oversea__button_height_44;
        public static final int netease_mpay_oversea__editable_border_size = 2131230723;
        public static final int netease_mpay_oversea__login_alert_dialog_width = 2131230724;
        public static final int netease_mpay_oversea__login_alert_scroll_dialog_height = 2131230725;
        public static final int netease_mpay_oversea__login_alert_dialog_message_text = 2131230726;
        public static final int netease_mpay_oversea__widget_alerter_window_margin_horizontal = 2131230727;
        public static final int netease_mpay_oversea__widget_alerter_window_min_width = 2131230728;
        public static final int netease_mpay_oversea__widget_alerter_window_min_height = 2131230729;
        public static final int netease_mpay_oversea__message_bar_corner = 2131230730;
        public static final int netease_mpay_oversea__widget_alerter_window_text_padding = 2131230731;
        public static final int netease_mpay_oversea__title_bar_height = 2131230732;
        public static final int netease_mpay_oversea__title_bar_back_size = 2131230733;
        public static final int netease_mpay_oversea__title_bar_font = 2131230734;
        public static final int netease_mpay_oversea__title_bar_icon_size = 2131230735;
        public static final int netease_mpay_oversea__brand_icon_width = 2131230736;
        public static final int netease_mpay_oversea__brand_icon_height = 2131230737;
        public static final int netease_mpay_oversea__icon_14 = 2131230738;
        public static final int netease_mpay_oversea__icon_22;
        public static final int netease_mpay_oversea__icon_27 = 2131230740;
        public static final int netease_mpay_oversea__icon_30;
        public static final int netease_mpay_oversea__icon_65 = 2131230742;
        public static final int netease_mpay_oversea__icon_80 = 2131230743;
        public static final int netease_mpay_oversea__radius_3 = 2131230744;
        public static final int netease_mpay_oversea__radius_6 = 2131230745;
        public static final int netease_mpay_oversea__margin_3 = 2131230746;
        public static final int netease_mpay_oversea__margin_5 = 2131230747;
        public static final int netease_mpay_oversea__margin_10 = 2131230748;
        public static final int netease_mpay_oversea__margin_15 = 2131230749;
        public static final int netease_mpay_oversea__margin_18 = 2131230750;
        public static final int netease_mpay_oversea__margin_20 = 2131230751;
        public static final int netease_mpay_oversea__margin_22 = 2131230752;
        public static final int netease_mpay_oversea__margin_25 = 2131230753;
        public static final int netease_mpay_oversea__margin_30 = 2131230754;
        public static final int netease_mpay_oversea__margin_32 = 2131230755;
        public static final int netease_mpay_oversea__margin_40;
        public static final int netease_mpay_oversea__margin_49 = 2131230757;
        public static final int netease_mpay_oversea__margin_55;
        public static final int netease_mpay_oversea__padding_2 = 2131230759;
        public static final int netease_mpay_oversea__padding_4 = 2131230760;
        public static final int netease_mpay_oversea__padding_8 = 2131230761;
        public static final int netease_mpay_oversea__padding_15 = 2131230762;
        public static final int netease_mpay_oversea__padding_20 = 2131230763;
        public static final int netease_mpay_oversea__padding_25 = 2131230764;
        public static final int netease_mpay_oversea__padding_26 = 2131230765;
        public static final int netease_mpay_oversea__padding_40 = 2131230766;
        public static final int netease_mpay_oversea__text_12 = 2131230767;
        public static final int netease_mpay_oversea__text_14 = 2131230768;
        public static final int netease_mpay_oversea__text_16 = 2131230769;
        public static final int netease_mpay_oversea__text_18 = 2131230770;
        public static final int netease_mpay_oversea__text_24 = 2131230771;
        public static final int netease_mpay_oversea__text_view_height_54 = 2131230772;
        public static final int netease_mpay_oversea__button_height_47 = 2131230773;
        public static final int netease_mpay_oversea__button_height_55 = 2131230774;

        /**
         * 按钮圆角大小
         */
        public static final int netease_mpay_oversea__button_corner_20 = 2131230775;
        public static final int netease_mpay_oversea__button_width_254;

        /**
         * 窄描边线条大小
         */
        public static final int netease_mpay_oversea__button_stroke_smaller = 2131230779;

        /**
         * 窄线条宽度
         */
        public static final int netease_mpay_oversea__pane_stroke_tiny = 2131230778;
        public static final int netease_mpay_oversea__list_divider_height = 2131230780;
        public static final int netease_mpay_oversea__list_stroke_width = 2131230781;
        public static final int netease_mpay_oversea__list_item_height_70 = 2131230782;
        public static final int netease_mpay_oversea__grid_width_254 = 2131230783;
        public static final int netease_mpay_oversea__grid_width_534 = 2131230784;

        static {
            netease_mpay_oversea__button_height_44 = 2131230777;
            netease_mpay_oversea__button_width_254 = 2131230776;
            netease_mpay_oversea__icon_22 = 2131230739;
            netease_mpay_oversea__icon_30 = 2131230741;
            netease_mpay_oversea__margin_40 = 2131230756;
            netease_mpay_oversea__margin_55 = 2131230758;
        }
    }

    public static final class drawable {

        public static final int unisdk_protocol_left = 2130837507;

        public static final int unisdk_protocol_green_btn_selector = 2130837506;

        /**
         * 左边同意按钮正常状态
         */
        public static final int unisdk_protocol_left_white = 2130837508;

        /**
         * 协议顶部图标
         */
        public static final int unisdk_protocol_logo = 2130837510;

        /**
         * 协议按钮分隔线
         */
        public static final int unisdk_protocol_line = 2130837509;
        public static final int unisdk_protocol_red_btn_selector = 2130837512;
        public static final int unisdk_protocol_right = 2130837513;

        /**
         * 右边拒绝按钮正常状态
         */
        public static final int unisdk_protocol_right_white = 2130837514;
        public static final int unisdk_webview_close = 2130837515;
        public static final int netease_mpay_oversea__alert_dialog_background = 2130837516;
        public static final int netease_mpay_oversea__button_white = 2130837517;
        public static final int netease_mpay_oversea__edit_background;
        public static final int netease_mpay_oversea__edit_error_background;
        public static final int netease_mpay_oversea__grid_item = 2130837520;
        public static final int netease_mpay_oversea__grid_item_default = 2130837521;
        public static final int netease_mpay_oversea__grid_item_pressed = 2130837522;
        public static final int netease_mpay_oversea__ic_bind_selector;
        public static final int netease_mpay_oversea__ic_default_selector;
        public static final int netease_mpay_oversea__ic_logout_selector;
        public static final int netease_mpay_oversea__ic_new_guest_selector;
        public static final int netease_mpay_oversea__ic_switch_selector;
        public static final int netease_mpay_oversea__message_bar = 2130837528;
        public static final int netease_mpay_oversea__red_point = 2130837529;
        public static final int netease_mpay_oversea__title_bar_back = 2130837530;
        public static final int netease_mpay_oversea__title_bar_background = 2130837531;
        public static final int netease_mpay_oversea__brand_icon = 2130837532;
        public static final int netease_mpay_oversea__ic_amazon_small;
        public static final int netease_mpay_oversea__ic_back = 2130837534;
        public static final int netease_mpay_oversea__ic_bind = 2130837535;
        public static final int netease_mpay_oversea__ic_bind_disabled = 2130837536;
        public static final int netease_mpay_oversea__ic_close = 2130837537;
        public static final int netease_mpay_oversea__ic_default = 2130837538;
        public static final int netease_mpay_oversea__ic_default_disabled = 2130837539;
        public static final int netease_mpay_oversea__ic_dmm_small;
        public static final int netease_mpay_oversea__ic_enter = 2130837541;
        public static final int netease_mpay_oversea__ic_facebook_small;
        public static final int netease_mpay_oversea__ic_faq = 2130837543;
        public static final int netease_mpay_oversea__ic_google_auth_small;
        public static final int netease_mpay_oversea__ic_google_games_small;
        public static final int netease_mpay_oversea__ic_line_small;
        public static final int netease_mpay_oversea__ic_logout = 2130837547;
        public static final int netease_mpay_oversea__ic_logout_disable = 2130837548;
        public static final int netease_mpay_oversea__ic_new_guest = 2130837549;
        public static final int netease_mpay_oversea__ic_new_guest_disabled = 2130837550;
        public static final int netease_mpay_oversea__ic_psn_small;
        public static final int netease_mpay_oversea__ic_steam_small;
        public static final int netease_mpay_oversea__ic_switch = 2130837553;
        public static final int netease_mpay_oversea__ic_switch_amazon;
        public static final int netease_mpay_oversea__ic_switch_disabled = 2130837555;
        public static final int netease_mpay_oversea__ic_switch_dmm;
        public static final int netease_mpay_oversea__ic_switch_facebook;
        public static final int netease_mpay_oversea__ic_switch_google;
        public static final int netease_mpay_oversea__ic_switch_google_games;
        public static final int netease_mpay_oversea__ic_switch_inherit;
        public static final int netease_mpay_oversea__ic_switch_line;
        public static final int netease_mpay_oversea__ic_switch_psn;
        public static final int netease_mpay_oversea__ic_switch_steam;
        public static final int netease_mpay_oversea__ic_switch_twitter;
        public static final int netease_mpay_oversea__ic_tick = 2130837565;
        public static final int netease_mpay_oversea__ic_twitter_small;

        static {
            netease_mpay_oversea__edit_background = 2130837518;
            netease_mpay_oversea__edit_error_background = 2130837519;
            netease_mpay_oversea__ic_amazon_small = 2130837533;
            netease_mpay_oversea__ic_bind_selector = 2130837523;
            netease_mpay_oversea__ic_default_selector = 2130837524;
            netease_mpay_oversea__ic_dmm_small = 2130837540;
            netease_mpay_oversea__ic_facebook_small = 2130837542;
            netease_mpay_oversea__ic_google_auth_small = 2130837544;
            netease_mpay_oversea__ic_google_games_small = 2130837545;
            netease_mpay_oversea__ic_line_small = 2130837546;
            netease_mpay_oversea__ic_logout_selector = 2130837525;
            netease_mpay_oversea__ic_new_guest_selector = 2130837526;
            netease_mpay_oversea__ic_psn_small = 2130837551;
            netease_mpay_oversea__ic_steam_small = 2130837552;
            netease_mpay_oversea__ic_switch_amazon = 2130837554;
            netease_mpay_oversea__ic_switch_dmm = 2130837556;
            netease_mpay_oversea__ic_switch_facebook = 2130837557;
            netease_mpay_oversea__ic_switch_google = 2130837558;
            netease_mpay_oversea__ic_switch_google_games = 2130837559;
            netease_mpay_oversea__ic_switch_inherit = 2130837560;
            netease_mpay_oversea__ic_switch_line = 2130837561;
            netease_mpay_oversea__ic_switch_psn = 2130837562;
            netease_mpay_oversea__ic_switch_selector = 2130837527;
            netease_mpay_oversea__ic_switch_steam = 2130837563;
            netease_mpay_oversea__ic_switch_twitter = 2130837564;
            netease_mpay_oversea__ic_twitter_small = 2130837566;
        }
    }

    public static final class id {
        public static final int root_view = 2131361809;

        /**
         * 底部同意拒绝按钮布局
         */
        public static final int unisdk_protocol_botttom_layout = 2131361796;

        /**
         * 同意按钮
         */
        public static final int unisdk_protocol_confirm_btn = 2131361798;

        /**
         * 同意按钮布局
         */
        public static final int unisdk_protocol_confirm_ll = 2131361797;

        /**
         * 协议页码
         */
        public static final int unisdk_protocol_page_tv = 2131361795;

        /**
         * 拒绝按钮布局
         */
        public static final int unisdk_protocol_reject_ll = 2131361799;

        /**
         * 拒绝按钮
         */
        public static final int unisdk_protocol_reject_btn = 2131361800;

        /**
         * 协议同意勾选框
         */
        public static final int unisdk_protocol_accept_btn = 2131361802;

        /**
         * 协议同意布局
         */
        public static final int unisdk_protocol_accept_ll = 2131361801;

        /**
         * 协议同意tips
         */
        public static final int protocol_agree_tv = 2131361803;

        /**
         * 协议顶部
         */
        public static final int unisdk_protocol_top_layout = 2131361792;

        /**
         * 顶部icon
         */
        public static final int unisdk_protocol_logo_iv = 2131361793;

        /**
         * 顶部标题
         */
        public static final int unisdk_protocol_title_tv = 2131361794;

        /**
         * 进度
         */
        public static final int progressBar1 = 2131361808;

        /**
         * 协议正文
         */
        public static final int protocol_center_layout = 2131361804;

        /**
         * 左协议按钮
         */
        public static final int unisdk_protocol_left_btn = 2131361805;

        /**
         * 右协议按钮
         */
        public static final int unisdk_protocol_right_btn = 2131361806;

        /**
         * 协议内容
         */
        public static final int unisdk_protocol_tv = 2131361807;

        /**
         * 图标占位
         */
        public static final int netease_mpay_oversea__faq_icon_place_holder = 2131361811;
        public static final int netease_mpay_oversea__alert_message = 2131361810;

        /**
         * 按钮分隔线
         */
        public static final int netease_mpay_oversea__button_divider = 2131361814;

        /**
         * 常见问题
         */
        public static final int netease_mpay_oversea__faq_icon = 2131361812;

        /**
         * 否定按钮
         */
        public static final int netease_mpay_oversea__negative_button = 2131361813;

        /**
         * 肯定按钮
         */
        public static final int netease_mpay_oversea__positive_button = 2131361815;

        /**
         * 切换用户背景
         */
        public static final int netease_mpay_oversea__switch_channel_background = 2131361816;

        /**
         * 切换用户文字
         */
        public static final int netease_mpay_oversea__switch_channel_text = 2131361817;

        /**
         * 当前用户信息
         */
        public static final int netease_mpay_oversea__current_user = 2131361818;

        /**
         * 登录方式
         */
        public static final int netease_mpay_oversea__login_type = 2131361819;

        /**
         * 昵称或者id
         */
        public static final int netease_mpay_oversea__nickname = 2131361820;

        /**
         * 禁用的肯定按钮
         */
        public static final int netease_mpay_oversea__positive_disabled_button = 2131361824;

        public static final int netease_mpay_oversea__login_alert_dialog = 2131361822;

        /**
         * 弹窗输入框
         */
        public static final int netease_mpay_oversea__alert_input = 2131361823;

        /**
         * 弹窗提醒
         */
        public static final int netease_mpay_oversea__alert_attention = 2131361821;

        /**
         * 标题栏
         */
        public static final int netease_mpay_oversea__title_bar = 2131361825;

        /**
         * 绑定账号列表
         */
        public static final int netease_mpay_oversea__bind_channel_list = 2131361826;

        /**
         * 版本号
         */
        public static final int netease_mpay_oversea__version = 2131361827;

        /**
         * 加载中提示
         */
        public static final int netease_mpay_oversea__loading = 2131361828;

        /**
         * 绑定渠道图标
         */
        public static final int netease_mpay_oversea__bind_channel_icon = 2131361829;

        /**
         * 绑定渠道名称
         */
        public static final int netease_mpay_oversea__bind_channel_name = 2131361830;

        /**
         * 绑定账号的用户名
         */
        public static final int netease_mpay_oversea__bind_channel_username = 2131361831;

        /**
         * 已绑定文本
         */
        public static final int netease_mpay_oversea__bind_text = 2131361832;

        /**
         * 未绑定文本
         */
        public static final int netease_mpay_oversea__unbind_text = 2131361833;

        /**
         * 绑定入口图标
         */
        public static final int netease_mpay_oversea__enter = 2131361834;

        /**
         * 绑定提示信息
         */
        public static final int netease_mpay_oversea__bind_tips = 2131361835;

        /**
         * 选择登录渠道提示
         */
        public static final int netease_mpay_oversea__select_login_channels_tips = 2131361836;

        /**
         * 登录渠道列表
         */
        public static final int netease_mpay_oversea__login_channel_list = 2131361837;

        /**
         * 标题栏返回区域
         */
        public static final int netease_mpay_oversea__title_bar_back = 2131361838;

        /**
         * 标题栏的返回图标
         */
        public static final int netease_mpay_oversea__title_bar_back_icon = 2131361839;

        /**
         * 标题栏的关闭图标
         */
        public static final int netease_mpay_oversea__title_bar_close_icon = 2131361840;

        /**
         * 标题栏的标题内容
         */
        public static final int netease_mpay_oversea__title_bar_title = 2131361841;

        /**
         * 游客提示
         */
        public static final int netease_mpay_oversea__guest_warnning = 2131361842;

        /**
         * 昵称更新进度条
         */
        public static final int netease_mpay_oversea__nickname_progress_bar = 2131361843;

        /**
         * ID
         */
        public static final int netease_mpay_oversea__id = 2131361844;

        /**
         * 用户中心信息
         */
        public static final int netease_mpay_oversea__user_center_content = 2131361845;

        /**
         * 用户中心列表
         */
        public static final int netease_mpay_oversea__user_center_entry_list = 2131361846;

        /**
         * 用户中心加载指示
         */
        public static final int netease_mpay_oversea__user_center_loading = 2131361847;

        /**
         * 用户中心入口标题
         */
        public static final int netease_mpay_oversea__user_center_entry_title = 2131361848;

        /**
         * 用户中心表项红点
         */
        public static final int netease_mpay_oversea__user_center_red_point = 2131361849;

        /**
         * 用户中心入口图标
         */
        public static final int netease_mpay_oversea__user_center_entry_icon = 2131361850;

        /**
         * 网页容器
         */
        public static final int netease_mpay_oversea__web_layout = 2131361851;

        /**
         * 网页进度条
         */
        public static final int netease_mpay_oversea__webview_progress = 2131361852;

        /**
         * 网页视图
         */
        public static final int netease_mpay_oversea__webview = 2131361853;

        /**
         * 提示窗口
         */
        public static final int netease_mpay_oversea__widget_alerter_window = 2131361854;

        /**
         * 提示窗口的文字
         */
        public static final int netease_mpay_oversea__widget_alert_window_text = 2131361855;
    }

    public static final class layout {

        /**
         * 协议布局
         */
        public static final int unisdk_protocol_view = 2130968576;

        /**
         * 网页进度框
         */
        public static final int unisdk_webview_progressdialog = 2130968577;
        public static final int netease_mpay_oversea__select_bind_header = 2130968586;
        public static final int netease_mpay_oversea__loading_layout = 2130968578;
        public static final int netease_mpay_oversea__login_alert_dialog = 2130968579;
        public static final int netease_mpay_oversea__login_alert_scroll_dialog = 2130968580;
        public static final int netease_mpay_oversea__login_channel_item = 2130968581;
        public static final int netease_mpay_oversea__login_new_guest_dialog = 2130968582;
        public static final int netease_mpay_oversea__login_second_confirm_dialog = 2130968583;
        public static final int netease_mpay_oversea__select_bind_channel = 2130968584;
        public static final int netease_mpay_oversea__select_bind_entry = 2130968585;
        public static final int netease_mpay_oversea__select_login_channel = 2130968587;
        public static final int netease_mpay_oversea__title_bar = 2130968588;
        public static final int netease_mpay_oversea__user_center = 2130968589;
        public static final int netease_mpay_oversea__user_center_entry = 2130968590;
        public static final int netease_mpay_oversea__web = 2130968591;
        public static final int netease_mpay_oversea__widget_alerter_window = 2130968592;
    }

    public static final class string {

        /**
         * 协议标题
         */
        public static final int unisdk_protocol_title = 2131034113;

        /**
         * 协议中心确认按钮文字
         */
        public static final int unisdk_protocol_confirm = 2131034114;

        /**
         * 协议中心同意按钮文字
         */
        public static final int unisdk_protocol_accept = 2131034115;

        /**
         * 协议中心拒绝按钮文字
         */
        public static final int unisdk_protocol_reject = 2131034116;

        /**
         * Extra SharedPreference文件的KeyPrefix
         */
        public static final int netease_mpay_oversea__extra_shared_preference_file_key_prefix = 2131034118;

        /**
         * 登录模块SharedPreference文件的KeyPrefix
         */
        public static final int netease_mpay_oversea__login_shared_preference_file_key_prefix = 2131034117;
        public static final int netease_mpay_oversea__close_paren = 2131034120;
        public static final int netease_mpay_oversea__confirm_cancel = 2131034121;
        public static final int netease_mpay_oversea__confirm_sure = 2131034122;
        public static final int netease_mpay_oversea__open_paren = 2131034119;

        /**
         * 切换账号返回提示
         */
        public static final int netease_mpay_oversea__login_account_changed = 2131034123;

        /**
         * 用户切换新账号的提示
         */
        public static final int netease_mpay_oversea__login_new_account_tips = 2131034124;

        /**
         * 游客创建新账号的提示
         */
        public static final int netease_mpay_oversea__login_new_guest_tips = 2131034125;

        /**
         * 谷歌连接错误
         */
        public static final int netease_mpay_oversea__login_google_connect_err = 2131034126;

        /**
         * 谷歌重试
         */
        public static final int netease_mpay_oversea__login_google_connect_retry = 2131034127;

        /**
         * 谷歌游戏连接错误
         */
        public static final int netease_mpay_oversea__login_google_play_games_connect_err = 2131034128;
        public static final int netease_mpay_oversea__login_google_play_games_connect_retry = 2131034129;

        /**
         * Facebook连接错误
         */
        public static final int netease_mpay_oversea__login_facebook_connect_err = 2131034131;
        public static final int netease_mpay_oversea__login_facebook_connect_retry = 2131034130;

        /**
         * Twitter连接错误
         */
        public static final int netease_mpay_oversea__login_twitter_connect_err = 2131034132;
        public static final int netease_mpay_oversea__login_twitter_connect_retry = 2131034133;

        /**
         * Amazon连接错误
         */
        public static final int netease_mpay_oversea__login_amazon_connect_err = 2131034135;
        public static final int netease_mpay_oversea__login_amazon_connect_retry = 2131034134;

        /**
         * LINE连接错误
         */
        public static final int netease_mpay_oversea__login_line_connect_err = 2131034137;
        public static final int netease_mpay_oversea__login_line_connect_retry = 2131034136;

        /**
         * 网络访问错误
         */
        public static final int netease_mpay_oversea__login_fetch_config_network_error = 2131034138;
        public static final int netease_mpay_oversea__login_network_err_others = 2131034139;

        /**
         * 未能识别登陆类型
         */
        public static final int netease_mpay_oversea__login_unknown_type = 2131034140;

        /**
         * 验证时间失败
         */
        public static final int netease_mpay_oversea__login_validate_time_error = 2131034141;

        /**
         * Google服务不支持
         */
        public static final int netease_mpay_oversea__login_google_unsupported = 2131034142;

        /**
         * Google服务需要更新
         */
        public static final int netease_mpay_oversea__login_google_service_need_update = 2131034143;

        /**
         * Google服务被禁用
         */
        public static final int netease_mpay_oversea__login_google_service_disabled = 2131034144;

        /**
         * Google服务其它错误
         */
        public static final int netease_mpay_oversea__login_google_service_other_error = 2131034145;

        /**
         * DMM连接错误
         */
        public static final int netease_mpay_oversea__login_dmm_connect_err = 2131034146;

        /**
         * DMM重试
         */
        public static final int netease_mpay_oversea__login_dmm_connect_retry = 2131034147;

        /**
         * Steam连接错误
         */
        public static final int netease_mpay_oversea__login_steam_connect_err = 2131034148;

        /**
         * Steam重试
         */
        public static final int netease_mpay_oversea__login_steam_connect_retry = 2131034149;

        /**
         * PSN连接错误
         */
        public static final int netease_mpay_oversea__login_psn_connect_err = 2131034150;

        /**
         * PSN重试
         */
        public static final int netease_mpay_oversea__login_psn_connect_retry = 2131034151;

        /**
         * 绑定遇到错误
         */
        public static final int netease_mpay_oversea__bind_error_cancel = 2131034152;

        /**
         * 登录遇到错误
         */
        public static final int netease_mpay_oversea__login_error_cancel = 2131034153;

        /**
         * 绑定需要先登录
         */
        public static final int netease_mpay_oversea__bind_error_required_login = 2131034154;

        /**
         * 弹窗简要提示
         */
        public static final int netease_mpay_oversea__alert_hint = 2131034155;

        /**
         * 网络访问错误（无安全证书）
         */
        public static final int netease_mpay_oversea__login_network_err_no_perr_certificate = 2131034156;
        public static final int netease_mpay_oversea__login_network_err_no_perr_certificate_date_error = 2131034157;

        /**
         * 确认返回重试
         */
        public static final int netease_mpay_oversea__confirm_retry = 2131034158;

        /**
         * 登录已过期
         */
        public static final int netease_mpay_oversea__login_expired = 2131034159;

        /**
         * 数据解析错误
         */
        public static final int netease_mpay_oversea__network_err_data_parsing = 2131034160;

        /**
         * 警告
         */
        public static final int netease_mpay_oversea__warnning = 2131034161;

        /**
         * 角色信息为空
         */
        public static final int netease_mpay_oversea__role_info_empty = 2131034162;

        /**
         * 角色id为空
         */
        public static final int netease_mpay_oversea__role_id_empty = 2131034163;

        /**
         * 角色信息提交
         */
        public static final int netease_mpay_oversea__role_upload = 2131034164;

        /**
         * 角色信息已经提交
         */
        public static final int netease_mpay_oversea__role_uploaded = 2131034165;

        /**
         * 游客切换账号提示
         */
        public static final int netease_mpay_oversea__login_guest_switch_account_warnning = 2131034166;

        /**
         * 游客提示
         */
        public static final int netease_mpay_oversea__login_guest_warnning = 2131034167;

        /**
         * 创建新游客账号提示
         */
        public static final int netease_mpay_oversea__create_new_guest_tips = 2131034168;

        /**
         * 创建新游客账号，进行二次确认
         */
        public static final int netease_mpay_oversea__create_new_guest_confirm = 2131034169;

        /**
         * 展示 ID
         */
        public static final int netease_mpay_oversea__display_id = 2131034170;

        /**
         * 切换账号
         */
        public static final int netease_mpay_oversea__switch_account = 2131034171;

        /**
         * 绑定账号文字
         */
        public static final int netease_mpay_oversea__bind_account = 2131034172;

        /**
         * 用户中心
         */
        public static final int netease_mpay_oversea__user_center = 2131034173;

        /**
         * Google 游戏
         */
        public static final int netease_mpay_oversea__google_play_games = 2131034174;

        /**
         * Google 账号
         */
        public static final int netease_mpay_oversea__google = 2131034175;

        /**
         * Facebook 账号
         */
        public static final int netease_mpay_oversea__facebook = 2131034176;

        /**
         * Twitter 账号
         */
        public static final int netease_mpay_oversea__twitter = 2131034177;

        /**
         * LINE 账号
         */
        public static final int netease_mpay_oversea__line = 2131034178;

        /**
         * Steam 账号
         */
        public static final int netease_mpay_oversea__steam = 2131034179;

        /**
         * PSN 账号
         */
        public static final int netease_mpay_oversea__psn = 2131034180;

        /**
         * DMM 账号
         */
        public static final int netease_mpay_oversea__dmm = 2131034181;

        /**
         * Amazon 账号
         */
        public static final int netease_mpay_oversea__amazon = 2131034182;

        /**
         * 游客
         */
        public static final int netease_mpay_oversea__guest = 2131034183;

        /**
         * 新游客
         */
        public static final int netease_mpay_oversea__new_guest = 2131034184;

        /**
         * 已绑定
         */
        public static final int netease_mpay_oversea__bound = 2131034185;

        /**
         * 继承账号
         */
        public static final int netease_mpay_oversea__inherit = 2131034186;

        /**
         * 去绑定
         */
        public static final int netease_mpay_oversea__go_bind = 2131034187;

        /**
         * 去解绑
         */
        public static final int netease_mpay_oversea__go_unbind = 2131034188;

        /**
         * 解绑成功
         */
        public static final int netease_mpay_oversea__unbind_success = 2131034189;

        /**
         * 解绑警告
         */
        public static final int netease_mpay_oversea__unbind_warning = 2131034190;

        /**
         * 继承登录成功
         */
        public static final int netease_mpay_oversea__inherit_login_success = 2131034191;

        /**
         * 用户中心登录错误
         */
        public static final int netease_mpay_oversea__user_center_login_error = 2131034192;

        /**
         * 选择账号
         */
        public static final int netease_mpay_oversea__select_account = 2131034193;

        /**
         * 切换到同一个账号
         */
        public static final int netease_mpay_oversea__switch_same_account_warning = 2131034194;

        /**
         * 申请读写权限
         */
        public static final int netease_mpay_oversea__request_storage_permission = 2131034195;

        /**
         * 不支持的渠道
         */
        public static final int netease_mpay_oversea__login_channel_not_support = 2131034196;

        /**
         * 权限请求说明
         */
        public static final int netease_mpay_oversea__permission_rationale = 2131034197;

        /**
         * 权限已授予
         */
        public static final int netease_mpay_oversea__permission_granted = 2131034198;

        /**
         * 退出登录确认
         */
        public static final int netease_mpay_oversea__alert_logout = 2131034199;

        /**
         * 不支持该渠道解绑
         */
        public static final int netease_mpay_oversea__unbind_not_support = 2131034200;

        /**
         * 绑定游客账号提示
         */
        public static final int netease_mpay_oversea__login_guest_bind_tips = 2131034201;

        /**
         * 不再提示
         */
        public static final int netease_mpay_oversea__login_guest_bind_tips_ignore = 2131034202;
    }

    public static final class style {

        /**
         * 进度对话框
         */
        public static final int NeteaseMpay_Login_ProgressDialog;

        /**
         * 透明风格
         */
        public static final int NeteaseMpay_Transparent = 2131296263;

        /**
         * 登录用户界面编辑框基本风格
         */
        public static final int NeteaseMpay_Login_Widget_EditText = 2131296264;

        /**
         * 登录用户界面编辑框完成键风格
         */
        public static final int NeteaseMpay_Login_Widget_EditText_ImeDone = 2131296265;
        public static final int NeteaseMpay_Normal = 2131296262;

        /**
         * 带标题栏的普通风格
         */
        public static final int NeteaseMpay_Normal_TitleBar = 2131296266;

        /**
         * 协议对话框风格
         */
        public static final int unisdk_protocol_dialog = 2131296256;
        public static final int unisdk_webview_dialog = 2131296257;

        static {
            NeteaseMpay_Login_ProgressDialog = 2131296261;
        }
    }
}
