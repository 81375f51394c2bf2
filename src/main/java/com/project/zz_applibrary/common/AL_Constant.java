/*
 * Holds the shared values the app reads from one place: dictionary group keys with their int entry
 * codes, String event codes, permission and menu keys, int navigation codes, province codes, table
 * names, role aliases and text separators. There are no methods and no logic; every member is a
 * public static field. All fields are final except NOT_EXISTS_CHAR, IMG_NAME_FACE_AUTH and
 * MOBILE_APK_NAME. Java inlines final String and int fields set from constants into the code that
 * reads them, so after changing such a value every class using it must be recompiled. The three
 * non-final fields are read at run time, and any code can reassign them.
 */
package com.project.zz_applibrary.common;

/**
 * 类名： 常量
 */
public class AL_Constant {
    /**
     * The three achievement types are the lowercase words admin, check and market. Compare them
     * with equals rather than ==, because an equal String built at run time, such as one parsed
     * from a response, need not be the same object.
     */
    public static final String AL_ACHIEVE_TYPE_ADMIN = "admin";
    public static final String AL_ACHIEVE_TYPE_CHECK = "check";
    public static final String AL_ACHIEVE_TYPE_MARKET = "market";

    public static final String EXTRA_DEFAULT_SPLIT_CHAR = "@@";
    public final static String NOT_EXISTS_DEFAULT_CHAR = "/";
    public static final String EXTRA_SPLIT_CHAR = ",";
    /**
     * This field is not final, so any code can replace it and every later read sees the new text.
     * It starts as "/" because it is initialized from the final field above. Reads of it are not
     * inlined, so a change made at run time reaches classes that are already compiled.
     */
    public static String NOT_EXISTS_CHAR = NOT_EXISTS_DEFAULT_CHAR;

    // 线程交换事件
    public static final String AL_EB_NOTICE_REFRESH = "90907";// 通知提醒刷新未读
    /**
     * These event codes are Strings, so a receiver must match them with equals. Across the group
     * the values 90900 through 90922 each appear exactly once, and they are not in numeric order
     * (90907 is declared first). A new event needs a number not used here, which means 90923 or
     * higher.
     */
    public static final String AL_EB_USERINFO_UPDATE = "90900";// 用户信息更新
    public static final String AL_EB_MAIN_DRAWER = "90901";// 侧滑菜单
    public static final String AL_EB_CHECK_TASK_LIST_REFRESH = "90902";// 待检任务列表刷新
    public static final String AL_EB_APPLY_FORM_REFRESH = "90903";// 申请单办理列表刷新
    public static final String AL_EB_CHECK_REPORT_REFRESH = "90904";// 检验报告办理列表刷新
    public static final String AL_EB_CHECK_ASSIGN_REFRESH = "90905";// 检验师指定
    public static final String AL_EB_CHECK_RECEIVE_REFRESH = "90906";// 受理办理列表刷新
    public static final String AL_EB_PERSON_MANAGE_REFRESH = "90908";// 检验人员管理
    public static final String AL_EB_CORRECT_REPORT_REFRESH = "90909";// 更正报告刷新
    public static final String AL_EB_HAT_CHECKTASK_REFRESH = "90910";// 携带检验任务列表刷新
    public static final String AL_EB_INVOICE_REFRESH = "90911";// 请款申请列表刷新
    public static final String AL_EB_ERROR_APPLY_REFRESH = "90912";// 差错申请刷新
    public static final String AL_EB_CHECK_HAS_NOTSUBMIT_DATA = "90913";// 待检任务：检验中存在未提交的数据
    public static final String AL_EB_PAY_INCOME_REFRESH = "90914";// 缴费收益
    public static final String AL_EB_EXPENSE_REFRESH = "90915";// 费用录入
    public static final String AL_EB_REFORM_CLOSED = "90916";// 整改任务关闭
    public static final String AL_EB_BIND_SUC = "90917";// 账号绑定成功，重新打开主页
    public static final String AL_EB_REFRESH_CHECK_DETAIL = "90918";// 待检详情：刷新
    public static final String AL_EB_REFRESH_CHECK_DETAIL_PAGE = "90919";// 待检详情：刷新父母页面
    public static final String AL_EB_INVOICE_APPLY_REFRESH = "90920";// 发票申请
    public static final String AL_EB_APPLY_REFORM_REFRESH = "90921";// 发起整改
    public static final String AL_EB_DEVICE_INFO_REFRESH = "90922";// 设备：新增或修改设备之后 刷新列表页面

    // 其他
    public static final int VIDEO_MERGE_LIMIT_SIZE = 200;
    /**
     * The limit declared just above, 200, is lower than this maximum of 300. Only this line's
     * comment gives a unit, M. The two values are independent literals, so changing one does not
     * change the other.
     */
    public static final int VIDEO_MERGE_MAX_SIZE = 300;// 超过300M，提示用户可强制压缩
    public static final int IMG_COMPRESS_SIZE = 100;

    /**
     * This name, like MOBILE_APK_NAME on the next line, is not final. Code can replace it at run
     * time, and callers read whatever value is current, not a copy fixed at compile time.
     */
    public static String IMG_NAME_FACE_AUTH = "face_auth.jpg";
    public static String MOBILE_APK_NAME = "dtwbMobileApp.apk";
    /**
     * These two file tags are the ints 0 and 1. The button show tags below use the same digits as
     * Strings, and Integer.valueOf(0).equals("0") is false, so the two kinds must not be mixed in
     * one comparison.
     */
    public static final int AL_FILE_BUS_TAG_00 = 0;
    public static final int AL_FILE_BUS_TAG_01 = 1;

    // 应用按钮显示标识
    public static final String AL_APP_BTN_SHOW_TAG_00 = "0";
    /**
     * The show tags are the Strings "0" to "5", together with AL_APP_BTN_SHOW_TAG_00 above. An int
     * read from a number has to go through String.valueOf before it is compared with equals; for
     * example, String.valueOf(3) gives "3", which equals AL_APP_BTN_SHOW_TAG_03.
     */
    public static final String AL_APP_BTN_SHOW_TAG_01 = "1";
    public static final String AL_APP_BTN_SHOW_TAG_02 = "2";
    public static final String AL_APP_BTN_SHOW_TAG_03 = "3";
    public static final String AL_APP_BTN_SHOW_TAG_04 = "4";
    public static final String AL_APP_BTN_SHOW_TAG_05 = "5";

    /**
     * The lock flag is the String "0", while the next-inspect types on the following two lines are
     * the ints 1 and 2, so the two cannot be compared with each other directly.
     */
    public static final String AL_LOCK_HAS = "0";
    public static final int AL_NEXT_INSPECT_TYPE_01 = 1;
    public static final int AL_NEXT_INSPECT_TYPE_02 = 2;

    // 业务性质
    public final static String AL_BUSINESS_NATURE_TYPE = "business_nature";
    /**
     * As in the rest of the dictionary section, a String group key is declared first and the int
     * codes for that group follow. Here "business_nature" is followed by 1 and 2.
     */
    public final static int AL_BUSINESS_NATURE_CODE_01 = 1; // 企业上报
    public final static int AL_BUSINESS_NATURE_CODE_02 = 2; // 省局发起

    // 省份编码
    public static final int AL_PROVINCE_CODE_JS = 32;// 江苏省
    /**
     * The province codes are ints from 31 to 64 with gaps, and they are not declared in numeric
     * order (32 and 33 come before 31). Each value is unique within the group.
     */
    public static final int AL_PROVINCE_CODE_ZJ = 33;// 浙江省
    public static final int AL_PROVINCE_CODE_SH = 31;// 上海市
    public static final int AL_PROVINCE_CODE_FJ = 35;// 福建省
    public static final int AL_PROVINCE_CODE_JX = 36;// 江西省
    public static final int AL_PROVINCE_CODE_CQ = 50;// 重庆市
    /**
     * AL_CITY_CODE_CD further down is 5101. Under int division, 5101 / 100 is 51, which is this
     * constant's value, so the city code begins with the two digits of the province its comment
     * places it in.
     */
    public static final int AL_PROVINCE_CODE_SC = 51;// 四川省 成都除外
    public static final int AL_PROVINCE_CODE_GZ = 52;// 贵州省
    public static final int AL_PROVINCE_CODE_NX = 64;// 宁夏

