/*
 * Maps each mipmap resource name of the app to an integer identifier, so code can refer to an
 * image by a constant instead of by a string. There is one public static final int per resource.
 * The values run upward by one, from 2131558400 to 2131558593, in the same alphabetical order as
 * the field names. The class holds no state and no behaviour, and is read only through its static
 * fields. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it. A changed value here therefore only takes effect in classes compiled again against it.
 */
package com.project.bmp_liftNormal;

/**
 * Each value is the kind of int that Android APIs taking a resource identifier accept, such as
 * ImageView.setImageResource or Resources.getDrawable. It is not an index into any array in this
 * class.
 */
public final class R$mipmap {
    /**
     * This is the lowest identifier in the block, and each later field equals it plus its
     * position. For example, al_achieve_check_amount is third, so its value is 2131558400 + 2 =
     * 2131558402.
     */
    public static final int al_achieve_check_again_overtime = 2131558400;
    public static final int al_achieve_check_again_wait = 2131558401;
    public static final int al_achieve_check_amount = 2131558402;
    public static final int al_achieve_check_ing = 2131558403;
    public static final int al_achieve_check_month = 2131558404;
    public static final int al_achieve_check_wait = 2131558405;
    public static final int al_achieve_commiss_amount = 2131558406;
    public static final int al_achieve_contract_amount = 2131558407;
    public static final int al_achieve_dso_has_amount = 2131558408;
    public static final int al_achieve_dso_has_bill_has = 2131558409;
    public static final int al_achieve_dso_has_bill_not = 2131558410;
    public static final int al_achieve_dso_not_amount = 2131558411;
    public static final int al_achieve_dso_not_bill_has = 2131558412;
    public static final int al_achieve_dso_not_bill_not = 2131558413;
    public static final int al_achieve_inspect_num = 2131558414;
    public static final int al_achieve_report_defect = 2131558415;
    public static final int al_achieve_report_intime_rate = 2131558416;
    /**
     * The values follow the fully sorted names, not any grouping. al_amount, at 2131558417, comes
     * right after the last al_achieve_ entry, which is 2131558416.
     */
    public static final int al_amount = 2131558417;
    public static final int al_app_update = 2131558418;
    public static final int al_approval_inspect_apply = 2131558419;
    public static final int al_approval_report_apply = 2131558420;
    public static final int al_banner_default = 2131558421;
    /**
     * The eight al_circle_ variants are separate identifiers, 2131558422 through 2131558429. None
     * is derived from another, so picking one by state needs an explicit mapping, not arithmetic
     * on the values.
     */
    public static final int al_circle_all_gray = 2131558422;
    public static final int al_circle_all_green = 2131558423;
    public static final int al_circle_all_green_red = 2131558424;
    public static final int al_circle_all_orange = 2131558425;
    public static final int al_circle_all_red = 2131558426;
    public static final int al_circle_all_red_green = 2131558427;
    public static final int al_circle_half_green_down = 2131558428;
    public static final int al_circle_half_red_up = 2131558429;
    public static final int al_contact = 2131558430;
    public static final int al_express_name = 2131558431;
    public static final int al_express_no = 2131558432;
    public static final int al_financeinfo_approval_status = 2131558433;
    public static final int al_gender_female = 2131558434;
    public static final int al_gender_male = 2131558435;
    /**
     * The _blue and _gray pairs for home, kpi, mine and plan sit on adjacent values only because
     * their names sort together. For example, al_home_blue is 2131558436 and al_home_gray is
     * 2131558437. The class itself does not link the two in any way.
     */
    public static final int al_home_blue = 2131558436;
    public static final int al_home_gray = 2131558437;
    public static final int al_icon_achieved = 2131558438;
    public static final int al_icon_add = 2131558439;
    public static final int al_icon_default_headimg = 2131558440;
    public static final int al_icon_point = 2131558441;
    public static final int al_icon_qrcode = 2131558442;
    public static final int al_kpi_blue = 2131558443;
    public static final int al_kpi_gray = 2131558444;
    public static final int al_login_account = 2131558445;
    public static final int al_login_background = 2131558446;
    public static final int al_login_logo = 2131558447;
    public static final int al_login_password = 2131558448;
    /**
     * al_login_password_hide (2131558449) and al_login_password_show (2131558450) are next to each
     * other only through name order. Swapping the two constants in a caller would show the
     * opposite image.
     */
    public static final int al_login_password_hide = 2131558449;
    public static final int al_login_password_show = 2131558450;
    public static final int al_mine = 2131558451;
    public static final int al_mine_blue = 2131558452;
    public static final int al_mine_gray = 2131558453;
    public static final int al_msg_message = 2131558454;
    public static final int al_navi = 2131558455;
    public static final int al_notice_icon = 2131558456;
    public static final int al_notice_tips = 2131558457;
    public static final int al_pdf_white = 2131558458;
    public static final int al_plan_blue = 2131558459;
    public static final int al_plan_gray = 2131558460;
    public static final int al_progress = 2131558461;
    /**
     * Sorting by name puts al_rank_three (2131558463) before al_rank_two (2131558464). The
     * identifiers therefore go one, three, two, and do not rise with rank.
     */
    public static final int al_rank_one = 2131558462;
    public static final int al_rank_three = 2131558463;
    public static final int al_rank_two = 2131558464;
    public static final int al_share_circle = 2131558465;
    public static final int al_share_link = 2131558466;
    public static final int al_share_weixin = 2131558467;
    public static final int al_statistic = 2131558468;
    /**
     * al_switch_off (2131558469) is one below al_switch_on (2131558470). The off and on states are
     * two distinct resources, not one value with a flag.
     */
    public static final int al_switch_off = 2131558469;
    public static final int al_switch_on = 2131558470;
    public static final int al_task = 2131558471;
    public static final int al_tel = 2131558472;
    public static final int al_time = 2131558473;
    public static final int al_todo_check_item = 2131558474;
    public static final int al_todo_inspect_accept = 2131558475;
    public static final int al_todo_inspect_apply = 2131558476;
    public static final int al_todo_inspect_assign = 2131558477;
    public static final int al_todo_inspect_execute_again = 2131558478;
    public static final int al_todo_inspect_execute_first = 2131558479;
    public static final int al_todo_inspect_receive = 2131558480;
    public static final int al_todo_inspect_review = 2131558481;
    public static final int al_todo_inspect_settle = 2131558482;
    public static final int al_todo_person_approval = 2131558483;
    public static final int al_todo_reform_sure = 2131558484;
    public static final int al_todo_report_correct = 2131558485;
    public static final int al_todo_report_correct_approval = 2131558486;
    public static final int al_todo_report_correct_ratify = 2131558487;
    public static final int al_todo_report_format = 2131558488;
    public static final int al_todo_report_ratify = 2131558489;
    public static final int al_todo_return_apply = 2131558490;
    public static final int al_todo_return_report = 2131558491;
    public static final int al_tool_inspect_query = 2131558492;
    public static final int al_tool_report_query = 2131558493;
    public static final int al_type = 2131558494;
    public static final int al_warn_yellow = 2131558495;
    public static final int al_yunzhan = 2131558496;
    public static final int bg_face_round = 2131558497;
    public static final int bl_add = 2131558498;
    public static final int bl_card_back = 2131558499;
    public static final int bl_card_front = 2131558500;
    public static final int bl_close = 2131558501;
    public static final int bl_icon_ai = 2131558502;
    public static final int bl_icon_android = 2131558503;
    public static final int bl_icon_arrow_down_blue = 2131558504;
    public static final int bl_icon_arrow_down_gray = 2131558505;
    public static final int bl_icon_arrow_left_white = 2131558506;
    public static final int bl_icon_arrow_line_blue = 2131558507;
    public static final int bl_icon_arrow_right_gray = 2131558508;
    public static final int bl_icon_arrow_up_blue = 2131558509;
    public static final int bl_icon_arrow_up_gray = 2131558510;
    public static final int bl_icon_avi = 2131558511;
    public static final int bl_icon_business_wait = 2131558512;
    public static final int bl_icon_close = 2131558513;
    public static final int bl_icon_close_red = 2131558514;
    public static final int bl_icon_date_blue = 2131558515;
    public static final int bl_icon_delete = 2131558516;
    public static final int bl_icon_doc = 2131558517;
    public static final int bl_icon_earth = 2131558518;
    public static final int bl_icon_edit = 2131558519;
    public static final int bl_icon_filter_blue = 2131558520;
    public static final int bl_icon_filter_white = 2131558521;
    public static final int bl_icon_form = 2131558522;
    public static final int bl_icon_head_default = 2131558523;
    public static final int bl_icon_help = 2131558524;
    public static final int bl_icon_hook = 2131558525;
    public static final int bl_icon_left_back = 2131558526;
    /**
     * The eight loading frames sort by their spelled-out number. Their values therefore run eight
     * 2131558527, five, four, one 2131558530, seven, six, three, two 2131558534. Stepping through
     * the values in order does not give frames one to eight.
     */
    public static final int bl_icon_loading_eight = 2131558527;
    public static final int bl_icon_loading_five = 2131558528;
    public static final int bl_icon_loading_four = 2131558529;
    public static final int bl_icon_loading_one = 2131558530;
    public static final int bl_icon_loading_seven = 2131558531;
    public static final int bl_icon_loading_six = 2131558532;
    public static final int bl_icon_loading_three = 2131558533;
    public static final int bl_icon_loading_two = 2131558534;
    public static final int bl_icon_man = 2131558535;
    public static final int bl_icon_menu = 2131558536;
    public static final int bl_icon_mp = 2131558537;
    public static final int bl_icon_new = 2131558538;
    public static final int bl_icon_notice = 2131558539;
    public static final int bl_icon_pdf = 2131558540;
    public static final int bl_icon_personal = 2131558541;
    public static final int bl_icon_png = 2131558542;
    public static final int bl_icon_ppt = 2131558543;
    public static final int bl_icon_rar = 2131558544;
    public static final int bl_icon_search_gray = 2131558545;
    public static final int bl_icon_search_white = 2131558546;
    public static final int bl_icon_setting = 2131558547;
    public static final int bl_icon_talk_black = 2131558548;
    public static final int bl_icon_talk_blue = 2131558549;
    public static final int bl_icon_time = 2131558550;
    public static final int bl_icon_txt = 2131558551;
    public static final int bl_icon_woman = 2131558552;
    public static final int bl_icon_xls = 2131558553;
    public static final int bl_icon_zip = 2131558554;
    public static final int bl_print_logo_ta = 2131558555;
    /**
     * bl_rb_choose_has (2131558556) sorts before bl_rb_choose_not (2131558557), so the "has" state
     * holds the lower value of the pair.
     */
    public static final int bl_rb_choose_has = 2131558556;
    public static final int bl_rb_choose_not = 2131558557;
    /**
     * Each ic_ name that also has an _ext form takes the value right after its plain form. For
     * example, ic_close is 2131558558 and ic_close_ext is 2131558559.
     */
    public static final int ic_close = 2131558558;
    public static final int ic_close_ext = 2131558559;
    public static final int ic_disable_sound = 2131558560;
    public static final int ic_disable_sound_ext = 2131558561;
    public static final int ic_enable_sound = 2131558562;
    public static final int ic_enable_sound_ext = 2131558563;
    public static final int ic_success = 2131558564;
    public static final int ic_warning = 2131558565;
    public static final int image_ic_adjust = 2131558566;
    /**
     * The image_ic_ entries come as a plain form followed by a _checked, _pressed or _disable
     * form, on consecutive values. For example, image_ic_cancel is 2131558567 and
     * image_ic_cancel_pressed is 2131558568. image_ic_adjust and image_ic_delete have no such
     * partner.
     */
    public static final int image_ic_cancel = 2131558567;
    public static final int image_ic_cancel_pressed = 2131558568;
    public static final int image_ic_clip = 2131558569;
    public static final int image_ic_clip_checked = 2131558570;
    public static final int image_ic_delete = 2131558571;
    public static final int image_ic_doodle = 2131558572;
    public static final int image_ic_doodle_checked = 2131558573;
    public static final int image_ic_mosaic = 2131558574;
    public static final int image_ic_mosaic_checked = 2131558575;
    public static final int image_ic_ok = 2131558576;
    public static final int image_ic_ok_pressed = 2131558577;
    public static final int image_ic_rotate = 2131558578;
    public static final int image_ic_rotate_pressed = 2131558579;
    public static final int image_ic_text = 2131558580;
    public static final int image_ic_text_checked = 2131558581;
    public static final int image_ic_undo = 2131558582;
    public static final int image_ic_undo_disable = 2131558583;
    /**
     * Each img_ state image sits directly before its _dark form. For example, img_error is
     * 2131558584 and img_error_dark is 2131558585.
     */
    public static final int img_error = 2131558584;
    public static final int img_error_dark = 2131558585;
    public static final int img_finish = 2131558586;
    public static final int img_finish_dark = 2131558587;
    public static final int img_notification_shadow = 2131558588;
    public static final int img_notification_shadow_ios = 2131558589;
    public static final int img_warning = 2131558590;
    public static final int img_warning_dark = 2131558591;
    public static final int qrcode_default_grid_scan_line = 2131558592;
    /**
     * This is the highest identifier. The block holds 2131558593 − 2131558400 + 1 = 194 values,
     * one for each field above.
     */
    public static final int qrcode_default_scan_line = 2131558593;

    /**
     * The constructor is empty and private, which stops code outside the class from creating
     * instances that would carry no state.
     */
    private R$mipmap() {
    }
}
