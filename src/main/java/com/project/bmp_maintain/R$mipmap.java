/*
 * Maps each image name to a fixed int id, with one public static final constant per name. Every
 * value has the high half 0x7f0d, and the low half counts up by one from 0x0000 in the order the
 * fields are listed. The class has no instance state and no methods, so callers read the fields
 * directly. The private constructor keeps it from ever being instantiated.
 */
package com.project.bmp_maintain;

public final class R$mipmap {
  /**
   * This first entry has low half 0x0000. The list ends at 0x00c1 on qrcode_default_scan_line, so
   * there are 0x00c1 + 1 = 194 ids with no gaps and no repeats. No two fields share a value.
   */
  public static final int al_achieve_check_again_overtime = 0x7f0d0000;

  public static final int al_achieve_check_again_wait = 0x7f0d0001;

  public static final int al_achieve_check_amount = 0x7f0d0002;

  public static final int al_achieve_check_ing = 0x7f0d0003;

  public static final int al_achieve_check_month = 0x7f0d0004;

  public static final int al_achieve_check_wait = 0x7f0d0005;

  public static final int al_achieve_commiss_amount = 0x7f0d0006;

  public static final int al_achieve_contract_amount = 0x7f0d0007;

  public static final int al_achieve_dso_has_amount = 0x7f0d0008;

  public static final int al_achieve_dso_has_bill_has = 0x7f0d0009;

  public static final int al_achieve_dso_has_bill_not = 0x7f0d000a;

  public static final int al_achieve_dso_not_amount = 0x7f0d000b;

  public static final int al_achieve_dso_not_bill_has = 0x7f0d000c;

  public static final int al_achieve_dso_not_bill_not = 0x7f0d000d;

  public static final int al_achieve_inspect_num = 0x7f0d000e;

  public static final int al_achieve_report_defect = 0x7f0d000f;

  public static final int al_achieve_report_intime_rate = 0x7f0d0010;

  /**
   * Each value is one more than the previous field's value, so a field's low half equals its
   * position counted from zero. For example, al_amount is the eighteenth field, which gives index
   * 17 = 0x11, right after al_achieve_report_intime_rate at 0x10.
   */
  public static final int al_amount = 0x7f0d0011;

  public static final int al_app_update = 0x7f0d0012;

  public static final int al_approval_inspect_apply = 0x7f0d0013;

  public static final int al_approval_report_apply = 0x7f0d0014;

  public static final int al_banner_default = 0x7f0d0015;

  /**
   * Because of the name order, the eight al_circle_* ids sit together as the contiguous run 0x16
   * through 0x1d, that is 22 to 29 inclusive.
   */
  public static final int al_circle_all_gray = 0x7f0d0016;

  public static final int al_circle_all_green = 0x7f0d0017;

  public static final int al_circle_all_green_red = 0x7f0d0018;

  public static final int al_circle_all_orange = 0x7f0d0019;

  public static final int al_circle_all_red = 0x7f0d001a;

  public static final int al_circle_all_red_green = 0x7f0d001b;

  public static final int al_circle_half_green_down = 0x7f0d001c;

  public static final int al_circle_half_red_up = 0x7f0d001d;

  public static final int al_contact = 0x7f0d001e;

  public static final int al_express_name = 0x7f0d001f;

  public static final int al_express_no = 0x7f0d0020;

  public static final int al_financeinfo_approval_status = 0x7f0d0021;

  public static final int al_gender_female = 0x7f0d0022;

  public static final int al_gender_male = 0x7f0d0023;

  /**
   * Each field is a static final int set from a literal, so Java treats it as a compile-time
   * constant. Classes that use it copy the number in when they are compiled, so changing a value
   * here does not reach them until they are recompiled as well.
   */
  public static final int al_home_blue = 0x7f0d0024;

  public static final int al_home_gray = 0x7f0d0025;

  public static final int al_icon_achieved = 0x7f0d0026;

