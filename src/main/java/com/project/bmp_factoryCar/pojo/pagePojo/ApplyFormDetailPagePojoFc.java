/*
 * Holds the editable state of the apply-form detail page on top of ApplyFormDetailPagePojoComm:
 * client, devices, inspection amount, payment, remarks, contract template and material options,
 * attachments, mailing address with its picker data, and maintenance records. Every getter for an
 * object or list field except getAnnexDeleteList replaces a null field with a new empty instance.
 * All list setters except setAnnexDeleteList copy elements into the list already held, and object
 * setters ignore null. The Ids methods join selected codes or ids with commas, and clearAllInfo
 * blanks the form.
 */
package com.project.bmp_factoryCar.pojo.pagePojo;

import com.project.bmp_z_comm.pojo.ApplyFormCheckAmountPojo;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoComm;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 受理单详细页-业务实体类
 */
public class ApplyFormDetailPagePojoFc extends ApplyFormDetailPagePojoComm {

    // 1.0受理单基本信息
    private String acceptno = "";    // 回显受理单信息

    // 2.0电器设备补充模块
    private AL_ClientFcPojo clientPojo;   // A.真实客户信息
    /**
     * Setters never swap this list out and only refill it, so a reference obtained from
     * getDeviceList keeps reflecting later setDeviceList calls.
     */
    private ArrayList<AL_DeviceFcPojo> deviceList = new ArrayList<>();        // 电梯设备信息
    private ApplyFormCheckAmountPojo inspectAmountPojo = new ApplyFormCheckAmountPojo();
    private String remark = "";     // 备注信息说明
    private String payMethod = "";    // 收费方式
    private String payMethodRemark = "";        // 收费方式备注说明
    private String partyA = "";     // 委托方
    /**
     * Each item's choose flag marks whether the user picked it; getPayMethodIds reads those flags,
     * and clearAllInfo resets them.
     */
    private ArrayList<AL_ChooseListPojo> payMethodList = new ArrayList<>();     // 支付方式集合

    // 3.0委托合同补充模块
    private AL_DictDataPojo chooseContractTemplateTypePojo = new AL_DictDataPojo();     // 用户选择的委托合同模版类型实例
    /**
     * Kept as a plain string set by setFileId; it is not derived from annexList, whose ids come
     * from getAnnexIds instead.
     */
    private String fileId = ""; // 补充合同小文件Id/id集合
    private ArrayList<AL_ChooseListPojo> userMaterialNeedList = new ArrayList<>();        // 用户选择的基础信息业务备件集合

    private ArrayList<LaFilePojo> annexList = new ArrayList<>();        // 附件信息
    /**
     * Unlike the other lists, its setter stores the given reference, so null can be stored and
     * then returned by getAnnexDeleteList.
     */
    private ArrayList<LaFilePojo> annexDeleteList = new ArrayList<>();          // 删除的补充附件信息

    private String contractRemark = "";    // 委托合同备注信息说明

    // 4.0维保资料接收信息
    private String mailMan = "";      // 收件人
    private String mailTel = "";      // 收件人联系方式
    private String mailAddrDetail = "";     // 地址详情
    /**
     * getMailAddrPcdStr includes each of these three pickers only when its pickerCode passes
     * BL_StringUtil.isValidString.
     */
    private BL_PickerPojo mailProvincePojo = new BL_PickerPojo();
    private BL_PickerPojo mailCityPojo = new BL_PickerPojo();
    private BL_PickerPojo mailAreaPojo = new BL_PickerPojo();
    /**
     * Provinces are a flat list, cities a list of lists, areas a list of lists of lists; the
     * setters copy only the outer list, so the inner lists stay shared with the caller.
     */
    private List<BL_PickerPojo> provincePojoList = new ArrayList<>();       // 省份集合
    private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();       // 城市集合
    private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();     // 地区集合

    // 5.0主营设备维保备案
    private ArrayList<AL_DeviceMaintainPojo> deviceMaintainList = new ArrayList<>();