    // 市编码
    public static final int AL_CITY_CODE_CD = 5101;// 四川省成都市

    // 字典信息
    public final static String AL_DICT_BELONG_DEPT_TYPE = "belong_dept";// 所属部门
    /**
     * Each _TYPE value is a String dictionary key, and the key often differs from the constant's
     * name. For example, AL_DICT_JUDGE_STATUS_TYPE is "yes_no" and
     * AL_DICT_HIDDEN_DANGER_LEVEL_TYPE is "hazard_level". Refer to the constant itself rather than
     * retyping a string guessed from the name.
     */
    public final static String AL_DICT_ANTISEPTIC_WAY_TYPE = "antiseptic_way";// 防腐方式
    public final static String AL_DICT_SAFETY_GEAR_TYPE_TYPE = "safety_gear_type";// 安全钳类型
    public final static String AL_DICT_SAFETY_REMARK_TYPE_TYPE = "safety_remark_type";
    public final static String AL_DICT_SCENE_TYPE_TYPE = "scene_type";// 现场类型
    public final static String AL_DICT_FZ_FORM_TYPE = "fz_form";// 防坠方式
    /**
     * The yes and no values differ between groups. AL_DICT_NO_STATUS_CODE_00 is 0 and
     * AL_DICT_YES_STATUS_CODE_01 is 1, but the is_report and config_option codes use 1 for yes and
     * 2 for no. As a result, 2 means no in those groups but is not a valid value in the 0/1 pair.
     */
    public final static String AL_DICT_JUDGE_STATUS_TYPE = "yes_no";// 是-否
    public final static String AL_DICT_CAR_DOOR_POSITION_TYPE = "car_door_position";// 门机类型
    public final static String AL_DICT_SUSPENSION_MACHINE_MODE_TYPE = "suspension_machine_mode";// 悬挂机械规格型号
    public final static String AL_DICT_PUNCH_TYPE_TYPE = "punch_type";// 冲程类型
    public final static String AL_DICT_REFORM_REMARK_TYPE = "reform_remark";// 整改备注标签
    public final static String AL_DICT_REFORM_STATUS_TYPE = "reform_status";// 整改状态
    public final static int AL_DICT_REFORM_STATUS_CODE_01 = 1;
    public final static int AL_DICT_REFORM_STATUS_CODE_02 = 2;
    public final static int AL_DICT_REFORM_STATUS_CODE_03 = 3;
    public final static String AL_DICT_ENGINE_ROOM_TYPE = "engine_room";// 驱动装置
    public final static String AL_DICT_DRIVE_MAIN_METHOD_TYPE = "drive_main_method";// 驱动主机
    /**
     * The codes for "expenses_status" are declared much further down as
     * AL_DICT_EXPENSES_STATUS_CODE_00 to _05, with values 0 to 5.
     */
    public final static String AL_DICT_EXPENSES_STATUS_TYPE = "expenses_status";// 费用收取情
    public final static String AL_DICT_QUERY_DATE_RANGE_TYPE = "query_date_range";// 查询日期范围
    public final static String AL_DICT_HIDDEN_DANGER_LEVEL_TYPE = "hazard_level";// 安全隐患等级
    public final static String AL_DICT_FEEDBACK_STATUS_TYPE = "feedback_status";// 反馈状态
    public final static int AL_DICT_FEEDBACK_STATUS_CODE_01 = 1;
    public final static String AL_DICT_WORK_ENVIRONMENT_TYPE = "work_environment";// 工作环境
    public final static String AL_DICT_SOFT_KEYBOARD_TYPE = "soft_keyboard";// 来源方式：软键盘
    public final static int AL_DICT_SOFT_KEYBOARD_CODE_01 = 1;
    public final static int AL_DICT_SOFT_KEYBOARD_CODE_02 = 2;
    public final static String AL_DICT_LIFT_TYPE_TYPE = "lift_type";// 电梯类型
    public final static String AL_DICT_LAY_WAY_TYPE = "lay_way";// 敷设方式(电缆)
    public final static String AL_DICT_SPREADER_TYPE = "spreader";// 取物装置
    public final static String AL_DICT_DUCT_LEVEL_TYPE = "duct_level";// 载人电梯配置等级(随行电缆)
    public final static String AL_DICT_MANIPULTATION_METHOD_TYPE = "manipulation_method";// 操作方式(电梯)
    public final static String AL_DICT_BWL_UNIQUE_NUM_BAND_TYPE = "bwl_unique_num_band";// 压带号段(编物绳)
    /**
     * The band codes run from 1 to 6 with no gaps, and each suffix equals its value. They go with
     * the "bwl_unique_num_band" key on the line above.
     */
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_01 = 1;
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_02 = 2;
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_03 = 3;
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_04 = 4;
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_05 = 5;
    public final static int AL_DICT_BWL_UNIQUE_NUM_BAND_CODE_06 = 6;
    public final static String AL_DICT_RISK_KIND_CONFIG_TYPE = "risk_kind_config";// 风险种类配置
    public final static String AL_DICT_REPORT_NO_MODIFY_TYPE = "report_no_modification";// 更正报告编号
    public final static int AL_DICT_REPORT_NO_MODIFY_CODE_01 = 1;
    public final static int AL_DICT_REPORT_NO_MODIFY_CODE_02 = 2;
    public final static int AL_DICT_REPORT_NO_MODIFY_CODE_03 = 3;
    public final static String AL_DICT_ERROR_DATA_TYPE_TYPE = "error_data_type";// 信息错误类型
    public final static String AL_DICT_QZSB_NAME_TYPE = "qzsb_name";// 起重设备名称变更
    /**
     * The entry codes for "check_result" are declared much later as AL_DICT_CHECK_RESULT_CODE_01
     * to _06, with values 1 to 6.
     */
    public final static String AL_DICT_CHECK_RESULT_TYPE = "check_result";// 检验结果
    public final static String AL_DICT_BASS_FORM_TYPE = "bass_form";// 防坠方式
    public final static String AL_DICT_ERROR_APPLY_STATUS_TYPE = "error_apply_status";// 差错申请状态
    /**
     * The key "check_by_num_dict" ends in _dict, unlike the neighboring keys. Its codes, 1 to 3,
     * are declared later as AL_DICT_CHECK_NUM_CODE_*.
     */
    public final static String AL_DICT_CHECK_NUM_TYPE = "check_by_num_dict";// 按次检状态
    public final static String AL_DICT_CONTROL_MODE_TYPE = "control_mode";// 控制方式
    public final static String AL_DICT_PAYBACK_UNIT_TYPE = "payback_unit";// 回转单元
    /**
     * The codes for "pay_proceeds_audit_type" are AL_DICT_PAY_AUDIT_TYPE_CODE_01 and _02. The
     * separate key "pay_audit_status" has its own codes, which start at 0.
     */
    public final static String AL_DICT_PAY_AUDIT_TYPE_TYPE = "pay_proceeds_audit_type";// 缴费收益
    public final static String AL_DICT_APPENDIX_TYPE_TYPE = "appendix_type";// 附件类别描述
    public final static String AL_DICT_ACCEPT_TYPE_TYPE = "accept_type";// 受理类别
    public final static String AL_DICT_BRAKE_FORM_TYPE = "brake_form";// 制动方式
    public final static String AL_DICT_AMPLITUDE_METHOD_TYPE = "amplitude_method";// 变幅方式
    public final static String AL_DICT_JACKING_FORM_TYPE = "jacking_form";// 顶升方式
    public final static String AL_DICT_DRIVE_METHOD_TYPE = "drive_method";// 驱动方式
    public final static String AL_DICT_MIN_CAT_WAY_TYPE = "min_cat_way";// 卷筒缠绕方式
    /**
     * "adminiculaForm" is written in camel case, as are "installForm", "thermalInsulationWay" and
     * "mainStructuralForm". String.equals is case-sensitive, so "adminicula_form" would not match.
     */
    public final static String AL_DICT_ADMINICULA_FORM_TYPE = "adminiculaForm";// 吊点装置形式
    public final static String AL_DICT_HOIST_TYPE_TYPE = "hoist_type";// 载人类型
    /**
     * The codes for "qs_jhsy" are declared much further down as AL_DICT_QS_JHSY_CODE_01 and _02,
     * with values 1 and 2.
     */
    public final static String AL_DICT_QS_JHSY_TYPE = "qs_jhsy";// 牵伸机、架盘或收揽装置(立锭)
    public final static String AL_DICT_BUFFER_TYPE_TYPE = "buffer_type";// 缓冲器类型
    public final static String AL_DICT_FIXED_FETCH_DEVICE_TYPE = "fixed_fetch_device";// 定容取物装置(立锭)
    public final static String AL_DICT_CNG_CONFIRM_TYPE = "cng_confirm";// 检验结论更改
    /**
     * The codes for "cng_confirm" and for "confirm_way" below are both 1 and 2. The same int means
     * different things in each group, so a code is only meaningful together with its key.
     */
    public final static int AL_DICT_CNG_CONFIRM_CODE_01 = 1;
    public final static int AL_DICT_CNG_CONFIRM_CODE_02 = 2;
    public final static String AL_DICT_CONFIRM_WAY_TYPE = "confirm_way";// 确认方式
    public final static int AL_DICT_CONFIRM_WAY_CODE_01 = 1;
    public final static int AL_DICT_CONFIRM_WAY_CODE_02 = 2;
    public final static String AL_DICT_USE_PLACE_TYPE = "sycs";// 使用场所
    /**
     * "pay_method" here and "payment_type" (AL_DICT_PAYMENT_TYPE) carry the same comment text, but
     * they are different Strings and so name different groups.
     */
    public final static String AL_DICT_PAY_METHOD = "pay_method";// 支付方式
    public final static String AL_DICT_CORRECT_TYPE_TYPE = "correct_type";// 更正类别
    public final static String AL_DICT_RISK_KIND_TYPE = "risk_kind";// 风险种类
    /**
     * The risk kind codes are 1 to 3 and belong to "risk_kind" on the line above, not to
     * "risk_kind_config".
     */
    public final static int AL_DICT_RISK_KIND_CODE_01 = 1;
    public final static int AL_DICT_RISK_KIND_CODE_02 = 2;
    public final static int AL_DICT_RISK_KIND_CODE_03 = 3;
    public final static String AL_DICT_CORRECT_STATUS_TYPE = "correct_status";// 更正状态
    /**
     * The correct status codes run from 1 to 6 with no gaps and belong to "correct_status" on the
     * line above.
     */
    public final static int AL_DICT_CORRECT_STATUS_CODE_01 = 1;
    public final static int AL_DICT_CORRECT_STATUS_CODE_02 = 2;
    public final static int AL_DICT_CORRECT_STATUS_CODE_03 = 3;
    public final static int AL_DICT_CORRECT_STATUS_CODE_04 = 4;
    public final static int AL_DICT_CORRECT_STATUS_CODE_05 = 5;
    public final static int AL_DICT_CORRECT_STATUS_CODE_06 = 6;
    public final static String AL_DICT_DRAG_MODE_TYPE = "drag_mode";// 拖动方式(电梯)
    public final static String AL_DICT_SUPERVISION_CHECK_TYPE_TYPE = "supervision_check_date_type";// 监督检验日期类型
    public final static String AL_DICT_SUPERVISION_INSPECTION_BASIS_TYPE = "supervision_inspection_basis";// 监督检验依据
    public final static String AL_DICT_STRUCTURAL_FEATURE_TYPE = "structural_feature";// 总体结构形式
    public final static String AL_DICT_DUCT_LAYING_WAY_TYPE = "duct_laying_way";// 随行电缆敷设方式(电梯)
    public final static String AL_DICT_SUSPENSION_DEVICE_TYPE = "suspension_device";//悬挂装置类型
    public final static String AL_DICT_INSTALL_FORM_TYPE = "installForm";// 安装形式
    public final static String AL_DICT_DOOR_WAY_TYPE = "door_way";// 门锁装置(电梯)
    public final static String AL_DICT_TRANSMISSION_MEDIUM_TYPE = "transmission_medium";// 载人的传动介质(电梯)
    public final static String AL_DICT_THERMAL_INSULATION_WAY_TYPE = "thermalInsulationWay";// 保温方式
    public final static String AL_DICT_CONDUCTIVE_WAY_TYPE = "conductive_way";// 导电方式(电缆)
    public final static String AL_DICT_DEVICE_NAME_TYPE = "device_name";// 设备名称
    public final static String AL_DICT_CHECK_TYPE_TYPE = "check_type";// 检验类别
    /**
     * Unlike most codes in this file, these check type values are Strings, ranging from "1" to
     * "2276" with gaps. equals compares exact text, so "01" does not equal "1".
     * Integer.parseInt("2228") gives 2228 when an int is needed.
     */
    public final static String AL_DICT_CHECK_TYPE_TYPE_01 = "1";// 定期检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_04 = "4";// 事故检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_06 = "6";// 监督检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_07 = "7";// 其他类别
    public final static String AL_DICT_CHECK_TYPE_TYPE_2228 = "2228";// 用途检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_2253 = "2253";// 重大变更设备检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_2257 = "2257";// 公共设施检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_2262 = "2262";// 安全评估检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_2264 = "2264";// 设计文件鉴定检验
    public final static String AL_DICT_CHECK_TYPE_TYPE_2276 = "2276";// 其他检验
    /**
     * The two values, "tent" and "temp", differ only in their last letter, so each constant must
     * be copied exactly.
     */
    public final static String LUA_PRE_TENT = "tent";// 风险配置类别
    public final static String LUA_PRE_TEMP = "temp";// 项目模板类别
    public final static String AL_DICT_TASK_SUSPEND_REASON = "suspension_reason";// 任务终止理由
    public final static String AL_DICT_AUDIT_RESULT_TYPE = "audit_result";// 审核结果
    public final static String AL_DICT_ITEM_TYPE_TYPE = "item_type";// 监察事项
    /**
     * Both of these item type codes belong to "item_type" on the line above.
     */
    public final static int AL_DICT_ITEM_TYPE_CODE_01 = 1;
    public final static int AL_DICT_ITEM_TYPE_CODE_02 = 2;
    /**
     * The codes for "device_type" are declared later as AL_DICT_DEVICE_TYPE_CODE_01 to _04, with
     * values 1 to 4.
     */
    public final static String AL_DICT_DEVICE_TYPE_TYPE = "device_type";// 设备类别
    /**
     * Because this group starts at 0, an int field that was never set (Java's default is 0)
     * already equals AL_DICT_AUDIT_RESULT_CODE_00.
     */
    public final static int AL_DICT_AUDIT_RESULT_CODE_00 = 0;// 财务审核
    public final static int AL_DICT_AUDIT_RESULT_CODE_01 = 1;// 检验检测机构动态审核
    public final static int AL_DICT_AUDIT_RESULT_CODE_02 = 2;// 报告审核
    public final static String AL_DICT_MAIN_GIRDER_FORM_TYPE = "main_girder_form";// 主梁结构形式
    public final static String AL_DICT_MAIN_STRUCTURAL_FORM_TYPE = "mainStructuralForm";// 主体结构形式
    /**
     * The key is "hierarchical_mode", and codes 1 and 2 follow. The menu key
     * AL_RP_MENU_APPLY_AUDIT_SPLIT_MODE also contains "hierarchicalMode", but it is a different
     * String.
     */
    public final static String AL_DICT_SPLIT_MODE_TYPE = "hierarchical_mode";// 是否分级方式
    public final static int AL_DICT_SPLIT_MODE_CODE_01 = 1;
    public final static int AL_DICT_SPLIT_MODE_CODE_02 = 2;
    public final static String AL_DICT_PLAN_STATUS_TYPE = "plan_status";// 实施计划状态
    public final static String AL_DICT_BUSINESS_BILL_TYPE_TYPE = "business_bill_type";// 伙伴企业用章
    /**
     * The business bill type values are not contiguous: 1 to 13, 16 to 20, 24 to 26, 28, 31, 32,
     * 35, 37, 43, 56, 63, 76, 78, 79, and 119. Each constant's suffix equals its value.
     */
    public final static int AL_DICT_BUSINESS_BILL_TYPE_01 = 1;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_02 = 2;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_03 = 3;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_04 = 4;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_05 = 5;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_06 = 6;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_07 = 7;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_08 = 8;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_09 = 9;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_10 = 10;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_11 = 11;
    /**
     * 119 is declared between 11 and 12, out of numeric order. Like the others in the group, its
     * suffix matches its value.
     */
    public final static int AL_DICT_BUSINESS_BILL_TYPE_119 = 119;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_12 = 12;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_13 = 13;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_16 = 16;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_17 = 17;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_18 = 18;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_19 = 19;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_20 = 20;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_24 = 24;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_25 = 25;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_26 = 26;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_28 = 28;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_31 = 31;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_32 = 32;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_35 = 35;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_37 = 37;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_43 = 43;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_56 = 56;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_63 = 63;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_76 = 76;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_78 = 78;
    public final static int AL_DICT_BUSINESS_BILL_TYPE_79 = 79;
    public final static int AL_DICT_RISK_KIND_CONFIG_CODE_00 = 0;// 缺陷详情风险配置
    public final static String AL_DICT_CONTRACT_TYPE_TYPE = "contract_type";// 合同类型
    public final static String AL_DICT_APPLY_STATUS_TYPE = "apply_status";// 申请状态
    public final static int AL_DICT_ACCEPT_TYPE_CODE_01 = 1;// 新增
    public final static int AL_DICT_ACCEPT_TYPE_CODE_02 = 2;// 重检
    public final static String AL_DICT_APPLY_TERMINATE_REASON = "terminate_reason";// 申请终止原因
    public final static int AL_DICT_ERROR_APPLY_STATUS_CODE_01 = 1;// 待提交
    public final static int AL_DICT_ERROR_APPLY_STATUS_CODE_02 = 2;// 待审核
    public final static int AL_DICT_ERROR_APPLY_STATUS_CODE_03 = 3;// 审核不通过
    public final static int AL_DICT_ERROR_APPLY_STATUS_CODE_04 = 4;// 审核通过
    public final static String AL_DICT_INVOICE_APPLY_STATUS_TYPE = "invoice_apply_status";// 发票申请状态
    /**
     * The invoice apply status codes run from 1 to 7 with no gaps and belong to the key on the
     * line above.
     */
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_01 = 1;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_02 = 2;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_03 = 3;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_04 = 4;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_05 = 5;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_06 = 6;
    public final static int AL_DICT_INVOICE_APPLY_STATUS_CODE_07 = 7;
    /**
     * The apply status values run from 1 to 10 and then jump to 18. A range test such as code >= 1
     * && code <= 10 therefore leaves out AL_DICT_APPLY_STATUS_CODE_18.
     */
    public final static int AL_DICT_APPLY_STATUS_CODE_01 = 1; // 待受理
    public final static int AL_DICT_APPLY_STATUS_CODE_02 = 2; // 已受理
    public final static int AL_DICT_APPLY_STATUS_CODE_03 = 3; // 已指派
    public final static int AL_DICT_APPLY_STATUS_CODE_04 = 4; // 待检
    public final static int AL_DICT_APPLY_STATUS_CODE_05 = 5; // 检验中
    public final static int AL_DICT_APPLY_STATUS_CODE_06 = 6; // 报告待提交
    public final static int AL_DICT_APPLY_STATUS_CODE_07 = 7; // 完成
    public final static int AL_DICT_APPLY_STATUS_CODE_08 = 8; // 已终止
    public final static int AL_DICT_APPLY_STATUS_CODE_09 = 9; // 日常检查
    public final static int AL_DICT_APPLY_STATUS_CODE_10 = 10; // 长期跟踪
    public final static int AL_DICT_APPLY_STATUS_CODE_18 = 18; // 作废
    public final static int AL_DICT_CONTRACT_TYPE_CODE_01 = 1; // 合同
    public final static int AL_DICT_CONTRACT_TYPE_CODE_02 = 2; // 协议
    public final static String AL_DICT_INSPECTION_INFO_TYPE = "inspection_info_type";// 检验信息
    /**
     * 15 is the only code declared for "inspection_info_type".
     */
    public final static int AL_DICT_INSPECTION_INFO_CODE_15 = 15;// 检验结论变更
    public final static int AL_DICT_PLAN_STATUS_CODE_01 = 1;// 未签批
    public final static int AL_DICT_PLAN_STATUS_CODE_02 = 2;// 已签批
    public final static int AL_DICT_PLAN_STATUS_CODE_03 = 3;// 待排期
    public final static int AL_DICT_PLAN_STATUS_CODE_04 = 4;// 已排期
    public final static int AL_DICT_PLAN_STATUS_CODE_05 = 5;// 已执行
    public final static int AL_DICT_PLAN_STATUS_CODE_06 = 6;// 已终止
    /**
     * Because 0 is a real entry here, an int field left at Java's default of 0 matches
     * AL_DICT_EXPENSES_STATUS_CODE_00.
     */
    public final static int AL_DICT_EXPENSES_STATUS_CODE_00 = 0;// 未缴费
    public final static int AL_DICT_EXPENSES_STATUS_CODE_01 = 1;// 已缴费
    public final static int AL_DICT_EXPENSES_STATUS_CODE_02 = 2;// 免费
    public final static int AL_DICT_EXPENSES_STATUS_CODE_03 = 3;// 先检后缴(豁免)
    public final static int AL_DICT_EXPENSES_STATUS_CODE_04 = 4;// 100%减免
    public final static int AL_DICT_EXPENSES_STATUS_CODE_05 = 5;// 其他减免
    /**
     * The suffix and the value are off by one: _01 is 0, _02 is 1 and _03 is 2. Always use the
     * constant name, never a number inferred from the suffix.
     */
    public final static int AL_DICT_CONFIG_OPTION_CODE_01 = 0;// 未启用
    public final static int AL_DICT_CONFIG_OPTION_CODE_02 = 1;// 是
    public final static int AL_DICT_CONFIG_OPTION_CODE_03 = 2;// 否
    /**
     * This key is declared after its three codes, not before them as most groups are.
     */
    public final static String AL_DICT_CONFIG_OPTION_TYPE = "config_option";// 配置选项
    public final static String AL_DICT_REPORT_STATUS_TYPE = "report_status";// 报告状态
    /**
     * The report status values run from 0 to 8 and then 10, with no 9. The comments on codes 0, 2
     * and 3 each list two sub-states under a single value, so the int alone cannot tell those
     * sub-states apart.
     */
    public final static int AL_DICT_REPORT_STATUS_CODE_00 = 0;// 未知(1.未创建 2.创建中）
    public final static int AL_DICT_REPORT_STATUS_CODE_01 = 1;// 待提交
    public final static int AL_DICT_REPORT_STATUS_CODE_02 = 2;// 待审核(1.待初审审核　2.待终审审核）
    public final static int AL_DICT_REPORT_STATUS_CODE_03 = 3;// 审核未通过（1. 初审审核未通过　2. 终审审核未通过）
    public final static int AL_DICT_REPORT_STATUS_CODE_04 = 4;// 待签批
    public final static int AL_DICT_REPORT_STATUS_CODE_05 = 5;// 已完成
    public final static int AL_DICT_REPORT_STATUS_CODE_06 = 6;// 待开据
    public final static int AL_DICT_REPORT_STATUS_CODE_07 = 7;// 待重开据
    public final static int AL_DICT_REPORT_STATUS_CODE_08 = 8;// 已作废
    public final static int AL_DICT_REPORT_STATUS_CODE_10 = 10;// 待重检
    /**
     * "check_log_note" is a key, and no codes for it are declared in this file.
     */
    public final static String AL_DICT_ITEM_CHECK_LOG_NOTE = "check_log_note";// 检验事项记录备注
    /**
     * "check_condition" and "check_condition_result" on the next line are separate keys. The
     * result codes 1 and 2 follow them.
     */
    public final static String AL_DICT_ITEM_CHECK_CONDTION = "check_condition";// 检验项目条件
    public final static String AL_DICT_ITEM_CHECK_CONDTION_TYPE = "check_condition_result";// 事项检查结果状态
    public final static int AL_DICT_ITEM_CHECK_CONDTION_TYPE_1 = 1;// 检验条件：必须
    public final static int AL_DICT_ITEM_CHECK_CONDTION_TYPE_2 = 2;// 检验条件：可检验也可不检验
    public final static String AL_DICT_TIME_PERIOD_TYPE = "time_period";// 检验时间段
    /**
     * The time period codes are 1 to 3 and belong to "time_period" on the line above.
     */
    public final static int AL_DICT_TIME_PERIOD_CODE_01 = 1;
    public final static int AL_DICT_TIME_PERIOD_CODE_02 = 2;
    public final static int AL_DICT_TIME_PERIOD_CODE_03 = 3;
    public final static String AL_DICT_CHECK_REASON_TYPE = "check_reason";// 检验原因选项
    /**
     * The check reason codes are 1 to 3 and belong to "check_reason" on the line above.
     */
    public final static int AL_DICT_CHECK_REASON_CODE_01 = 1;// 企业自己检验
    public final static int AL_DICT_CHECK_REASON_CODE_02 = 2;// 项目其余事项
    public final static int AL_DICT_CHECK_REASON_CODE_03 = 3;// 企业未缴费，但是允许检验
    public final static String AL_DICT_REPORT_WAY_TYPE = "report_way";// 上报方式
    /**
     * The report way codes 1 and 2 belong to "report_way" on the line above.
     */
    public final static int AL_DICT_REPORT_WAY_CODE_01 = 1;// 手动上报
    public final static int AL_DICT_REPORT_WAY_CODE_02 = 2;// 接口上报
    public final static String AL_DICT_THIRD_PLATFORM_TYPE_TYPE = "third_platform_type";// 第三方平台类型
    /**
     * The third platform codes 1 and 2 belong to "third_platform_type" on the line above.
     */
    public final static int AL_DICT_THIRD_PLATFORM_TYPE_CODE_01 = 1;
    public final static int AL_DICT_THIRD_PLATFORM_TYPE_CODE_02 = 2;
    public final static String AL_DICT_INSPECT_DETECT_TYPE_TYPE = "inspection_detection_type";//  检验检测类型
    /**
     * According to its comment, code 3 covers both inspection and detection. A value of 3
     * therefore counts for each of them, and a test for inspection that checks only == 1 would not
     * match it.
     */
    public final static int AL_DICT_INSPECT_DETECT_TYPE_01 = 1;// 检验
    public final static int AL_DICT_INSPECT_DETECT_TYPE_02 = 2;// 检测
    public final static int AL_DICT_INSPECT_DETECT_TYPE_03 = 3;//检验 检测
    public final static int AL_DICT_QS_JHSY_CODE_01 = 1;// 整体结构
    public final static int AL_DICT_QS_JHSY_CODE_02 = 2;// 部件
    public final static String AL_DICT_DOOR_DIRECTION_TYPE = "door_direction";// 开门方向(电梯)
    public final static String AL_DICT_REGION_NO_TYPE = "region_no";// 所在区域
    /**
     * The codes for "dynamic_show_tag" are 1 to 3, as declared on the following lines.
     */
    public final static String AL_DICT_DYNAMIC_SHOW_TAG_TYPE = "dynamic_show_tag";// 显隐关系
    public final static int AL_DICT_DYNAMIC_SHOW_TAG_CODE_01 = 1;// 有动力有载人
    public final static int AL_DICT_DYNAMIC_SHOW_TAG_CODE_02 = 2;// 有动力无载人
    public final static int AL_DICT_DYNAMIC_SHOW_TAG_CODE_03 = 3;// 无动力有载人
    public final static String AL_DICT_IS_REPORT_TYPE = "is_report";// 是否上报
    /**
     * 0 is the first value of "is_report" and equals Java's default for an unset int. Yes is 1 and
     * no is 2.
     */
    public final static int AL_DICT_IS_REPORT_CODE_00 = 0;// 未知(应该是默认状态，现非业务状态)
    public final static int AL_DICT_IS_REPORT_CODE_01 = 1;// 是
    public final static int AL_DICT_IS_REPORT_CODE_02 = 2;// 否
    public final static int AL_DICT_SELECT_STYLE_CODE_01 = 1; // 单选
    public final static int AL_DICT_SELECT_STYLE_CODE_02 = 2; // 多选
    public final static int AL_DICT_SELECT_STYLE_CODE_03 = 3; // 填空
    public final static int AL_DICT_SELECT_STYLE_CODE_04 = 4; // 文本
    public final static String AL_DICT_SELECT_STYLE_TYPE = "select_style";// 模板关键项选择类型
    public final static int AL_DICT_CHECK_RESULT_CODE_01 = 1;// 合格
    public final static int AL_DICT_CHECK_RESULT_CODE_02 = 2;// 不合格
    public final static int AL_DICT_CHECK_RESULT_CODE_03 = 3;// 不符合项
    public final static int AL_DICT_CHECK_RESULT_CODE_04 = 4;// 整改
    public final static int AL_DICT_CHECK_RESULT_CODE_05 = 5;// 观察
    public final static int AL_DICT_CHECK_RESULT_CODE_06 = 6;// 合格待处理
    public final static int AL_DICT_ERROR_DATA_TYPE_CODE_01 = 1;// 监察信息料
    public final static int AL_DICT_ERROR_DATA_TYPE_CODE_02 = 2;// 检验信息
    public final static int AL_DICT_ERROR_DATA_TYPE_CODE_03 = 3;// 付款信息
    public final static int AL_DICT_ERROR_DATA_TYPE_CODE_04 = 4;// 其他信息
    public final static String AL_DICT_PROBABILITY_LEVEL_TYPE = "probability_level";// 风险概率等级
    /**
     * Probability levels run from 1 to 6, while the severity codes below run from 1 to 4, so the
     * two scales have different upper bounds.
     */
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_01 = 1;
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_02 = 2;
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_03 = 3;
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_04 = 4;
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_05 = 5;
    public final static int AL_DICT_PROBABILITY_LEVEL_CODE_06 = 6;
    public final static String AL_DICT_SEVERITY_TYPE = "severity";// 风险危化程度
    /**
     * The severity codes are 1 to 4 and belong to "severity" on the line above.
     */
    public final static int AL_DICT_SEVERITY_CODE_01 = 1;
    public final static int AL_DICT_SEVERITY_CODE_02 = 2;
    public final static int AL_DICT_SEVERITY_CODE_03 = 3;
    public final static int AL_DICT_SEVERITY_CODE_04 = 4;
    public final static String AL_DICT_DATE_TYPE_TYPE = "date_type";//  计划时间范围
    /**
     * The codes for "date_type" are 1 to 3.
     */
    public final static int AL_DICT_DATE_TYPE_CODE_01 = 1;
    public final static int AL_DICT_DATE_TYPE_CODE_02 = 2;
    public final static int AL_DICT_DATE_TYPE_CODE_03 = 3;
    public final static String AL_DICT_EXPENSES_TYPE_TYPE = "expenses_type";// 费用类型
    /**
     * The codes for "expenses_type" are 1 and 2.
     */
    public final static int AL_DICT_EXPENSES_TYPE_CODE_01 = 1;
    public final static int AL_DICT_EXPENSES_TYPE_CODE_02 = 2;
    public final static int AL_DICT_PAY_AUDIT_TYPE_CODE_01 = 1;// 缴费
    public final static int AL_DICT_PAY_AUDIT_TYPE_CODE_02 = 2;// 车次
    public final static String AL_DICT_PAY_AUDIT_STATUS_TYPE = "pay_audit_status";// 审核状态
    /**
     * Unaudited is 0, which is the same as an unset int field. Approved is 1 and rejected is 2.
     */
    public final static int AL_DICT_PAY_AUDIT_STATUS_CODE_00 = 0;// 未审核
    public final static int AL_DICT_PAY_AUDIT_STATUS_CODE_01 = 1;// 审核通过
    public final static int AL_DICT_PAY_AUDIT_STATUS_CODE_02 = 2;// 审核拒绝
    public final static String AL_DICT_INSPECTOR_GROUP_TYPE = "inspector_group";// 工程师组别
    /**
     * The inspector group codes are 1 to 3 and belong to "inspector_group" on the line above.
     */
    public final static int AL_DICT_INSPECTOR_GROUP_CODE_01 = 1;// 一组
    public final static int AL_DICT_INSPECTOR_GROUP_CODE_02 = 2;// 二组
    public final static int AL_DICT_INSPECTOR_GROUP_CODE_03 = 3;// 三组
    public final static int AL_DICT_OWNER_TYPE_CODE_01 = 1;//委托企业
    public final static int AL_DICT_OWNER_TYPE_CODE_02 = 2;//合同
    public final static int AL_DICT_OWNER_TYPE_CODE_03 = 3;//伙伴企业
    public final static int AL_DICT_OWNER_TYPE_CODE_05 = 5;//监察单位
    public final static int AL_DICT_OWNER_TYPE_CODE_06 = 6;//设备使用单位
    public final static String AL_DICT_OWNER_TYPE_TYPE = "owner_type";// 监察单位
    public final static String AL_DICT_CHECK_ITEM_TAG_TYPE = "check_item_tag";// 达标排查科普概述选项(立锭电梯)
    /**
     * The check item tag codes 1 and 2 belong to "check_item_tag" on the line above.
     */
    public final static int AL_DICT_CHECK_ITEM_TAG_CODE_01 = 1;// 达标排查
    public final static int AL_DICT_CHECK_ITEM_TAG_CODE_02 = 2;// 科普概述
    public final static String AL_DICT_DEVICE_WAY_TYPE = "device_way";// 电气传动方式
    public final static String AL_DICT_PAYMENT_TYPE = "payment_type";// 支付方式
    /**
     * These codes belong to "payment_type" on the line above, not to "pay_method".
     */
    public final static int AL_DICT_PAYMENT_CODE_01 = 1;// 付款给该监察单位　
    public final static int AL_DICT_PAYMENT_CODE_02 = 2;// 付款给这些监察单位
    public final static int AL_DICT_PARAM_TYPE_CODE_01 = 1;// 用于控制时间
    public final static int AL_DICT_PARAM_TYPE_CODE_02 = 2;// 用于控制状态
    public final static int AL_DICT_PARAM_TYPE_CODE_03 = 3;// 用于控制容量
    public final static int AL_DICT_PARAM_TYPE_CODE_04 = 4;// 用于控制规范
    public final static int AL_DICT_PARAM_TYPE_CODE_05 = 5;// 用于控制标准
    public final static int AL_DICT_PARAM_TYPE_CODE_06 = 6;// 用于控制系统
    public final static int AL_DICT_PARAM_TYPE_CODE_07 = 7;// 用于控制上报接口
    public final static int AL_DICT_PARAM_TYPE_CODE_08 = 8;// 用于控制系统使用判断
    public final static int AL_DICT_PARAM_TYPE_CODE_10 = 10;// 用于控制系统使用判断
    public final static int AL_DICT_PARAM_TYPE_CODE_11 = 11;// 用于控制系统路由
    public final static int AL_DICT_PARAM_TYPE_CODE_12 = 12;// 用于控制系统参数
    public final static String AL_DICT_PARAM_TYPE_TYPE = "param_type";// 配置参数类型
    public final static int AL_DICT_DEVICE_TYPE_CODE_01 = 1;// 工位制
    public final static int AL_DICT_DEVICE_TYPE_CODE_02 = 2;// 悬挂电梯批量检验
    public final static int AL_DICT_DEVICE_TYPE_CODE_03 = 3;// 批量检验
    public final static int AL_DICT_DEVICE_TYPE_CODE_04 = 4;// 0．0533 游梁式潜油电泵抽油机
    public final static int AL_DICT_CHECK_NUM_CODE_01 = 1;// 内部
    public final static int AL_DICT_CHECK_NUM_CODE_02 = 2;// 提报
    public final static int AL_DICT_CHECK_NUM_CODE_03 = 3;// 转周期
    public final static String AL_DICT_RECIEVE_WAY_TYPE = "recieve_way";// 受理方式
    /**
     * The receive way codes are 1 to 3 and belong to "recieve_way" on the line above.
     */
    public final static int AL_DICT_RECIEVE_WAY_CODE_01 = 1;// 立即受理
    public final static int AL_DICT_RECIEVE_WAY_CODE_02 = 2;// 先临时受理
    public final static int AL_DICT_RECIEVE_WAY_CODE_03 = 3;// 不受理
    /**
     * The notice codes come in pairs: each odd value is a done state and the even value after it
     * is the matching not-done state. For example, paid is 5 and unpaid is 5 + 1 = 6.
     */
    public final static int AL_DICT_NOTICE_CODE_01 = 1;// 已下载
    public final static int AL_DICT_NOTICE_CODE_02 = 2;// 未下载
    public final static int AL_DICT_NOTICE_CODE_03 = 3;// 已上传
    public final static int AL_DICT_NOTICE_CODE_04 = 4;// 未上传
    public final static int AL_DICT_NOTICE_CODE_05 = 5;// 已缴费
    public final static int AL_DICT_NOTICE_CODE_06 = 6;// 未缴费
    public final static int AL_DICT_NOTICE_CODE_07 = 7;// 已签名
    public final static int AL_DICT_NOTICE_CODE_08 = 8;// 未签名
    /**
     * 18 stands outside the odd and even pairs above. The key "notice" follows on the next line.
     */
    public final static int AL_DICT_NOTICE_CODE_18 = 18;// 通知单请款
    public final static String AL_DICT_NOTICE_TYPE = "notice";// 通知单通知痕迹
    public final static String AL_DICT_SUGGESTION_DICT_TYPE = "memorandum_suggestion_dict";// 备忘录建议字典
    /**
     * The suggestion codes 1 and 2 belong to "memorandum_suggestion_dict" on the line above.
     */
    public final static int AL_DICT_SUGGESTION_DICT_CODE_01 = 1;// 返修维修失败
    public final static int AL_DICT_SUGGESTION_DICT_CODE_02 = 2;// 下次检验日期
    public final static String AL_DICT_EXECUTIVE_STANDARD_TYPE = "executive_standard_type";// 执行标准
    public final static String AL_DICT_EXECUTE_POINT_TYPE = "execute_point";// 执行节点
    /**
     * The execute point codes run from 1 to 16 with no gaps, and each suffix equals its value.
     */
    public final static int AL_DICT_EXECUTE_POINT_CODE_01 = 1;
    public final static int AL_DICT_EXECUTE_POINT_CODE_02 = 2;
    public final static int AL_DICT_EXECUTE_POINT_CODE_03 = 3;
    public final static int AL_DICT_EXECUTE_POINT_CODE_04 = 4;
    public final static int AL_DICT_EXECUTE_POINT_CODE_05 = 5;
    public final static int AL_DICT_EXECUTE_POINT_CODE_06 = 6;
    public final static int AL_DICT_EXECUTE_POINT_CODE_07 = 7;
    public final static int AL_DICT_EXECUTE_POINT_CODE_08 = 8;
    public final static int AL_DICT_EXECUTE_POINT_CODE_09 = 9;
    public final static int AL_DICT_EXECUTE_POINT_CODE_10 = 10;
    public final static int AL_DICT_EXECUTE_POINT_CODE_11 = 11;
    public final static int AL_DICT_EXECUTE_POINT_CODE_12 = 12;
    public final static int AL_DICT_EXECUTE_POINT_CODE_13 = 13;
    public final static int AL_DICT_EXECUTE_POINT_CODE_14 = 14;
    public final static int AL_DICT_EXECUTE_POINT_CODE_15 = 15;
    public final static int AL_DICT_EXECUTE_POINT_CODE_16 = 16;
    public final static String AL_DICT_CHARGE_STATUS_TYPE = "charge_status";// 费用状态
    public final static String AL_DICT_CHARGE_TYPE_TYPE = "charge_type";// 收费类型
    /**
     * The charge type codes run from 1 to 5 and belong to "charge_type" on the line above.
     */
    public final static int AL_DICT_CHARGE_TYPE_CODE_01 = 1;
    public final static int AL_DICT_CHARGE_TYPE_CODE_02 = 2;
    public final static int AL_DICT_CHARGE_TYPE_CODE_03 = 3;
    public final static int AL_DICT_CHARGE_TYPE_CODE_04 = 4;
    public final static int AL_DICT_CHARGE_TYPE_CODE_05 = 5;
    /**
     * These two form a 0/1 pair. Other yes/no groups in this file use 1 and 2 instead.
     */
    public final static int AL_DICT_NO_STATUS_CODE_00 = 0;// 0 否
    public final static int AL_DICT_YES_STATUS_CODE_01 = 1;// 1 是
    public final static String AL_DICT_FOLLOW_RESULT_TYPE = "follow_result";// 反馈结果
    /**
     * The follow result codes run from 1 to 8 and belong to "follow_result" on the line above.
     */
    public final static int AL_DICT_FOLLOW_RESULT_CODE_01 = 1;// 无法联系
    public final static int AL_DICT_FOLLOW_RESULT_CODE_02 = 2;// 不是我司任务
    public final static int AL_DICT_FOLLOW_RESULT_CODE_03 = 3;// 计划无效
    public final static int AL_DICT_FOLLOW_RESULT_CODE_04 = 4;// 企业延期
    public final static int AL_DICT_FOLLOW_RESULT_CODE_05 = 5;// 企业要求追催款
    public final static int AL_DICT_FOLLOW_RESULT_CODE_06 = 6;// 企业邮吊或不愿检验
    public final static int AL_DICT_FOLLOW_RESULT_CODE_07 = 7;// 已经缴费待检验
    public final static int AL_DICT_FOLLOW_RESULT_CODE_08 = 8;// 已找到监察单位
    public final static String AL_DICT_BUSINESS_SCOPE_TYPE = "business_scope";// 业务形态
    /**
     * The business scope codes run from 1 to 9 with no gaps.
     */
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_01 = 1;// 制造
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_02 = 2;// 安装
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_03 = 3;// 维修
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_04 = 4;// 改造
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_05 = 5;// 重大修理
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_06 = 6;// 装卸
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_07 = 7;// 工商发牌
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_08 = 8;// 统一信用代码
    public final static int AL_DICT_BUSINESS_SCOPE_CODE_09 = 9;// 组织机构代码