  public static final int al_icon_add = 0x7f0d0027;

  public static final int al_icon_default_headimg = 0x7f0d0028;

  public static final int al_icon_point = 0x7f0d0029;

  public static final int al_icon_qrcode = 0x7f0d002a;

  /**
   * Being compile-time constants, these fields can also appear as case labels in a switch.
   * Duplicate values would make such a switch fail to compile, and the strictly increasing
   * numbering rules that out.
   */
  public static final int al_kpi_blue = 0x7f0d002b;

  public static final int al_kpi_gray = 0x7f0d002c;

  public static final int al_login_account = 0x7f0d002d;

  public static final int al_login_background = 0x7f0d002e;

  public static final int al_login_logo = 0x7f0d002f;

  public static final int al_login_password = 0x7f0d0030;

  /**
   * The hide and show variants are adjacent, at 0x31 and 0x32. The numbers only reflect name
   * order, not any pairing kept by the code.
   */
  public static final int al_login_password_hide = 0x7f0d0031;

  public static final int al_login_password_show = 0x7f0d0032;

  public static final int al_mine = 0x7f0d0033;

  public static final int al_mine_blue = 0x7f0d0034;

  public static final int al_mine_gray = 0x7f0d0035;

  public static final int al_msg_message = 0x7f0d0036;

  public static final int al_navi = 0x7f0d0037;

  public static final int al_notice_icon = 0x7f0d0038;

  public static final int al_notice_tips = 0x7f0d0039;

  public static final int al_pdf_white = 0x7f0d003a;

  public static final int al_plan_blue = 0x7f0d003b;

  public static final int al_plan_gray = 0x7f0d003c;

  public static final int al_progress = 0x7f0d003d;

  /**
   * al_rank_one, al_rank_three and al_rank_two get 0x3e, 0x3f and 0x40 in text order. Numeric
   * order here therefore does not match rank order: three sorts before two.
   */
  public static final int al_rank_one = 0x7f0d003e;

  public static final int al_rank_three = 0x7f0d003f;

  public static final int al_rank_two = 0x7f0d0040;

  public static final int al_share_circle = 0x7f0d0041;

  public static final int al_share_link = 0x7f0d0042;

  public static final int al_share_weixin = 0x7f0d0043;

  public static final int al_statistic = 0x7f0d0044;

  public static final int al_switch_off = 0x7f0d0045;

  public static final int al_switch_on = 0x7f0d0046;

  public static final int al_task = 0x7f0d0047;

  public static final int al_tel = 0x7f0d0048;

  public static final int al_time = 0x7f0d0049;

  public static final int al_todo_check_item = 0x7f0d004a;

  public static final int al_todo_inspect_accept = 0x7f0d004b;

  public static final int al_todo_inspect_apply = 0x7f0d004c;

  public static final int al_todo_inspect_assign = 0x7f0d004d;

  public static final int al_todo_inspect_execute_again = 0x7f0d004e;

  public static final int al_todo_inspect_execute_first = 0x7f0d004f;

  public static final int al_todo_inspect_receive = 0x7f0d0050;

  public static final int al_todo_inspect_review = 0x7f0d0051;

  public static final int al_todo_inspect_settle = 0x7f0d0052;

  public static final int al_todo_person_approval = 0x7f0d0053;

  public static final int al_todo_reform_sure = 0x7f0d0054;

  public static final int al_todo_report_correct = 0x7f0d0055;

  public static final int al_todo_report_correct_approval = 0x7f0d0056;

  public static final int al_todo_report_correct_ratify = 0x7f0d0057;

  public static final int al_todo_report_format = 0x7f0d0058;

  public static final int al_todo_report_ratify = 0x7f0d0059;

  public static final int al_todo_return_apply = 0x7f0d005a;

  public static final int al_todo_return_report = 0x7f0d005b;

  public static final int al_tool_inspect_query = 0x7f0d005c;

  public static final int al_tool_report_query = 0x7f0d005d;

