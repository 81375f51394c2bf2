/*
 * Keeps the page state for an apply-form detail screen on top of the shared base: client info, the
 * delegated device list, the chosen report templates and the template catalog entries. The four
 * object getters create a missing list or client on demand, so they never return null. The list
 * setters clear their own list and copy the caller's items in, so the stored list keeps its
 * identity and later changes to the argument list are not seen. getDeviceIds joins valid device
 * ids for a template lookup, and isDeviceTemplateProofReady checks that each device has proofs and
 * a template chosen.
 */
package com.project.bmp_pipePublic.pagePojo;

import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoComm;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

//委托详情存储的对象
public class ApplyFormDetailPagePojoPpp extends ApplyFormDetailPagePojoComm {

    private AL_ClientGyogdPojo clientPojo; //委托 管梯信息
    private ArrayList<AL_DeviceGyogdPojo> deviceList; //梯设备列表
    private ArrayList<AL_ReportTemplatePojo> checkTemplateList; //检验模板列表，用于保存模板id及用于判断是否 所有 的委检设备勾选完毕
    private ArrayList<AL_TemplateCatalogPojo> checkTemplateCatalogList; //检验模板目录列表,用于保存委检设备模板目录（纯记录用），不必再去除重复，方便区分哪些电梯对应哪些目录
    
    //初始化
    public ApplyFormDetailPagePojoPpp() {
        deviceList = new ArrayList<>();
        checkTemplateList = new ArrayList<>();
        checkTemplateCatalogList = new ArrayList<>();
    }
    
    /**
     * Resets the base state, puts in a fresh client and empties the device list in place; both
     * template lists are left as they are.
     */
    @Override
    public void clearAllInfo() {
        super.clearAllInfo();
        clientPojo = new AL_ClientGyogdPojo();
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
    }
    public ArrayList<AL_TemplateCatalogPojo> getCheckTemplateCatalogList() {
        if (checkTemplateCatalogList == null) {
            checkTemplateCatalogList = new ArrayList<>();
        }
        return checkTemplateCatalogList;
    }
    public ArrayList<AL_ReportTemplatePojo> getCheckTemplateList() {
        if (checkTemplateList == null) {
            checkTemplateList = new ArrayList<>();
        }
        return checkTemplateList;
    }
    public AL_ClientGyogdPojo getClientPojo() {
        if (clientPojo == null) {
            clientPojo = new AL_ClientGyogdPojo();
        }
        return clientPojo;
    }
    
    //获取 委检设备的设备ID，用于获取这些设备的检验模板
    public String getDeviceIds() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (deviceList != null && deviceList.size() > 0) {
            Iterator<AL_DeviceGyogdPojo> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                AL_DeviceBasePojo templateBean = iterator.next();
                // Skips null entries, null ids and negative ids. For example, ids 3, null, -1 and
                // 7 give "3,7". With no valid id, or an empty list, the result is an empty string.
                if (templateBean != null && templateBean.getDeviceId() != null && templateBean.getDeviceId() >= 0) {
                    stringBuilder.append(templateBean.getDeviceId() + "" + ",");
                }
            }
            //去除最后一个逗号
            if (stringBuilder.length() > 0) {
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            } else {
                return stringBuilder.toString();
            }
        } else {
            return stringBuilder.toString();
        }
    }
    public ArrayList<AL_DeviceGyogdPojo> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }
    /**
     * Returns true for an empty list and skips null entries. The first device whose proof list or
     * report template id fails BL_StringUtil.isValidString stops the scan with false.
     */
    public boolean isDeviceTemplateProofReady() {
        boolean isCompleted = true;//表示表单没问题
        Iterator<AL_DeviceGyogdPojo> iterator = getDeviceList().iterator();
        while (iterator.hasNext()) {
            AL_DeviceBasePojo devicePojo = iterator.next();
            if (devicePojo != null &&
                    (!BL_StringUtil.isValidString(devicePojo.getProofList()) ||
                            !BL_StringUtil.isValidString(devicePojo.getReportTemplateId()))) {
                return false;//如果电梯没勾选模板目录，或 没选择模板，则表单不完整
            }
        }
        return isCompleted;
    }
    public void setCheckTemplateCatalogList(ArrayList<AL_TemplateCatalogPojo> checkTemplateCatalogList) {
        if (this.checkTemplateCatalogList == null) {
            this.checkTemplateCatalogList = new ArrayList<>();
        }
        this.checkTemplateCatalogList.clear();
        if (checkTemplateCatalogList != null) {
            this.checkTemplateCatalogList.addAll(checkTemplateCatalogList);
        }
    }
    public void setCheckTemplateList(ArrayList<AL_ReportTemplatePojo> checkTemplateList) {
        if (   this.checkTemplateList == null) {
            this.checkTemplateList = new ArrayList<>();
        }
        this.checkTemplateList.clear();
        if ( checkTemplateList != null) {
            this.checkTemplateList.addAll(checkTemplateList);
        }
    }
    public void setClientPojo(AL_ClientGyogdPojo clientPojo) {
        // A null argument keeps the current client, creating one if none exists. A non-null
        // argument replaces it by reference. If the base accept-form info then has a valid
        // inspection id, its non-null contact name and phone overwrite the property contact fields
        // on that same object, so the caller's client is changed too.
        if(this.clientPojo == null){
            this.clientPojo = new AL_ClientGyogdPojo();
        }
        if(clientPojo != null){
            this.clientPojo = clientPojo;
            if(getAcceptFormInfoPojo() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())){
                if(getAcceptFormInfoPojo().getLinkName() != null){
                    this.clientPojo.setPropertyLinkName(getAcceptFormInfoPojo().getLinkName());
                }
                if(getAcceptFormInfoPojo().getLinkTel() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())){
                    this.clientPojo.setPropertyLinkTel(getAcceptFormInfoPojo().getLinkTel());
                }
            }
        }
    }
    /**
     * Copies into the existing list rather than keeping the argument, so a null argument just
     * empties the list.
     */
    public void setDeviceList(ArrayList<AL_DeviceGyogdPojo> deviceList) {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (deviceList != null) {
            this.deviceList.addAll(deviceList);
        }
    }
}
