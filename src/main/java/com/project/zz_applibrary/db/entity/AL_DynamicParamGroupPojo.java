/*
 * Describes one group of dynamic parameters for a report template as a TB_DYNAMIC_PARAM_GROUP
 * record. It also holds, outside the mapped columns, the AL_DynamicParamItemPojo items of that
 * group. Beyond plain accessors, it decides which attachment types the group accepts.
 * isOptionalAppendix tells whether attachments apply at all, isAppendixTypeMatch checks a given
 * type string against the group's appendixType list, and isAppendixTypeLimit reports when the
 * group lists types and the given one is not among them. Both type strings are split into tokens
 * with LbStrUtil.splitToList before they are compared.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 业务模块：动态参数的groubPojo
 */
@BL_Table(name = "TB_DYNAMIC_PARAM_GROUP")
public class AL_DynamicParamGroupPojo implements Serializable {
    /**
     * Primary key, boxed, with a default of 0L rather than null.
     */
    @BL_Id
    @BL_Column(name = "PARAM_ID")
    private Long paramId = 0L;

    @BL_Column(name = "REPORT_TEMPLATE_ID")
    private String reportTemplateId = "";

    @BL_Column(name = "GROUP_NAME")
    private String groupName = "";

    @BL_Column(name = "GROUP_PLACE")
    private String groupPlace = "";

    /**
     * Plain int with default 0, so groups never given a sort value share the same position.
     */
    @BL_Column(name = "GROUP_SORT")
    private int groupSort = 0;

    @BL_Column(name = "IS_DELETED")
    private String isDeleted = "";

    @BL_Column(name = "STATUS")
    private String status = "";

    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";

    @BL_Column(name = "CREATE_DEPT")
    private String createDept = "";

    @BL_Column(name = "CREATE_USER")
    private String createUser = "";

    @BL_Column(name = "CREATE_TIME")
    private String createTime = "";

    @BL_Column(name = "UPDATE_USER")
    private String updateUser = "";

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime = "";

    /**
     * Only the value 1 turns the attachment checks on. Null or any other number disables them.
     */
    @BL_Column(name = "OPTIONAL_APPENDIX")
    private Integer optionalAppendix;

    /**
     * Holds the allowed attachment types, which are split into tokens by LbStrUtil.splitToList. It
     * has no default and may be null.
     */
    @BL_Column(name = "APPENDIX_TYPE")
    private String appendixType;

    /**
     * Item list kept only in memory, with no BL_Column. getChildren and setChildren keep it
     * non-null and refill it in place.
     */
    private ArrayList<AL_DynamicParamItemPojo> children = new ArrayList<>();

    public String getAppendixType() {
        return appendixType;
    }

    /**
     * Recreates the list if the field was left null, so callers can always add items to the
     * returned list.
     */
    public ArrayList<AL_DynamicParamItemPojo> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPlace() {
        return groupPlace;
    }

    public int getGroupSort() {
        return groupSort;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public Integer getOptionalAppendix() {
        return optionalAppendix;
    }

    public Long getParamId() {
        return paramId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Returns true when the group restricts attachment types and none of the given ones qualifies.
     * It returns false when attachments are off or the group lists no types; otherwise it negates
     * isAppendixTypeMatch. Because of that, a null or empty argument, which never matches, counts
     * as limited. Example: with group tokens b and c, argument d gives true and argument c gives
     * false.
     */
    public boolean isAppendixTypeLimit(String appendixType){
        if(!isOptionalAppendix()){
            return false;
        }

        List<String> cValues = LbStrUtil.splitToList(getAppendixType());
        if(cValues == null || cValues.size() <= 0){
            return false;
        }

        return !isAppendixTypeMatch(appendixType);
    }

    /**
     * Returns true as soon as one non-blank token of the argument equals a token of the group's
     * list. Tokens are compared with List.contains, which is exact and case-sensitive string
     * equality. Example: argument tokens a and b against group tokens b and c find b and return
     * true.
     */
    public boolean isAppendixTypeMatch(String appendixType){
        if(!isOptionalAppendix()){
            return false;
        }

        //拆分传入的类型
        List<String> pValues = LbStrUtil.splitToList(appendixType);
        if(pValues == null || pValues.size() <= 0){
            return false;
        }

        //拆分当前分组的附件类型
        List<String> cValues = LbStrUtil.splitToList(getAppendixType());
        if(cValues == null || cValues.size() <= 0){
            return false;
        }

        boolean finded = false;

        //查找是否有相同的类型
        for(int j=0;j<pValues.size();j++){
            String pType = pValues.get(j);
            // Blank tokens are skipped, so they can never count as a match.
            if(LbStrUtil.isBlank(pType)){
                continue;
            }

            if(cValues.contains(pType)){
                finded = true;
                break;
            }
        }

        return finded;
    }

    /**
     * Returns true only when optionalAppendix is exactly 1. The null check must come first,
     * because comparing a null Integer with 1 would unbox it and throw.
     */
    public boolean isOptionalAppendix(){
        if(getOptionalAppendix() == null || getOptionalAppendix() != 1){
            return false;
        }
        return true;
    }

    public void setAppendixType(String appendixType) {
        this.appendixType = appendixType;
    }

    /**
     * Copies the elements into the existing list, so the caller's list is not kept. A null
     * argument leaves the group with no items.
     */
    public void setChildren(ArrayList<AL_DynamicParamItemPojo> children) {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.clear();
        if (children != null) {
            this.children.addAll(children);
        }
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPlace(String groupPlace) {
        this.groupPlace = groupPlace;
    }

    public void setGroupSort(int groupSort) {
        this.groupSort = groupSort;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setOptionalAppendix(Integer optionalAppendix) {
        this.optionalAppendix = optionalAppendix;
    }

    public void setParamId(Long paramId) {
        this.paramId = paramId;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