  public static final int al_type = 0x7f0d005e;

  public static final int al_warn_yellow = 0x7f0d005f;

  public static final int al_yunzhan = 0x7f0d0060;

  /**
   * bg_face_round, at 0x61 (97), is the first field after the al_ names. Those al_ names used 0x00
   * through 0x60, which is 97 ids.
   */
  public static final int bg_face_round = 0x7f0d0061;

  public static final int bl_add = 0x7f0d0062;

  public static final int bl_card_back = 0x7f0d0063;

  public static final int bl_card_front = 0x7f0d0064;

  public static final int bl_close = 0x7f0d0065;

  public static final int bl_icon_ai = 0x7f0d0066;

  public static final int bl_icon_android = 0x7f0d0067;

  public static final int bl_icon_arrow_down_blue = 0x7f0d0068;

  public static final int bl_icon_arrow_down_gray = 0x7f0d0069;

  public static final int bl_icon_arrow_left_white = 0x7f0d006a;

  public static final int bl_icon_arrow_line_blue = 0x7f0d006b;

  public static final int bl_icon_arrow_right_gray = 0x7f0d006c;

  public static final int bl_icon_arrow_up_blue = 0x7f0d006d;

  public static final int bl_icon_arrow_up_gray = 0x7f0d006e;

  public static final int bl_icon_avi = 0x7f0d006f;

  public static final int bl_icon_business_wait = 0x7f0d0070;

  public static final int bl_icon_close = 0x7f0d0071;

  public static final int bl_icon_close_red = 0x7f0d0072;

  public static final int bl_icon_date_blue = 0x7f0d0073;

  public static final int bl_icon_delete = 0x7f0d0074;

  public static final int bl_icon_doc = 0x7f0d0075;

  public static final int bl_icon_earth = 0x7f0d0076;

  public static final int bl_icon_edit = 0x7f0d0077;

  public static final int bl_icon_filter_blue = 0x7f0d0078;

  public static final int bl_icon_filter_white = 0x7f0d0079;

  public static final int bl_icon_form = 0x7f0d007a;

  public static final int bl_icon_head_default = 0x7f0d007b;

  public static final int bl_icon_help = 0x7f0d007c;

  public static final int bl_icon_hook = 0x7f0d007d;

  public static final int bl_icon_left_back = 0x7f0d007e;

  /**
   * The eight bl_icon_loading_* ids run from 0x7f to 0x86 in name order: eight, five, four, one,
   * seven, six, three, two. Stepping through the values in numeric order does not visit them as
   * one to eight.
   */
  public static final int bl_icon_loading_eight = 0x7f0d007f;

  public static final int bl_icon_loading_five = 0x7f0d0080;

  public static final int bl_icon_loading_four = 0x7f0d0081;

  public static final int bl_icon_loading_one = 0x7f0d0082;

  public static final int bl_icon_loading_seven = 0x7f0d0083;

  public static final int bl_icon_loading_six = 0x7f0d0084;

  public static final int bl_icon_loading_three = 0x7f0d0085;

  public static final int bl_icon_loading_two = 0x7f0d0086;

  public static final int bl_icon_man = 0x7f0d0087;

  public static final int bl_icon_menu = 0x7f0d0088;

  public static final int bl_icon_mp = 0x7f0d0089;

  public static final int bl_icon_new = 0x7f0d008a;

  public static final int bl_icon_notice = 0x7f0d008b;

  public static final int bl_icon_pdf = 0x7f0d008c;

  public static final int bl_icon_personal = 0x7f0d008d;

  public static final int bl_icon_png = 0x7f0d008e;

  public static final int bl_icon_ppt = 0x7f0d008f;

  public static final int bl_icon_rar = 0x7f0d0090;

  public static final int bl_icon_search_gray = 0x7f0d0091;

  public static final int bl_icon_search_white = 0x7f0d0092;

  public static final int bl_icon_setting = 0x7f0d0093;

