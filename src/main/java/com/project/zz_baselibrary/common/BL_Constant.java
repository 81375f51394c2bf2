/*
 * Holds shared string constants and no logic. Most values are lowercase "bl_" strings that match
 * the constant's name, though BL_PAGE_TAG_KEY leaves off its _KEY. The business-scope key, the
 * auto-login key, the code 91900 and the uppercase file-type codes follow other patterns. Anything
 * that matches on these values depends on the exact text, so changing a value changes what it
 * matches, while renaming a constant does not.
 */
package com.project.zz_baselibrary.common;

/**
 * 存放常量,表示长期不会改变的固定量,内存中规定只有一个值,不存在更改。<br>
 * <br>
 * 常量一旦声明就不可改变,对它再赋值,编译错误常量通常的命名规则如下<br>
 * 1.如果是基本类型,常量的名称全部使用大写字母,而且中间用_分隔多个单词<br>
 * 2.如果是引用类型,一般给予Clz结尾命名<br>
 * 3.对于路径一般用PATH结尾如:  public static final String ImagePostfix2_PATH="";
 */

public class BL_Constant {

    //授权机构ID
    public static final String BL_TENANT_ID = "bl_tenant_id";
    /**
     * These values are key names only; no URL or data is kept in this class.
     */
    public static final String BL_UPDATE_DATA = "bl_update_data";
    public static final String BL_WEBVIEW_URL = "bl_webview_url";
    public static final String BL_PICTURE_URL = "bl_picture_url";

    //基础平台使用
    public static final String BL_IS_PRINT = "bl_is_print";
    public static final String BL_IS_CHECK = "bl_is_check";
    public static final String BL_IS_SHARE = "bl_is_share";
    public static final String BL_IS_SHARE_PIC = "bl_is_share_pic";

    //基础页面跳转
    public static final String BL_PAGE_TITLE = "bl_page_title";
    /**
     * Some keys here and below are prefixes of others, e.g. "bl_page_pojo" of "bl_page_pojo_list",
     * so prefix matching cannot tell them apart and comparisons must be exact.
     */
    public static final String BL_PAGE_POJO = "bl_page_pojo";
    public static final String BL_PAGE_TEMPLATE_POJO = "bl_page_template_pojo";
    public static final String BL_PAGE_POJO_LIST = "bl_page_pojo_list";
    public static final String BL_PAGE_INDEX = "bl_page_index";
    public static final String BL_PAGE_ID = "bl_page_id";

    /**
     * The page-mode values are all distinct strings, so two modes never match each other as text.
     */
    public static final String BL_PAGE_VIEW = "bl_page_view";
    public static final String BL_PAGE_EDIT = "bl_page_edit";
    public static final String BL_PAGE_EDIT_AGAIN = "bl_page_edit_again";
    public static final String BL_PAGE_ADD = "bl_page_add";
    public static final String BL_PAGE_DELETE = "bl_page_delete";
    public static final String BL_PAGE_SURE = "bl_page_sure";
    public static final String BL_PAGE_ASSIGN = "bl_page_assign";
    public static final String BL_PAGE_FILTER = "bl_page_filter";
    public static final String BL_PAGE_FILTER_IDS = "bl_page_filter_ids";

    /**
     * BL_PAGE_TAG_KEY holds "bl_page_tag", so lookups must use the constant and not a string built
     * from its name.
     */
    public static final String BL_PAGE_RATIFY = "bl_page_ratify";
    public static final String BL_PAGE_APPROVAL = "bl_page_approval";
    public static final String BL_PAGE_TAG_KEY = "bl_page_tag";
    public static final String BL_PAGE_CAN_EDIT = "bl_page_can_edit";

    public static final String BL_FROM_ACTIVTY = "bl_from_activty";

    //业务范围
    public static final String BL_BUSINESS_SCOPE = "deviceSpecies";

    //自动登录的key
    public static final String AUTO_LOGIN = "AUTO_LOGIN";

    /**
     * This is a numeric string in the same five-digit form as the BL_Configure refresh codes but
     * different from 10100–10103, so exact text comparison keeps them apart.
     */
    public static final String BL_EB_FILE_IMG_EDIT = "91900";

    //文件类型
    //IMG:图片 DOC:文档(含: doc, docx, 等) XLS:表格(含: xls, xlsx, 等) PPT:演示文稿（ppt,pptx) PDF:pdf文件  ZIP:ZIP文件  RAR:RAR 文件  TXT:其它文本文件
    /**
     * 图片
     */
    public static final String FILE_TYPE_IMG = "IMG";
    /**
     * word文档(含：docx,doc等)
     */
    public static final String FILE_TYPE_DOC = "DOC";
    /**
     * excel表格(xlsx,xls等)
     */
    public static final String FILE_TYPE_XLS = "XLS";
    /**
     * 演示文稿(ppt,pptx)
     */
    public static final String FILE_TYPE_PPT = "PPT";
    /**
     * pdf文件
     */
    public static final String FILE_TYPE_PDF = "PDF";
    /**
     * zip文件
     */
    public static final String FILE_TYPE_ZIP = "ZIP";
    /**
     * rar文件
     */
    public static final String FILE_TYPE_RAR = "RAR";
    /**
     * 其他文件(预留)
     */
    public static final String FILE_TYPE_AI = "AI";
    /**
     * 其他文本文件
     */
    public static final String FILE_TYPE_TXT = "TXT";
    /**
     * AVI视频
     */
    public static final String FILE_TYPE_AVI = "AVI";
    /**
     * 其他媒体
     */
    public static final String FILE_TYPE_MP = "MP";
    /**
     * 其他
     */
    public static final String FILE_TYPE_UNKNOWN = "UNKNOWN";

}