    // 接收消息
    public final static int AL_GOTO_DEVICE_LIST = 10000; // 跳转到设备台账
    /**
     * The navigation codes are grouped by hundreds: the device pages use 10000 to 10004, and the
     * next groups start at 10100 and 10200. A new device page would take 10005.
     */
    public final static int AL_GOTO_DEVICE_EDIT_USE_INFO = 10001; // 跳转到设备使用信息
    public final static int AL_GOTO_DEVICE_EDIT_TECHNOLOGY_INFO = 10002; // 跳转到设备技术信息
    public final static int AL_GOTO_DEVICE_EDIT_INFO = 10003; // 跳转到设备其他信息
    public final static int AL_GOTO_DYNAMIC_PARAM_INFO = 10004; // 跳转到设备动态参数信息
    /**
     * The client list is 10100 and the toolbox list is 10200, so each starts a new block of a
     * hundred.
     */
    public final static int AL_GOTO_CLIENT_LIST = 10100; // 跳转到客户列表
    public final static int AL_GOTO_TOOLBOX_LIST = 10200; // 跳转到工具箱列表

    // 余额参数类型
    public static final String AL_BALANCE_FACTOR_TYPE_GONE = "0"; // 用于控制页面元素是否显示
    /**
     * The balance factor types are the Strings "0" to "3", including the one on the line above.
     * Compare them with equals, not against ints.
     */
    public static final String AL_BALANCE_FACTOR_TYPE_TABLE = "1"; // 用于控制页面表格
    public static final String AL_BALANCE_FACTOR_TYPE_INPUT = "2"; // 用于控制页面输入框
    public static final String AL_BALANCE_FACTOR_TYPE_SELECT = "3"; // 用于控制页面选择框

