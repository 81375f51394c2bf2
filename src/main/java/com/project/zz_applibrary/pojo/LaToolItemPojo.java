/*
 * Describes one tool in a toolbox: owner, remark, tool name and number, toolbox id and number,
 * usage and receipt status, all strings defaulting to empty. It also acts as a choosable list item
 * through IChooseData: the code is the toolbox id, the name is the tool name, and the chosen state
 * lives in the selected string.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LaToolItemPojo extends AL_BasePojo implements IChooseData {
    private String ownerType = "";//工具箱归属方
    private String remark = "";//备注
    private String selected = "";//是否选中
    private String toolName = "";//工具名称
    private String toolNo = "";//工具编号
    private String toolboxId = "";//工具箱ID
    private String toolboxNo = "";//工具箱编号
    private String usageStatus = "";//使用状态
    private String isReceive = "";//是否已领用

    public LaToolItemPojo() {

    }

    /**
     * The code comes from toolboxId, not toolNo, so tools in the same toolbox share one code.
     */
    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getToolboxId());
    }

    public String getIsReceive() {
        return isReceive;
    }

    @Override
    public String getName() {
        return LbStrUtil.toValidStr(getToolName());
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelected() {
        return selected;
    }

    public String getToolName() {
        return toolName;
    }

    public String getToolNo() {
        return toolNo;
    }

    public String getToolboxId() {
        return toolboxId;
    }

    public String getToolboxNo() {
        return toolboxNo;
    }

    public String getUsageStatus() {
        return usageStatus;
    }

    /**
     * Only the exact value "1" counts as chosen; the default "" or any other value, such as "0" or
     * "true", reads as not chosen.
     */
    @Override
    public boolean isChoose() {
        return LbStrUtil.toValidStr(getSelected()).equals("1");
    }

    /**
     * Writes "1" or "0", so isChoose reads back the same boolean.
     */
    @Override
    public void setChoose(boolean isChoose) {
        setSelected(isChoose ? "1" : "0");
    }

    /**
     * Every item can be chosen; no field disables it.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public void setToolboxId(String toolboxId) {
        this.toolboxId = toolboxId;
    }

    public void setToolboxNo(String toolboxNo) {
        this.toolboxNo = toolboxNo;
    }

    public void setUsageStatus(String usageStatus) {
        this.usageStatus = usageStatus;
    }
}
