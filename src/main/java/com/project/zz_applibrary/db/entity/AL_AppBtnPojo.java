/*
 * Holds one button's settings. Fields annotated with BL_Column map to columns of table TB_APP_BTN,
 * while the enabled flags, the help-button text, background and listener, and the main click
 * listener carry no annotation and live only in this object. The change methods and several
 * setters return this, so a caller can build and adjust a button in one chained expression, e.g.
 * new AL_AppBtnPojo(name, l).setEnabled(false).setClickEnabled(true). The other setters return
 * void and cannot be chained. Values are stored as given, with no checks, so the getters hand back
 * exactly what was last set.
 */
package com.project.zz_applibrary.db.entity;

import android.view.View;

import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/**
 * 编辑文字更改按钮的主类对象
 */
@BL_Table(name = "TB_APP_BTN")
public class AL_AppBtnPojo implements Serializable {

    /**
     * Boxed Long, so a new instance reports null from getId until a value is stored.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private Long id;//ID

    /**
     * The string columns from reportTemplateId to isFirstCheck start as "" so their getters return
     * non-null on a new instance; the fields from createDept on start as null.
     */
    @BL_Column(name = "REPORT_TEMPLATE_ID")
    private String reportTemplateId = "";//报告模板ID

    @BL_Column(name = "FILL_TYPE")
    private String fileType = "";//操作类型

    @BL_Column(name = "BUTTON_NAME")
    private String buttonName = "";//按钮名称–中文相关按钮名称

    @BL_Column(name = "FILE_SUFFIX")
    private String fileSuffix = "";//按钮对应的图标文件

    @BL_Column(name = "IS_FIRST_CHECK")
    private String isFirstCheck = "";//是否首检

    @BL_Column(name = "CREATE_DEPT")
    private String createDept;//创建部门

    @BL_Column(name = "SORT")
    private Integer sort;//排序

    @BL_Column(name = "CREATE_USER")
    private String createUser;//创建者

    @BL_Column(name = "CREATE_TIME")
    private String createTime;//创建时间

    @BL_Column(name = "UPDATE_USER")
    private String updateUser;//更新者

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime;//更新时间

    @BL_Column(name = "STATUS")
    private String status;//状态

    @BL_Column(name = "IS_DELETED")
    private Integer isDeleted;//是否删除

    @BL_Column(name = "TENANT_ID")
    private String tenantId;//租户ID

    /**
     * By default the main button is enabled and clickable and the help button is hidden.
     */
    private boolean isEnabled = true;//按钮是否可点编辑，
    private boolean isClickEnabled = true;//按钮点击事件是否可用，true可用，false不可用 -
    private boolean isHelpEnabled = false;//按钮（帮助按钮）是否显示
    private String helpButtonName = "";//帮助按钮文字
    /**
     * Holds an Android drawable resource id; only the four-argument changeHelpBtnInfo and
     * setHelpButtonBgResId replace this default.
     */
    private int helpButtonBgResId = R.drawable.bl_radius_blue;//帮助按钮背景图，默认蓝色
    /**
     * Both listeners are held by reference and returned unchanged by getHelpListener and
     * getListener; either is null until something stores it.
     */
    private View.OnClickListener helpListener;
    private View.OnClickListener mListener;

    /**
     * 更新帮助按钮信息
     *
     * @param helpButtonName 帮助按钮的名称
     * @param isHelpEnabled  帮助按钮是否显示
     * @param helpListener   帮助按钮点击事件
     */
    public AL_AppBtnPojo changeHelpBtnInfo(Boolean isHelpEnabled, String helpButtonName, View.OnClickListener helpListener) {
        // The Boolean parameter is auto-unboxed here, so passing null throws NullPointerException
        // before any field changes.
        this.isHelpEnabled = isHelpEnabled;
        this.helpButtonName = helpButtonName;
        this.helpListener = helpListener;
        // Returns this for chaining. Unlike the four-argument overload, it leaves
        // helpButtonBgResId untouched, so an earlier background or the blue default survives.
        return this;
    }

    /**
     * 更新帮助按钮信息
     *
     * @param helpButtonName    帮助按钮的名称
     * @param isHelpEnabled     帮助按钮是否显示
     * @param helpButtonBgResId 帮助按钮背景图
     * @param helpListener      帮助按钮点击事件
     */
    public AL_AppBtnPojo changeHelpBtnInfo(Boolean isHelpEnabled, String helpButtonName, int helpButtonBgResId, View.OnClickListener helpListener) {
        // Same null rule as the shorter overload: a null isHelpEnabled fails on unboxing here,
        // before the name, background or listener are written.
        this.isHelpEnabled = isHelpEnabled;
        this.helpButtonName = helpButtonName;
        this.helpButtonBgResId = helpButtonBgResId;
        this.helpListener = helpListener;
        return this;
    }

    /**
     * 更换主要按钮信息：使按钮更改为目标按钮
     */
    public AL_AppBtnPojo changeOperateBtnInfo(String buttonName, View.OnClickListener listener) {
        // The name and the listener are replaced together, so the button shows new text and runs
        // the new action; a null listener is stored as it is.
        this.buttonName = buttonName;
        this.mListener = listener;
        return this;
    }

    public AL_AppBtnPojo() {
    }

    /**
     * Same effect as the no-argument constructor followed by changeOperateBtnInfo(buttonName,
     * listener); every other field keeps its default.
     */
    public AL_AppBtnPojo(String buttonName, View.OnClickListener listener) {
        this.buttonName = buttonName;
        this.mListener = listener;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getIsFirstCheck() {
        return isFirstCheck;
    }

    public String getCreateDept() {
        return createDept;
    }

    public Long getId() {
        return id;
    }

    public Integer getSort() {
        return sort;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Reports only the stored flag; nothing in this class ties it to isClickEnabled, so the two
     * flags can hold different values.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isClickEnabled() {
        return isClickEnabled;
    }

    public View.OnClickListener getHelpListener() {
        return helpListener;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    /**
     * Chainable, like setButtonName, setFileSuffix, setEnabled, setClickEnabled, setListener and
     * setHelpListener; the remaining setters return void.
     */
    public AL_AppBtnPojo setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public AL_AppBtnPojo setButtonName(String buttonName) {
        this.buttonName = buttonName;
        return this;
    }

    public AL_AppBtnPojo setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
        return this;
    }

    public void setIsFirstCheck(String isFirstCheck) {
        this.isFirstCheck = isFirstCheck;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Changes only isEnabled; the click flag is set separately through setClickEnabled.
     */
    public AL_AppBtnPojo setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        return this;
    }

    public AL_AppBtnPojo setClickEnabled(boolean clickable) {
        this.isClickEnabled = clickable;
        return this;
    }

    public AL_AppBtnPojo setListener(View.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public AL_AppBtnPojo setHelpListener(View.OnClickListener listener) {
        this.helpListener = listener;
        return this;
    }

    public boolean isHelpEnabled() {
        return isHelpEnabled;
    }

    public String getHelpButtonName() {
        return helpButtonName;
    }

    public void setHelpButtonName(String helpButtonName) {
        this.helpButtonName = helpButtonName;
    }

    /**
     * Unlike changeHelpBtnInfo, this changes only visibility and keeps the help text, background
     * and listener.
     */
    public void setHelpEnabled(boolean helpEnabled) {
        isHelpEnabled = helpEnabled;
    }

    public int getHelpButtonBgResId() {
        return helpButtonBgResId;
    }

    public void setHelpButtonBgResId(int helpButtonBgResId) {
        this.helpButtonBgResId = helpButtonBgResId;
    }
}