    // 检验任务类别
    public static final String AL_RP_MENU_INDEX = "menu_index"; // 首页
    /**
     * The menu keys mix underscores and camel case, for example "menu_index" and "menuIndex_more".
     * equals is case-sensitive, so every character must match.
     */
    public static final String AL_RP_MENU_INDEX_MORE = "menuIndex_more"; // 检验任务
    public static final String AL_RP_MENU_PLAN = "menu_plan"; // 检验计划
    public static final String AL_RP_MENU_KPI = "menu_kpi"; // 绩效考核模块
    /**
     * These four keys all begin with "checkReportQuery_", so only an exact equals tells them
     * apart.
     */
    public static final String AL_RP_MENU_REPORT_QUERY_UNDO = "checkReportQuery_undo"; // 未处理完毕
    public static final String AL_RP_MENU_REPORT_QUERY_REFRESH_REPORT = "checkReportQuery_refreshReport"; // 刷新报告信息
    public static final String AL_RP_MENU_REPORT_QUERY_REFRESH_CERT = "checkReportQuery_refreshCert"; // 刷新证书信息
    public static final String AL_RP_MENU_REPORT_QUERY_REFRESH_RECORD = "checkReportQuery_refreshRecord"; // 刷新行政许可
    /**
     * "checkDocAudit" is a prefix of "checkDocAudit_hierarchicalMode" on the next line, so a
     * startsWith("checkDocAudit") test would match both keys.
     */
    public static final String AL_RP_MENU_APPLY_AUDIT = "checkDocAudit"; // 报检单审核
    public static final String AL_RP_MENU_APPLY_AUDIT_SPLIT_MODE = "checkDocAudit_hierarchicalMode"; // 按方式分级报检单审核
    public static final String AL_RP_MENU_APPLY_FOLLOW = "checkDocMng"; // 报检单跟踪
    /**
     * Each of these three keys is a prefix of the next: "sc_fetch_single", "sc_fetch_single_sc"
     * and "sc_fetch_single_sc_cd". startsWith or contains would match more than one of them, while
     * equals separates them.
     */
    public static final String AL_RP_MENU_APPLY_FOLLOW_SC_FETCH_SINGLE = "sc_fetch_single"; // 报检单跟踪 成都除外
    public static final String AL_RP_MENU_APPLY_FOLLOW_SC_FETCH_SINGLE_SC = "sc_fetch_single_sc"; // 报检单跟踪 四川
    public static final String AL_RP_MENU_APPLY_FOLLOW_SC_FETCH_SINGLE_SC_CD = "sc_fetch_single_sc_cd"; // 报检单跟踪 四川成都