    /**
     * 重置所有数据信息
     */
    @Override
    public void clearAllInfo() {
        // Resets the base-class fields first, then this class's own.
        super.clearAllInfo();

        this.acceptno = "";

        // A new empty client rather than null, matching what getClientPojo would create.
        this.clientPojo = new AL_ClientFcPojo();
        // The null guard keeps clear() from throwing if the field was null.
        if (null == this.deviceList) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        this.inspectAmountPojo = new ApplyFormCheckAmountPojo();
        this.remark = "";
        this.payMethod = "";
        this.payMethodRemark = "";
        this.partyA = "";
        if (null == this.payMethodList) {
            this.payMethodList = new ArrayList<>();
        }
        // The option list itself is kept and only every choose flag is cleared, so getPayMethodIds
        // returns "" after a reset until items are chosen again.
        for (int i = 0; i < this.payMethodList.size(); i++) {
            this.payMethodList.get(i).setChoose(false);
        }

        // Same rule for material options: entries stay, selections go.
        if (null == this.userMaterialNeedList) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        for (int i = 0; i < this.userMaterialNeedList.size(); i++) {
            this.userMaterialNeedList.get(i).setChoose(false);
        }
        if (null == this.annexList) {
            this.annexList = new ArrayList<>();
        }
        this.annexList.clear();
        if (null == this.annexDeleteList) {
            this.annexDeleteList = new ArrayList<>();
        }
        this.annexDeleteList.clear();

        this.contractRemark = "";

        this.mailMan = "";
        this.mailTel = "";
        this.mailAddrDetail = "";
        // New picker instances replace the chosen province, city and area; the province, city and
        // area option lists, fileId and the chosen contract template are not touched here.
        this.mailProvincePojo = new BL_PickerPojo();
        this.mailCityPojo = new BL_PickerPojo();
        this.mailAreaPojo = new BL_PickerPojo();

        if (null == this.deviceMaintainList) {
            this.deviceMaintainList = new ArrayList<>();
        }
        this.deviceMaintainList.clear();

    }

    public String getAcceptno() {
        return acceptno;
    }

    public ArrayList<LaFilePojo> getAnnexDeleteList() {
        return annexDeleteList;
    }