  public static final int bl_icon_talk_black = 0x7f0d0094;

  public static final int bl_icon_talk_blue = 0x7f0d0095;

  public static final int bl_icon_time = 0x7f0d0096;

  public static final int bl_icon_txt = 0x7f0d0097;

  public static final int bl_icon_woman = 0x7f0d0098;

  public static final int bl_icon_xls = 0x7f0d0099;

  public static final int bl_icon_zip = 0x7f0d009a;

  public static final int bl_print_logo_ta = 0x7f0d009b;

  public static final int bl_rb_choose_has = 0x7f0d009c;

  public static final int bl_rb_choose_not = 0x7f0d009d;

  /**
   * The ic_ group starts at 0x9e (158). Each base name is directly followed by its _ext variant,
   * so the variant's value is always the base value plus one.
   */
  public static final int ic_close = 0x7f0d009e;

  public static final int ic_close_ext = 0x7f0d009f;

  public static final int ic_disable_sound = 0x7f0d00a0;

  public static final int ic_disable_sound_ext = 0x7f0d00a1;

  public static final int ic_enable_sound = 0x7f0d00a2;

  public static final int ic_enable_sound_ext = 0x7f0d00a3;

  public static final int ic_success = 0x7f0d00a4;

  public static final int ic_warning = 0x7f0d00a5;

  /**
   * The eighteen image_ic_* ids run from 0xa6 to 0xb7. A base name such as image_ic_clip is
   * followed by its _checked, _pressed or _disable form at the next value, where such a form
   * exists.
   */
  public static final int image_ic_adjust = 0x7f0d00a6;

  public static final int image_ic_cancel = 0x7f0d00a7;

  public static final int image_ic_cancel_pressed = 0x7f0d00a8;

  public static final int image_ic_clip = 0x7f0d00a9;

  public static final int image_ic_clip_checked = 0x7f0d00aa;

  public static final int image_ic_delete = 0x7f0d00ab;

  public static final int image_ic_doodle = 0x7f0d00ac;

  public static final int image_ic_doodle_checked = 0x7f0d00ad;

  public static final int image_ic_mosaic = 0x7f0d00ae;

  public static final int image_ic_mosaic_checked = 0x7f0d00af;

  public static final int image_ic_ok = 0x7f0d00b0;

  public static final int image_ic_ok_pressed = 0x7f0d00b1;

  public static final int image_ic_rotate = 0x7f0d00b2;

  public static final int image_ic_rotate_pressed = 0x7f0d00b3;

  public static final int image_ic_text = 0x7f0d00b4;

  public static final int image_ic_text_checked = 0x7f0d00b5;

  public static final int image_ic_undo = 0x7f0d00b6;

  public static final int image_ic_undo_disable = 0x7f0d00b7;

  /**
   * The img_ entries take 0xb8 through 0xbf. Each base name is followed at the next value by its
   * suffixed form, for example img_error at 0xb8 and img_error_dark at 0xb9.
   */
  public static final int img_error = 0x7f0d00b8;

  public static final int img_error_dark = 0x7f0d00b9;

  public static final int img_finish = 0x7f0d00ba;

  public static final int img_finish_dark = 0x7f0d00bb;

  public static final int img_notification_shadow = 0x7f0d00bc;

  public static final int img_notification_shadow_ios = 0x7f0d00bd;

  public static final int img_warning = 0x7f0d00be;

  public static final int img_warning_dark = 0x7f0d00bf;

  /**
   * These are the last two values, 0xc0 and 0xc1. A name appended after them keeps the pattern by
   * taking 0x00c2. Inserting a name mid-list instead would shift every later value by one.
   */
  public static final int qrcode_default_grid_scan_line = 0x7f0d00c0;

  public static final int qrcode_default_scan_line = 0x7f0d00c1;

  /**
   * This is an empty private constructor. Nothing in the class calls it, so no instance can exist
   * and the class serves only as a holder of static constants.
   */
  private R$mipmap() {}
}