    public static final String AL_RP_MENU_MINE = "menu_mine"; // 个人中心

    /**
     * "add" is a prefix of "add_apply", so only equals distinguishes them.
     */
    public static final String AL_RP_ADD = "add"; // 新增
    public static final String AL_RP_ADD_APPLY = "add_apply"; // 新增申请单

    // 角色编号：原权限
    public static final String AL_RP_QUERY = "query"; // 查询统计
    /**
     * Each query key begins with "query", which is also the whole value of AL_RP_QUERY.
     */
    public static final String AL_RP_QUERY_PLAN = "query_plan";
    public static final String AL_RP_QUERY_CHECK = "query_check";
    public static final String AL_RP_QUERY_APPLY = "query_apply";
    public static final String AL_RP_QUERY_MONEY_RECEIVE = "query_money_receive";

    /**
     * "menu" is a prefix of many other keys, for example "menu_index", "menu_plan" and "menu_kpi".
     */
    public static final String AL_RP_MENU = "menu"; // 应用
    public static final String AL_RP_TOOLS = "tools";// 工具
    public static final String AL_RP_TOOLS_INVENTROY = "tools_inventroy";
    public static final String AL_RP_TOOLS_AUDIT = "tools_audit";
    public static final String AL_RP_TOOLS_RETURN_AUDIT = "tools_return_audit";
    public static final String AL_RP_TOOLS_ABNORMAL_MANAGE = "tools_abnormal_manage";
    public static final String AL_RP_TOOLS_STANDARDIZE_LIST = "tools_standardize_list";
    public static final String AL_RP_TOOLS_AUDIT_LIST = "tools_audit_list";