    /**
     * Joins the fileId of each non-null attachment whose fileId passes isValidString,
     * comma-separated. For example, attachments with fileIds "11", a null entry and "12" give
     * "11,12", and an empty list gives "".
     */
    public String getAnnexIds() {
        if (null == this.annexList) {
            this.annexList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if (null != this.annexList && this.annexList.size() > 0) {
            for (LaFilePojo pojo : this.annexList) {
                if (null != pojo && BL_StringUtil.isValidString(pojo.getFileId())) {
                    builder.append(pojo.getFileId() + ",");
                }
            }
            // Drops the trailing comma that each append leaves; an empty builder means nothing
            // matched, and "" is returned.
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    public ArrayList<LaFilePojo> getAnnexList() {
        if (null == this.annexList) {
            this.annexList = new ArrayList<>();
        }
        return annexList;
    }

    public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
        if (null == this.areaPojoList) {
            this.areaPojoList = new ArrayList<>();
        }
        return areaPojoList;
    }

    public AL_DictDataPojo getChooseContractTemplateTypePojo() {
        if (null == this.chooseContractTemplateTypePojo) {
            this.chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        return this.chooseContractTemplateTypePojo;
    }

    public List<List<BL_PickerPojo>> getCityPojoList() {
        if (null == this.cityPojoList) {
            this.cityPojoList = new ArrayList<>();
        }
        return cityPojoList;
    }

    public AL_ClientFcPojo getClientPojo() {
        if (null == this.clientPojo) {
            this.clientPojo = new AL_ClientFcPojo();
        }
        return clientPojo;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    /**
     * Includes a device only when its deviceId is non-null and not negative, so 0 counts. For
     * example, ids 5, -1 and 7 give "5,7"; no matches give "".
     */
    public String getDeviceIds() {
        if (null == this.deviceList) {
            this.deviceList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if (null != this.deviceList && this.deviceList.size() > 0) {
            for (AL_DeviceFcPojo pojo : this.deviceList) {
                if (null != pojo && null != pojo.getDeviceId() && pojo.getDeviceId() >= 0) {
                    builder.append(pojo.getDeviceId() + ",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    public ArrayList<AL_DeviceFcPojo> getDeviceList() {
        if (null == this.deviceList) {
            this.deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public ArrayList<AL_DeviceMaintainPojo> getDeviceMaintainList() {
        if (null == this.deviceMaintainList) {
            this.deviceMaintainList = new ArrayList<>();
        }
        return deviceMaintainList;
    }

    public String getFileId() {
        return fileId;
    }

    public ApplyFormCheckAmountPojo getInspectAmountPojo() {
        if (null == this.inspectAmountPojo) {
            this.inspectAmountPojo = new ApplyFormCheckAmountPojo();
        }
        return inspectAmountPojo;
    }

    public String getMailAddrDetail() {
        return mailAddrDetail;
    }

    /**
     * 获取省市区合并后的数据
     */
    public String getMailAddrPcdStr() {
        StringBuilder builder = new StringBuilder();
        if (null != this.mailProvincePojo && BL_StringUtil.isValidString(this.mailProvincePojo.getPickerCode())) {
            builder.append(this.mailProvincePojo.getPickerViewText() + " ");
        }
        if (null != this.mailCityPojo && BL_StringUtil.isValidString(this.mailCityPojo.getPickerCode())) {
            builder.append(this.mailCityPojo.getPickerViewText() + " ");
        }
        if (null != this.mailAreaPojo && BL_StringUtil.isValidString(this.mailAreaPojo.getPickerCode())) {
            builder.append(this.mailAreaPojo.getPickerViewText() + " ");
        }
        return BL_StringUtil.toValidString(builder.toString());
    }

    public BL_PickerPojo getMailAreaPojo() {
        if (null == this.mailAreaPojo) {
            this.mailAreaPojo = new BL_PickerPojo();
        }
        return mailAreaPojo;
    }

    public BL_PickerPojo getMailCityPojo() {
        if (null == this.mailCityPojo) {
            this.mailCityPojo = new BL_PickerPojo();
        }
        return mailCityPojo;
    }

    public String getMailMan() {
        return mailMan;
    }

    public BL_PickerPojo getMailProvincePojo() {
        if (null == this.mailProvincePojo) {
            this.mailProvincePojo = new BL_PickerPojo();
        }
        return mailProvincePojo;
    }

    public String getMailTel() {
        return mailTel;
    }

    public String getPartyA() {
        return partyA;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Joins the codes of items that are chosen and have a valid code. For example, codes "1"
     * chosen, "2" not chosen and "3" chosen give "1,3".
     */
    public String getPayMethodIds() {
        if (null == this.payMethodList) {
            this.payMethodList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if (null != this.payMethodList && this.payMethodList.size() > 0) {
            for (AL_ChooseListPojo pojo : this.payMethodList) {
                if (null != pojo && BL_StringUtil.isValidString(pojo.getCode()) && pojo.isChoose()) {
                    builder.append(pojo.getCode() + ",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    public ArrayList<AL_ChooseListPojo> getPayMethodList() {
        if (null == this.payMethodList) {
            this.payMethodList = new ArrayList<>();
        }
        return payMethodList;
    }

    public String getPayMethodRemark() {
        return payMethodRemark;
    }

    public List<BL_PickerPojo> getProvincePojoList() {
        if (null == this.provincePojoList) {
            this.provincePojoList = new ArrayList<>();
        }
        return provincePojoList;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getUserMaterialNeedIds() {
        if (null == this.userMaterialNeedList) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if (null != this.userMaterialNeedList && this.userMaterialNeedList.size() > 0) {
            for (AL_ChooseListPojo pojo : this.userMaterialNeedList) {
                if (null != pojo && BL_StringUtil.isValidString(pojo.getCode()) && pojo.isChoose()) {
                    builder.append(pojo.getCode() + ",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    @Override
    public ArrayList<AL_ChooseListPojo> getUserMaterialNeedList() {
        if (null == this.userMaterialNeedList) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        return userMaterialNeedList;
    }

    public void setAcceptno(String acceptno) {
        this.acceptno = acceptno;
    }

    /**
     * Stores the reference directly with no copy; clearAllInfo recreates the list if null was
     * stored here.
     */
    public void setAnnexDeleteList(ArrayList<LaFilePojo> annexDeleteList) {
        this.annexDeleteList = annexDeleteList;
    }

    /**
     * Refills the held list, and a null argument just empties it. The argument must not be the
     * list returned by getAnnexList, because clear() would empty it before addAll reads it.
     */
    public void setAnnexList(ArrayList<LaFilePojo> annexList) {
        if (null == this.annexList) {
            this.annexList = new ArrayList<>();
        }
        this.annexList.clear();
        if (null != annexList) {
            this.annexList.addAll(annexList);
        }
    }

    public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
        if (null == this.areaPojoList) {
            this.areaPojoList = new ArrayList<>();
        }
        this.areaPojoList.clear();
        if (null != areaPojoList) {
            this.areaPojoList.addAll(areaPojoList);
        }
    }

    /**
     * A null argument keeps the current template; a non-null one is stored by reference, not
     * copied.
     */
    public void setChooseContractTemplateTypePojo(AL_DictDataPojo chooseContractTemplateTypePojo) {
        if (null == this.chooseContractTemplateTypePojo) {
            this.chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        if (null != chooseContractTemplateTypePojo) {
            this.chooseContractTemplateTypePojo = chooseContractTemplateTypePojo;
        }
    }

    public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
        if (null == this.cityPojoList) {
            this.cityPojoList = new ArrayList<>();
        }
        this.cityPojoList.clear();
        if (null != cityPojoList) {
            this.cityPojoList.addAll(cityPojoList);
        }
    }

    /**
     * Stores the given client by reference. When the base accept-form info has a valid
     * inspectionId, it then overwrites the property link name and phone on that same object, which
     * the caller also holds. The accept-form info must therefore be set before this call for its
     * contact details to apply.
     */
    public void setClientPojo(AL_ClientFcPojo clientPojo) {
        if (null == this.clientPojo) {
            this.clientPojo = new AL_ClientFcPojo();
        }
        if (null != clientPojo) {
            this.clientPojo = clientPojo;
            // 受理单已有检验Id时，使用受理单中的联系人信息
            if (null != super.getAcceptFormInfoPojo() && BL_StringUtil.isValidString(super.getAcceptFormInfoPojo().getInspectionId())) {
                // Only non-null accept-form values are copied, so a null link name or phone leaves
                // the client's own value in place.
                if (null != super.getAcceptFormInfoPojo().getLinkName()) {
                    this.clientPojo.setPropertyLinkName(super.getAcceptFormInfoPojo().getLinkName());
                }
                if (null != super.getAcceptFormInfoPojo().getLinkTel() && BL_StringUtil.isValidString(super.getAcceptFormInfoPojo().getInspectionId())) {
                    this.clientPojo.setPropertyLinkTel(super.getAcceptFormInfoPojo().getLinkTel());
                }
            }
        }
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    /**
     * Same refill rule as setAnnexList: the held list is cleared, then the argument's elements are
     * added, and null leaves it empty.
     */
    public void setDeviceList(ArrayList<AL_DeviceFcPojo> deviceList) {
        if (null == this.deviceList) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if (null != deviceList) {
            this.deviceList.addAll(deviceList);
        }
    }

    /**
     * Refills the maintenance list the same way, so references obtained from getDeviceMaintainList
     * stay valid.
     */
    public void setDeviceMaintainList(ArrayList<AL_DeviceMaintainPojo> deviceMaintainList) {
        if (null == this.deviceMaintainList) {
            this.deviceMaintainList = new ArrayList<>();
        }
        this.deviceMaintainList.clear();
        if (null != deviceMaintainList) {
            this.deviceMaintainList.addAll(deviceMaintainList);
        }
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * Null is ignored and the current amount object is kept; a non-null argument replaces it by
     * reference.
     */
    public void setInspectAmountPojo(ApplyFormCheckAmountPojo inspectAmountPojo) {
        if (null == this.inspectAmountPojo) {
            this.inspectAmountPojo = new ApplyFormCheckAmountPojo();
        }
        if (null != inspectAmountPojo) {
            this.inspectAmountPojo = inspectAmountPojo;
        }
    }

    public void setMailAddrDetail(String mailAddrDetail) {
        this.mailAddrDetail = mailAddrDetail;
    }

    /**
     * Null is ignored, so a chosen area cannot be cleared through this setter; clearAllInfo is the
     * way to reset it.
     */
    public void setMailAreaPojo(BL_PickerPojo mailAreaPojo) {
        if (null == this.mailAreaPojo) {
            this.mailAreaPojo = new BL_PickerPojo();
        }
        if (null != mailAreaPojo) {
            this.mailAreaPojo = mailAreaPojo;
        }
    }

    public void setMailCityPojo(BL_PickerPojo mailCityPojo) {
        if (null == this.mailCityPojo) {
            this.mailCityPojo = new BL_PickerPojo();
        }
        if (null != mailCityPojo) {
            this.mailCityPojo = mailCityPojo;
        }
    }

    public void setMailMan(String mailMan) {
        this.mailMan = mailMan;
    }

    /**
     * Same null-ignoring rule as the city and area setters.
     */
    public void setMailProvincePojo(BL_PickerPojo mailProvincePojo) {
        if (null == this.mailProvincePojo) {
            this.mailProvincePojo = new BL_PickerPojo();
        }
        if (null != mailProvincePojo) {
            this.mailProvincePojo = mailProvincePojo;
        }
    }

    public void setMailTel(String mailTel) {
        this.mailTel = mailTel;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Replacing the options means getPayMethodIds then reflects the choose flags carried by the
     * new items.
     */
    public void setPayMethodList(ArrayList<AL_ChooseListPojo> payMethodList) {
        if (null == this.payMethodList) {
            this.payMethodList = new ArrayList<>();
        }
        this.payMethodList.clear();
        if (null != payMethodList) {
            this.payMethodList.addAll(payMethodList);
        }
    }

    public void setPayMethodRemark(String payMethodRemark) {
        this.payMethodRemark = payMethodRemark;
    }

    /**
     * Copies only the outer province list into the held one; null leaves it empty.
     */
    public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
        if (null == this.provincePojoList) {
            this.provincePojoList = new ArrayList<>();
        }
        this.provincePojoList.clear();
        if (null != provincePojoList) {
            this.provincePojoList.addAll(provincePojoList);
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void setUserMaterialNeedList(ArrayList<AL_ChooseListPojo> userMaterialNeedList) {
        if (null == this.userMaterialNeedList) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        this.userMaterialNeedList.clear();
        if (null != userMaterialNeedList) {
            this.userMaterialNeedList.addAll(userMaterialNeedList);
        }
    }
}
