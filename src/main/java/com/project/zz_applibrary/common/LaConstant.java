/*
 * Shared constants: mostly string keys that name parameters and fields, plus a few literal values
 * ("1", "2") compared against data and a limit of 15 attachments. Keys are matched by their string
 * values, not by the constant names.
 */
package com.project.zz_applibrary.common;

@SuppressWarnings("all")
public class LaConstant {

    /**
     * The value "bl_is_check" differs from the constant's name. Renaming a constant leaves
     * behaviour unchanged, but editing a value breaks every reader that still uses the old string.
     */
    public static final String IS_CHECK = "bl_is_check";/*是否是检验*/
    public static final String CHECK_LOG_ID = "checkLogId";/*日志id 对应检修/监护日志的id*/
    public static final String CUST_ID = "custId";
    public static final String IS_SINGLE_CHOOSE = "isSingleChoose";
    public static final String DEVICE_ID = "deviceId";
    public static final String IS_FIRST = "isFirst";//第一次选择选项参数（判断日志是否添加了检查项）
    public static final String DYP_GROUP_PLACE = "dynamicParamGroupPlace";
    public final static String TEMPLATE_ID = "templateId"; // 模版id
    public final static String DYP_GROUP_ID = "groupId"; // 判断项所属组 id
    public final static String DYP_GROUP_INDEX = "dynamicParamGroupIndex"; // 判断项所属组index
    public final static String CHECK_PLAN_ID = "checkPlanId"; // 节点id
    public final static String ANSWER_GROUP_ID = "itemAnswerGroupId"; // 分组选项
    public final static String IS_MAIN_CHECK = "isMainCheck"; // 是否主检项
    public final static String IS_OWNER_MYSELF = "isOwnerMyself";// 是否是自己的记录（替检时是否是自己替检的）
    public final static int ANNEX_SIZE_MAX = 15; // 最多上传15个附件

    public final static String DYP_HAS_INFO_CONFIRM = "hasInfoConfirm"; // 有检查项确认

    public final static String CAN_EDIT = "canEdit"; // 可以编辑 1.可编辑；0.不可编辑
    public final static String BIND_MAC_ADDRESS = "bindMacAddress"; // 绑定安全帽

    public final static String FILE_BUS_TYPE = "fileBusType"; // 发送的业务id

    public final static String IS_CHECK_GROUP_OPEN = "isCheckGroupOpen";// 检查分组是否是打开的
    public final static String DYP_SHOW_INFO_CONFIRM = "showInfoConfirm"; // 有检查查项确认
    public final static String DYP_REFRESH_ALL = "refreshAll"; // 更新检查项
    /**
     * Unlike most keys here this value is written in snake_case ("show_tag"), so readers must use
     * that exact spelling.
     */
    public final static String DYP_SHOW_TAG = "show_tag"; // 是否显示检查项标签

    public final static String LOAD_DATA_HANDLE_ING = "loadDataHandleIng"; // 加载中状态

    public final static String PROPERTY_COMPANY_NAME = "propertyCompanyName"; // 物业公司名称

    public final static String IS_NEW_LAWS_SZZE = "isNewLawsSzze"; // 是否更换新的法律法规（深圳的）
    public final static String IS_AUTOGRAPH = "isAutograph"; // 是否已经签名（用来判断项目是否签名了）

    public final static String IS_SYNC_FROM_SUPERVISORY_PLATFORM = "isSyncFromSupervisoryPlatform";
    public final static String IS_SYNC_FROM_SUPERVISORY_PLATFORM_SC = "isSyncFromSupervisoryPlatformSc";

    //无公网区域
    public final static String TENANT_ID = "tenantId";
    public final static String TENANT_NAME = "tenantName";
    public final static String NEED_RECHECK = "needRecheck"; // 是否有复检项
    public final static String IS_VIDEO_RECORD_NOT_UPLOAD = "isVideoRecordNotUpload"; // 检查记录是否存在视频未上传

    public final static String IS_SWITCH_SHOW_MINE = "isSwitchShowMine"; // 检修日志列表页，是否显示上传我的按钮
    public final static String TOOL_BOX_NUM = "toolBoxNum"; // 工具箱的编号

    public final static String IS_AP = "isAp"; // 是否为安排

    // 检查分组等级（用作已区分是否是隐患检查项）
    public final static String SHOW_HIDDEN_DANGER_LEVEL = "showHiddenDangerLevel";

    public final static String HAS_CHECK = "hasCheck"; // 当前的检查项是否进行了选择
    public final static String IS_REFORM = "isReform"; // 当前的记录是否是 整改的时候用的
    /**
     * Two roles: IS_ERR_APPLY is the key, and IS_ERR_APPLY_TRUE is the value "1" that marks the
     * flag as set. A value read under the key is compared as a string against "1", not as a
     * number.
     */
    public final static String IS_ERR_APPLY_TRUE = "1"; // 异常标识
    public final static String IS_ERR_APPLY = "isErrApply"; // 异常标识
    /**
     * This is a literal value rather than a key: the string "2", so comparisons against it are
     * string comparisons.
     */
    public final static String CONSTANT_STATUS_TWO = "2"; // 状态值 2（检查项复位后的检查结果）

    public final static String OWNER_TYPE = "ownerType";
    public final static String VIEW_CAN_EDIT_DEVICE_LIST = "viewCanEditDeviceList";

    public final static String ENABLED_CHECK_REFORM = "enabledCheckReform";
    public final static String ENABLED_CHECK_REFORM_JY_LFN = "enabledCheckReformJyLfn";

    public final static String SHOW_FINANCE_APPROVAL= "showFinanceApproval";

    public final static String SHOW_OTHER_AMOUNT= "showOtherAmount";
}