    /**
     * The device management key ends in "_app", unlike the other keys here.
     */
    public static final String AL_RP_DEVICE_MANAGE = "device_manage_app"; // 设备管理
    public static final String AL_RP_TOOLS_LIST = "tools_list"; // 工具箱

    public static final String AL_RP_ACHIEVE = "achieve"; // 业绩统计
    /**
     * The achieve keys share the "achieve" prefix. Pairs such as "achieve_check_wait" and
     * "achieve_check_again_wait" differ only in their middle part.
     */
    public static final String AL_RP_ACHIEVE_DSO_HAS_AMOUNT = "achieve_dso_has_amount";
    public static final String AL_RP_ACHIEVE_DSO_HAS_BILL_HAS = "achieve_dso_has_bill_has";
    public static final String AL_RP_ACHIEVE_DSO_HAS_BILL_NOT = "achieve_dso_has_bill_not";
    public static final String AL_RP_ACHIEVE_DSO_NOT_AMOUNT = "achieve_dso_not_amount";
    public static final String AL_RP_ACHIEVE_DSO_NOT_BILL_HAS = "achieve_dso_not_bill_has";
    public static final String AL_RP_ACHIEVE_DSO_NOT_BILL_NOT = "achieve_dso_not_bill_not";
    public static final String AL_RP_ACHIEVE_CONTRACT_AMOUNT = "achieve_contract_amount";
    public static final String AL_RP_ACHIEVE_COMMISS_AMOUNT = "achieve_commiss_amount";
    public static final String AL_RP_ACHIEVE_INTIME_RATE = "achieve_report_intime_rate";
    public static final String AL_RP_ACHIEVE_REPORT_DEFECT = "achieve_report_defect";
    public static final String AL_RP_ACHIEVE_INSPECT_NUM = "achieve_inspect_num";
    public static final String AL_RP_ACHIEVE_CHECK_MONTH = "achieve_check_month";
    public static final String AL_RP_ACHIEVE_CHECK_AMOUNT = "achieve_check_amount";
    public static final String AL_RP_ACHIEVE_CHECK_COMMISS_AMOUNT = "achieve_check_commiss_amount";
    public static final String AL_RP_ACHIEVE_CHECK_AGAIN_WAIT = "achieve_check_again_wait";
    public static final String AL_RP_ACHIEVE_CHECK_AGAIN_OVERTIME = "achieve_check_again_overtime";
    public static final String AL_RP_ACHIEVE_CHECK_WAIT = "achieve_check_wait";
    public static final String AL_RP_ACHIEVE_CHECK_ING = "achieve_check_ing";

