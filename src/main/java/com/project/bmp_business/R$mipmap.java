/*
 * Holds one int constant per mipmap image resource, so Java code can name an image when it asks
 * Android resources for a drawable or sets an icon, instead of repeating a raw number. Every value
 * shares the upper half 0x7f0d and differs only in a low entry index. That index rises by one from
 * 0x0000 for al_achieve_check_again_overtime to 0x00c1 for qrcode_default_scan_line, giving 194
 * distinct IDs. The constants are listed and numbered in name order. No state or call order is
 * involved: the class holds only these static values and cannot be instantiated.
 */
package com.project.bmp_business;

public final class R$mipmap {
    /**
     * Each decimal value equals the hexadecimal note beside it; here 2131558400 is 0x7f0d0000,
     * since 0x7f0d is 32525 and 32525 × 65536 = 2131558400. These are static final ints with
     * constant initializers, so Java copies the number into every class that reads the field, and
     * a changed value only reaches those callers once they are rebuilt.
     */
    public static final int al_achieve_check_again_overtime = 2131558400; // 0x7f0d0000
    public static final int al_achieve_check_again_wait = 2131558401; // 0x7f0d0001
    public static final int al_achieve_check_amount = 2131558402; // 0x7f0d0002
    public static final int al_achieve_check_ing = 2131558403; // 0x7f0d0003
    public static final int al_achieve_check_month = 2131558404; // 0x7f0d0004
    public static final int al_achieve_check_wait = 2131558405; // 0x7f0d0005
    public static final int al_achieve_commiss_amount = 2131558406; // 0x7f0d0006
    public static final int al_achieve_contract_amount = 2131558407; // 0x7f0d0007
    public static final int al_achieve_dso_has_amount = 2131558408; // 0x7f0d0008
    public static final int al_achieve_dso_has_bill_has = 2131558409; // 0x7f0d0009
    public static final int al_achieve_dso_has_bill_not = 2131558410; // 0x7f0d000a
    public static final int al_achieve_dso_not_amount = 2131558411; // 0x7f0d000b
    public static final int al_achieve_dso_not_bill_has = 2131558412; // 0x7f0d000c
    public static final int al_achieve_dso_not_bill_not = 2131558413; // 0x7f0d000d
    public static final int al_achieve_inspect_num = 2131558414; // 0x7f0d000e
    public static final int al_achieve_report_defect = 2131558415; // 0x7f0d000f
    public static final int al_achieve_report_intime_rate = 2131558416; // 0x7f0d0010
    public static final int al_amount = 2131558417; // 0x7f0d0011
    public static final int al_app_update = 2131558418; // 0x7f0d0012
    public static final int al_approval_inspect_apply = 2131558419; // 0x7f0d0013
    public static final int al_approval_report_apply = 2131558420; // 0x7f0d0014
    public static final int al_banner_default = 2131558421; // 0x7f0d0015
    /**
     * The al_circle_ entries differ only in their suffixes, and their order follows spelling. So
     * al_circle_all_green_red (0x18) sits between al_circle_all_green and al_circle_all_orange,
     * three places away from al_circle_all_red_green (0x1b).
     */
    public static final int al_circle_all_gray = 2131558422; // 0x7f0d0016
    public static final int al_circle_all_green = 2131558423; // 0x7f0d0017
    public static final int al_circle_all_green_red = 2131558424; // 0x7f0d0018
    public static final int al_circle_all_orange = 2131558425; // 0x7f0d0019
    public static final int al_circle_all_red = 2131558426; // 0x7f0d001a
    public static final int al_circle_all_red_green = 2131558427; // 0x7f0d001b
    public static final int al_circle_half_green_down = 2131558428; // 0x7f0d001c
    public static final int al_circle_half_red_up = 2131558429; // 0x7f0d001d
    public static final int al_contact = 2131558430; // 0x7f0d001e
    public static final int al_express_name = 2131558431; // 0x7f0d001f
    public static final int al_express_no = 2131558432; // 0x7f0d0020
    public static final int al_financeinfo_approval_status = 2131558433; // 0x7f0d0021
    public static final int al_gender_female = 2131558434; // 0x7f0d0022
    public static final int al_gender_male = 2131558435; // 0x7f0d0023
    /**
     * In this pair, as in the kpi, mine and plan pairs below, the gray ID is the blue ID plus one
     * (0x24 and 0x25 here). This spacing comes only from name order, because blue sorts before
     * gray.
     */
    public static final int al_home_blue = 2131558436; // 0x7f0d0024
    public static final int al_home_gray = 2131558437; // 0x7f0d0025
    public static final int al_icon_achieved = 2131558438; // 0x7f0d0026
    public static final int al_icon_add = 2131558439; // 0x7f0d0027
    public static final int al_icon_default_headimg = 2131558440; // 0x7f0d0028
    public static final int al_icon_point = 2131558441; // 0x7f0d0029
    public static final int al_icon_qrcode = 2131558442; // 0x7f0d002a
    public static final int al_kpi_blue = 2131558443; // 0x7f0d002b
    public static final int al_kpi_gray = 2131558444; // 0x7f0d002c
    public static final int al_login_account = 2131558445; // 0x7f0d002d
    public static final int al_login_background = 2131558446; // 0x7f0d002e
    public static final int al_login_logo = 2131558447; // 0x7f0d002f
    /**
     * al_login_password, al_login_password_hide and al_login_password_show are three separate IDs,
     * 0x30 through 0x32, not one image with states.
     */
    public static final int al_login_password = 2131558448; // 0x7f0d0030
    public static final int al_login_password_hide = 2131558449; // 0x7f0d0031
    public static final int al_login_password_show = 2131558450; // 0x7f0d0032
    /**
     * al_mine (0x33) is a distinct ID of its own, just before al_mine_blue and al_mine_gray, and
     * is not either of them.
     */
    public static final int al_mine = 2131558451; // 0x7f0d0033
    public static final int al_mine_blue = 2131558452; // 0x7f0d0034
    public static final int al_mine_gray = 2131558453; // 0x7f0d0035
    public static final int al_msg_message = 2131558454; // 0x7f0d0036
    public static final int al_navi = 2131558455; // 0x7f0d0037
    public static final int al_notice_icon = 2131558456; // 0x7f0d0038
    public static final int al_notice_tips = 2131558457; // 0x7f0d0039
    public static final int al_pdf_white = 2131558458; // 0x7f0d003a
    public static final int al_plan_blue = 2131558459; // 0x7f0d003b
    public static final int al_plan_gray = 2131558460; // 0x7f0d003c
    public static final int al_progress = 2131558461; // 0x7f0d003d
    /**
     * The rank images follow spelling rather than rank: one is 0x3e, three is 0x3f and two is
     * 0x40. So al_rank_one plus 1 gives the three image, and each rank has to be picked by its
     * constant name.
     */
    public static final int al_rank_one = 2131558462; // 0x7f0d003e
    public static final int al_rank_three = 2131558463; // 0x7f0d003f
    public static final int al_rank_two = 2131558464; // 0x7f0d0040
    public static final int al_share_circle = 2131558465; // 0x7f0d0041
    public static final int al_share_link = 2131558466; // 0x7f0d0042
    public static final int al_share_weixin = 2131558467; // 0x7f0d0043
    public static final int al_statistic = 2131558468; // 0x7f0d0044
    /**
     * al_switch_off (0x45) comes before al_switch_on (0x46) because of spelling, so the on image
     * is the higher ID.
     */
    public static final int al_switch_off = 2131558469; // 0x7f0d0045
    public static final int al_switch_on = 2131558470; // 0x7f0d0046
    public static final int al_task = 2131558471; // 0x7f0d0047
    public static final int al_tel = 2131558472; // 0x7f0d0048
    public static final int al_time = 2131558473; // 0x7f0d0049
    /**
     * The al_todo_ entries, 0x4a through 0x5b, form one contiguous block of 18 IDs because their
     * names share that prefix and sort together.
     */
    public static final int al_todo_check_item = 2131558474; // 0x7f0d004a
    public static final int al_todo_inspect_accept = 2131558475; // 0x7f0d004b
    public static final int al_todo_inspect_apply = 2131558476; // 0x7f0d004c
    public static final int al_todo_inspect_assign = 2131558477; // 0x7f0d004d
    public static final int al_todo_inspect_execute_again = 2131558478; // 0x7f0d004e
    public static final int al_todo_inspect_execute_first = 2131558479; // 0x7f0d004f
    public static final int al_todo_inspect_receive = 2131558480; // 0x7f0d0050
    public static final int al_todo_inspect_review = 2131558481; // 0x7f0d0051
    public static final int al_todo_inspect_settle = 2131558482; // 0x7f0d0052
    public static final int al_todo_person_approval = 2131558483; // 0x7f0d0053
    public static final int al_todo_reform_sure = 2131558484; // 0x7f0d0054
    public static final int al_todo_report_correct = 2131558485; // 0x7f0d0055
    public static final int al_todo_report_correct_approval = 2131558486; // 0x7f0d0056
    public static final int al_todo_report_correct_ratify = 2131558487; // 0x7f0d0057
    public static final int al_todo_report_format = 2131558488; // 0x7f0d0058
    public static final int al_todo_report_ratify = 2131558489; // 0x7f0d0059
    public static final int al_todo_return_apply = 2131558490; // 0x7f0d005a
    public static final int al_todo_return_report = 2131558491; // 0x7f0d005b
    public static final int al_tool_inspect_query = 2131558492; // 0x7f0d005c
    public static final int al_tool_report_query = 2131558493; // 0x7f0d005d
    public static final int al_type = 2131558494; // 0x7f0d005e
    public static final int al_warn_yellow = 2131558495; // 0x7f0d005f
    /**
     * al_yunzhan at 0x60 is the last al_ entry. bg_face_round takes 0x61, and the bl_ entries then
     * start at 0x62.
     */
    public static final int al_yunzhan = 2131558496; // 0x7f0d0060
    public static final int bg_face_round = 2131558497; // 0x7f0d0061
    /**
     * The bl_ entries run from bl_add at 0x62 to bl_rb_choose_not at 0x9d, 60 IDs in spelling
     * order.
     */
    public static final int bl_add = 2131558498; // 0x7f0d0062
    public static final int bl_card_back = 2131558499; // 0x7f0d0063
    public static final int bl_card_front = 2131558500; // 0x7f0d0064
    public static final int bl_close = 2131558501; // 0x7f0d0065
    public static final int bl_icon_ai = 2131558502; // 0x7f0d0066
    public static final int bl_icon_android = 2131558503; // 0x7f0d0067
    public static final int bl_icon_arrow_down_blue = 2131558504; // 0x7f0d0068
    public static final int bl_icon_arrow_down_gray = 2131558505; // 0x7f0d0069
    public static final int bl_icon_arrow_left_white = 2131558506; // 0x7f0d006a
    public static final int bl_icon_arrow_line_blue = 2131558507; // 0x7f0d006b
    public static final int bl_icon_arrow_right_gray = 2131558508; // 0x7f0d006c
    public static final int bl_icon_arrow_up_blue = 2131558509; // 0x7f0d006d
    public static final int bl_icon_arrow_up_gray = 2131558510; // 0x7f0d006e
    public static final int bl_icon_avi = 2131558511; // 0x7f0d006f
    public static final int bl_icon_business_wait = 2131558512; // 0x7f0d0070
    public static final int bl_icon_close = 2131558513; // 0x7f0d0071
    public static final int bl_icon_close_red = 2131558514; // 0x7f0d0072
    public static final int bl_icon_date_blue = 2131558515; // 0x7f0d0073
    public static final int bl_icon_delete = 2131558516; // 0x7f0d0074
    public static final int bl_icon_doc = 2131558517; // 0x7f0d0075
    public static final int bl_icon_earth = 2131558518; // 0x7f0d0076
    public static final int bl_icon_edit = 2131558519; // 0x7f0d0077
    public static final int bl_icon_filter_blue = 2131558520; // 0x7f0d0078
    public static final int bl_icon_filter_white = 2131558521; // 0x7f0d0079
    public static final int bl_icon_form = 2131558522; // 0x7f0d007a
    public static final int bl_icon_head_default = 2131558523; // 0x7f0d007b
    public static final int bl_icon_help = 2131558524; // 0x7f0d007c
    public static final int bl_icon_hook = 2131558525; // 0x7f0d007d
    public static final int bl_icon_left_back = 2131558526; // 0x7f0d007e
    /**
     * The loading frames are ordered by the spelling of their number words, so by value they run
     * eight 0x7f, five 0x80, four 0x81, one 0x82, seven 0x83, six 0x84, three 0x85, two 0x86. Code
     * that steps from one to eight has to list the constants in that order itself; adding an
     * offset to a base ID would not work.
     */
    public static final int bl_icon_loading_eight = 2131558527; // 0x7f0d007f
    public static final int bl_icon_loading_five = 2131558528; // 0x7f0d0080
    public static final int bl_icon_loading_four = 2131558529; // 0x7f0d0081
    public static final int bl_icon_loading_one = 2131558530; // 0x7f0d0082
    public static final int bl_icon_loading_seven = 2131558531; // 0x7f0d0083
    public static final int bl_icon_loading_six = 2131558532; // 0x7f0d0084
    public static final int bl_icon_loading_three = 2131558533; // 0x7f0d0085
    public static final int bl_icon_loading_two = 2131558534; // 0x7f0d0086
    public static final int bl_icon_man = 2131558535; // 0x7f0d0087
    public static final int bl_icon_menu = 2131558536; // 0x7f0d0088
    public static final int bl_icon_mp = 2131558537; // 0x7f0d0089
    public static final int bl_icon_new = 2131558538; // 0x7f0d008a
    public static final int bl_icon_notice = 2131558539; // 0x7f0d008b
    /**
     * The file-type icons (doc, pdf, png, ppt, rar, txt, xls, zip) are scattered among other
     * bl_icon_ names by spelling. For example, bl_icon_personal at 0x8d falls between bl_icon_pdf
     * at 0x8c and bl_icon_png at 0x8e, so these icons do not form one range.
     */
    public static final int bl_icon_pdf = 2131558540; // 0x7f0d008c
    public static final int bl_icon_personal = 2131558541; // 0x7f0d008d
    public static final int bl_icon_png = 2131558542; // 0x7f0d008e
    public static final int bl_icon_ppt = 2131558543; // 0x7f0d008f
    public static final int bl_icon_rar = 2131558544; // 0x7f0d0090
    public static final int bl_icon_search_gray = 2131558545; // 0x7f0d0091
    public static final int bl_icon_search_white = 2131558546; // 0x7f0d0092
    public static final int bl_icon_setting = 2131558547; // 0x7f0d0093
    public static final int bl_icon_talk_black = 2131558548; // 0x7f0d0094
    public static final int bl_icon_talk_blue = 2131558549; // 0x7f0d0095
    public static final int bl_icon_time = 2131558550; // 0x7f0d0096
    public static final int bl_icon_txt = 2131558551; // 0x7f0d0097
    public static final int bl_icon_woman = 2131558552; // 0x7f0d0098
    public static final int bl_icon_xls = 2131558553; // 0x7f0d0099
    public static final int bl_icon_zip = 2131558554; // 0x7f0d009a
    public static final int bl_print_logo_ta = 2131558555; // 0x7f0d009b
    /**
     * bl_rb_choose_has (0x9c) and bl_rb_choose_not (0x9d) are adjacent, with has first by
     * spelling.
     */
    public static final int bl_rb_choose_has = 2131558556; // 0x7f0d009c
    public static final int bl_rb_choose_not = 2131558557; // 0x7f0d009d
    /**
     * Each ic_ entry with an _ext variant has that variant directly after it: ic_close is 0x9e and
     * ic_close_ext is 0x9f. ic_success and ic_warning have no such variant.
     */
    public static final int ic_close = 2131558558; // 0x7f0d009e
    public static final int ic_close_ext = 2131558559; // 0x7f0d009f
    public static final int ic_disable_sound = 2131558560; // 0x7f0d00a0
    public static final int ic_disable_sound_ext = 2131558561; // 0x7f0d00a1
    public static final int ic_enable_sound = 2131558562; // 0x7f0d00a2
    public static final int ic_enable_sound_ext = 2131558563; // 0x7f0d00a3
    public static final int ic_success = 2131558564; // 0x7f0d00a4
    public static final int ic_warning = 2131558565; // 0x7f0d00a5
    /**
     * Most image_ic_ bases are followed by a state variant one above them, either _checked or
     * _pressed (clip 0xa9, clip_checked 0xaa). image_ic_undo is followed by _disable.
     * image_ic_adjust and image_ic_delete have no variant.
     */
    public static final int image_ic_adjust = 2131558566; // 0x7f0d00a6
    public static final int image_ic_cancel = 2131558567; // 0x7f0d00a7
    public static final int image_ic_cancel_pressed = 2131558568; // 0x7f0d00a8
    public static final int image_ic_clip = 2131558569; // 0x7f0d00a9
    public static final int image_ic_clip_checked = 2131558570; // 0x7f0d00aa
    public static final int image_ic_delete = 2131558571; // 0x7f0d00ab
    public static final int image_ic_doodle = 2131558572; // 0x7f0d00ac
    public static final int image_ic_doodle_checked = 2131558573; // 0x7f0d00ad
    public static final int image_ic_mosaic = 2131558574; // 0x7f0d00ae
    public static final int image_ic_mosaic_checked = 2131558575; // 0x7f0d00af
    public static final int image_ic_ok = 2131558576; // 0x7f0d00b0
    public static final int image_ic_ok_pressed = 2131558577; // 0x7f0d00b1
    public static final int image_ic_rotate = 2131558578; // 0x7f0d00b2
    public static final int image_ic_rotate_pressed = 2131558579; // 0x7f0d00b3
    public static final int image_ic_text = 2131558580; // 0x7f0d00b4
    public static final int image_ic_text_checked = 2131558581; // 0x7f0d00b5
    public static final int image_ic_undo = 2131558582; // 0x7f0d00b6
    public static final int image_ic_undo_disable = 2131558583; // 0x7f0d00b7
    /**
     * Each img_ error, finish and warning entry has a _dark ID one above it.
     * img_notification_shadow is followed by an _ios entry instead.
     */
    public static final int img_error = 2131558584; // 0x7f0d00b8
    public static final int img_error_dark = 2131558585; // 0x7f0d00b9
    public static final int img_finish = 2131558586; // 0x7f0d00ba
    public static final int img_finish_dark = 2131558587; // 0x7f0d00bb
    public static final int img_notification_shadow = 2131558588; // 0x7f0d00bc
    public static final int img_notification_shadow_ios = 2131558589; // 0x7f0d00bd
    public static final int img_warning = 2131558590; // 0x7f0d00be
    public static final int img_warning_dark = 2131558591; // 0x7f0d00bf
    /**
     * qrcode_default_scan_line, 0x7f0d00c1 = 2131558593, is the highest ID here, 193 above the
     * first entry.
     */
    public static final int qrcode_default_grid_scan_line = 2131558592; // 0x7f0d00c0
    public static final int qrcode_default_scan_line = 2131558593; // 0x7f0d00c1

    /**
     * The private constructor, together with the final class, means no instance or subclass can
     * exist; callers only read the static fields.
     */
    private R$mipmap() {
    }
}