    /**
     * "check_doc_reform", the value of AL_RP_WORK_APPLY_REFORM, does not begin with "work", so a
     * filter on that prefix would not pick it up.
     */
    public static final String AL_RP_WORK = "work"; // 我的工作
    public static final String AL_RP_WORK_APPLY_ASSIGN = "work_apply_assign"; // 报检受理指定
    public static final String AL_RP_WORK_APPLY_FOLLOW = "work_apply_follow"; // 报检跟踪
    public static final String AL_RP_WORK_APPLY_ADD = "work_apply_add"; // 报检新增
    public static final String AL_RP_WORK_APPLY_AUDIT = "work_apply_audit"; // 报检审核
    public static final String AL_RP_WORK_INCOME_RECORD = "work_income_record"; // 缴费收益
    public static final String AL_RP_WORK_ACCEPT_FOLLOW = "work_accept_follow"; // 受理跟踪
    public static final String AL_RP_WORK_APPLY_REFORM = "check_doc_reform";

    public static final String AL_RP_WORK_CHECK_ASSIGN = "work_check_assign"; // 检验师指定
    public static final String AL_RP_WORK_CHECK_PROOF = "work_check_proof"; // 发放检验凭证
    public static final String AL_RP_WORK_CHECK_RECEIVE = "work_check_receive"; // 检验受理
    /**
     * The two follow keys differ only in "first" versus "again".
     */
    public static final String AL_RP_WORK_CHECK_FOLLOW_FIRST = "work_check_follow_first"; // 待检任务跟踪 --非常务副总室
    public static final String AL_RP_WORK_CHECK_FOLLOW_AGAIN = "work_check_follow_again"; // 待检任务跟踪 --常务副总室

    public static final String AL_RP_WORK_CHECK_REFORM = "work_check_reform"; // 整改
    public static final String AL_RP_WORK_RECHECK_GENERATE = "work_recheck_generate"; // 复检发起
    public static final String AL_RP_WORK_REPORT_FORMAT = "work_report_format"; // 检验报告格式
    public static final String AL_RP_WORK_REPORT_RATIFY = "work_report_ratify"; // 报告签批
    public static final String AL_RP_WORK_REPORT_AUDIT = "work_report_audit"; // 报检审核
    /**
     * "work_report_correct" is a prefix of both the ratify and the audit keys that follow it.
     */
    public static final String AL_RP_WORK_REPORT_CORRECT = "work_report_correct"; // 更正报告
    public static final String AL_RP_WORK_REPORT_CORRECT_RATIFY = "work_report_correct_ratify"; // 更正报告签批
    public static final String AL_RP_WORK_REPORT_CORRECT_AUDIT = "work_report_correct_audit"; // 更正报告审核

    /**
     * The error apply audit key and the person audit key on the next line are separate Strings.
     */
    public static final String AL_RP_WORK_ERROR_APPLY_AUDIT = "work_error_apply_audit";// 差错申请签批
    public static final String AL_RP_WORK_PERSON_AUDIT = "work_person_audit";// 人员审核

    /**
     * The reimburse keys "work_reimburse_audit", "work_reimburse_enter" and "work_reimburse_sure"
     * share the "work_reimburse_" prefix.
     */
    public static final String AL_RP_WORK_REIMBURSE_AUDIT = "work_reimburse_audit";// 费用审核
    public static final String AL_RP_WORK_MAINTAIN_HANDLE = "work_maintain_handle";// 确认维护
    public static final String AL_RP_WORK_REIMBURSE_ENTER = "work_reimburse_enter";// 费用录入
    public static final String AL_RP_WORK_REIMBURSE_SURE = "work_reimburse_sure";// 缴费确认


    // 系统日志相关
    public static final String AL_NOTICE_ACTION_LOGIN = ".login";
    /**
     * Like ".login" on the line above, every action value begins with a dot. A new action should
     * keep that leading dot so it has the same shape as the existing ones.
     */
    public static final String AL_NOTICE_ACTION_CHECK_TASK_LIST = ".checkTaskList";
    public static final String AL_NOTICE_ACTION_APPLY_FORM_LIST = ".applyFormList";
    public static final String AL_NOTICE_ACTION_CHECK_REPORT_LIST = ".checkReportList";
    public static final String AL_NOTICE_ACTION_CHECK_ASSIGN_LIST = ".checkAssignList";
    public static final String AL_NOTICE_ACTION_CHECK_RECEIVE_LIST = ".checkReceiveList";
    public static final String AL_NOTICE_ACTION_PAY_INCOME_LIST = ".payIncomeList";


    /**
     * The table names are plain lowercase Strings. Any text that matches them has to use the same
     * case and underscores.
     */
    public final static String AL_TABLE_NAME_PARAM = "basic_param";// 参数表
    public final static String AL_TABLE_NAME_REGION = "basic_region";// 区域表
    public final static String AL_TABLE_NAME_DICT_DATA = "basic_dict";// 字典表
    /**
     * The report template table name follows the same lowercase, underscore-separated form as the
     * other table names above it.
     */
    public final static String AL_TABLE_NAME_REPORT_TEMPLATE = "check_report_template";// 报告模板组合表

    // 角色别名
    public static final String ROLE_ALIAS_REPORT_AUDIT = "report_audit"; // 审核员
    /**
     * The role aliases "report_audit" and "report_approve" are different Strings from the
     * permission keys "work_report_audit" and "work_report_ratify", so one cannot be tested
     * against the other.
     */
    public static final String ROLE_ALIAS_REPORT_APPROVE = "report_approve"; // 签批人
}
