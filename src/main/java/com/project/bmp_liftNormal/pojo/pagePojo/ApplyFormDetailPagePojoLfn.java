/*
 * Page-level state for the elevator application detail form, extending the shared form state with
 * the client, devices, check amounts, payment methods, contract template, user material choices,
 * attachments, mailing address pickers and devices whose maintenance is terminated. The screen
 * fills it through setters, resets it with clearAllInfo, and reads comma-joined strings for
 * submission: selected material codes, payment method codes, device ids and attachment file ids,
 * plus a space-joined province, city and area text. Most list getters and setters replace a null
 * list with an empty one, and most list setters copy elements into the existing list instead of
 * adopting the caller's list. Object setters ignore null and keep the current object.
 */
package com.project.bmp_liftNormal.pojo.pagePojo;

import com.project.bmp_z_comm.pojo.ApplyFormCheckAmountPojo;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoComm;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.util.ArrayList;
import java.util.List;

public class ApplyFormDetailPagePojoLfn extends ApplyFormDetailPagePojoComm {
    private String acceptno = ""; //验收单号
    private AL_ClientPojo clientPojo;//单位/客户信息
    private ArrayList<AL_DevicePojo> deviceList = new ArrayList<>();//设备信息
    private ApplyFormCheckAmountPojo inspectAmountPojo = new ApplyFormCheckAmountPojo();//检验分类金额
    private String remark = "";
    private String payMethod = ""; //缴费方式
    private String payMethodRemark = ""; //缴费方式-其他--备注
    private String partyA = ""; //甲方
    /**
     * Each entry carries a code and a chosen flag. getPayMethodIds joins the codes of the chosen
     * entries, and clearAllInfo only unticks the entries without removing them.
     */
    private ArrayList<AL_ChooseListPojo> payMethodList = new ArrayList<>();  //缴费方式列表---首次缴费
    private AL_DictDataPojo chooseContractTemplateTypePojo =new AL_DictDataPojo(); //选择合同模板
    private String fileId = ""; //保存合同文件ID
    /**
     * Has the same shape as payMethodList: getUserMaterialNeedIds joins the chosen codes, and
     * clearAllInfo keeps the entries but unticks them.
     */
    private ArrayList<AL_ChooseListPojo> userMaterialNeedList = new ArrayList<>();  //用户所需资料列表
    private ArrayList<LaFilePojo> annexList = new ArrayList<>();  //附件列表
    private ArrayList<LaFilePojo> annexDeleteList = new ArrayList<>();  //附件删除列表

    private String contractRemark = "";//合同备注
    private String mailMan = ""; //邮寄人
    private String mailTel = ""; //邮寄人联系电话
    private String mailAddrDetail = ""; //邮寄人地址详情
    private BL_PickerPojo mailProvincePojo = new BL_PickerPojo();  //用户选择的邮寄人省
    private BL_PickerPojo mailCityPojo = new BL_PickerPojo();  //用户选择的邮寄人市
    private BL_PickerPojo mailAreaPojo = new BL_PickerPojo();  //用户选择的邮寄人区
    /**
     * The three option lists are nested one level deeper each: provinces, then a list of cities
     * for each province, then a list of areas for each city of each province.
     */
    private List<BL_PickerPojo> provincePojoList = new ArrayList<>();//选择邮寄地址的省列表
    private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();//选择邮寄地址的市列表
    private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();//选择邮寄地址的区列表

    private ArrayList<AL_DeviceMaintainPojo> deviceMaintainList = new ArrayList<>();//合同设备-终止维保


    /**
     * 清空属性值
     */
    @Override
    public void clearAllInfo() {
        // Resets the parent's fields first. Then strings here go back to "", objects are replaced
        // with fresh instances, and lists are emptied in place so that callers still holding them
        // see the reset.
        super.clearAllInfo();
        acceptno = "";
        // The client becomes a new empty instance rather than null.
        clientPojo = new AL_ClientPojo();
        // Guards against a null list before clearing it in place.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        inspectAmountPojo = new ApplyFormCheckAmountPojo();
        remark = "";
        payMethod = "";
        payMethodRemark = "";
        partyA = "";
        if (payMethodList == null) {
            payMethodList = new ArrayList<>();
        }
        // Payment method options are kept and only unselected, so the option list survives a reset
        // and getPayMethodIds returns "" afterwards.
        for (int i = 0; i < payMethodList.size(); i++) {
            payMethodList.get(i).setChoose(false);
        }

        if (userMaterialNeedList == null) {
            userMaterialNeedList = new ArrayList<>();
        }
        for (int i = 0; i < userMaterialNeedList.size(); i++) {
            userMaterialNeedList.get(i).setChoose(false);
        }
        if (annexList == null){
            annexList = new ArrayList<>();
        }
        annexList.clear();
        if (annexDeleteList == null){
            annexDeleteList = new ArrayList<>();
        }
        annexDeleteList.clear();
        fileId = "";
        contractRemark = "";
        mailMan = "";
        mailTel = "";
        mailAddrDetail = "";
        // The selected province, city and area become fresh empty pickers. The option lists and
        // the chosen contract template are left untouched by this reset.
        mailProvincePojo = new BL_PickerPojo();
        mailCityPojo = new BL_PickerPojo();
        mailAreaPojo = new BL_PickerPojo();
        if (deviceMaintainList == null){
            deviceMaintainList = new ArrayList<>();
        }
        deviceMaintainList.clear();
    }

    /**
     * 获取用户所需资料列表的code值合并
     *
     * @return
     */
    @Override
    public String getUserMaterialNeedIds() {
        // Joins, in list order, the code of every non-null entry that is chosen and whose code
        // passes BL_StringUtil.isValidString. For example, entries (code "1", chosen), (code "2",
        // not chosen) and (code "3", chosen) give "1,3".
        if (userMaterialNeedList == null) {
            userMaterialNeedList = new ArrayList<>();
        }

        //用户所需资料code
        StringBuilder userMaterialNeedCodes = new StringBuilder();

        // An empty list returns "" without looping.
        if (userMaterialNeedList != null && userMaterialNeedList.size() > 0) {
            for (AL_ChooseListPojo curBasePojo : userMaterialNeedList) {
                //类型不为空---选择的
                if (curBasePojo != null && BL_StringUtil.isValidString(curBasePojo.getCode()) && curBasePojo.isChoose()) {
                    userMaterialNeedCodes.append(curBasePojo.getCode() + ",");
                }
            }
            //去除最后一个,
            if (userMaterialNeedCodes.length() > 0) {
                // Each code is appended with a trailing comma, so the last character is dropped:
                // the builder "1,3," becomes "1,3". When nothing was chosen the builder is empty
                // and "" is returned untrimmed, which avoids substring(0, -1).
                return userMaterialNeedCodes.substring(0, userMaterialNeedCodes.length() - 1);
            } else {
                return userMaterialNeedCodes.toString();
            }
        } else {
            return userMaterialNeedCodes.toString();
        }
    }

    /**
     * 获取缴费方式列表的code值合并
     *
     * @return
     */
    public String getPayMethodIds() {
        // Uses the same algorithm over payMethodList. For example, if only the option with code
        // "2" is chosen, the result is "2".
        if (payMethodList == null) {
            payMethodList = new ArrayList<>();
        }

        //缴费方式code
        StringBuilder payMethodCodes = new StringBuilder();

        if (payMethodList != null && payMethodList.size() > 0) {
            for (AL_ChooseListPojo curBasePojo : payMethodList) {
                //类型不为空---选择的
                if (curBasePojo != null && BL_StringUtil.isValidString(curBasePojo.getCode()) && curBasePojo.isChoose()) {
                    payMethodCodes.append(curBasePojo.getCode() + ",");
                }
            }
            //去除最后一个,
            if (payMethodCodes.length() > 0) {
                // Trimming runs only when something was appended, because length() - 1 on an empty
                // builder would be -1 and substring would throw.
                return payMethodCodes.substring(0, payMethodCodes.length() - 1);
            } else {
                return payMethodCodes.toString();
            }
        } else {
            return payMethodCodes.toString();
        }
    }

    /**
     * 获取所选设备的ids,如：1021,1053
     *
     * @return
     */
    public String getDeviceIds() {
        // Joins the ids of non-null devices whose id is non-null and zero or greater,
        // comma-separated and in list order. For example, ids 1021, -1 and 1053 give "1021,1053".
        // Duplicate ids are kept as they are.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }

        //设备ids
        StringBuilder deviceIds = new StringBuilder();

        if (deviceList != null && deviceList.size() > 0) {
            for (AL_DevicePojo curDevice : deviceList) {
                // The null check must stay before the >= comparison, because that comparison
                // unboxes the id and would throw on null.
                if (curDevice != null && curDevice.getDeviceId() != null && curDevice.getDeviceId() >= 0) {
                    deviceIds.append(curDevice.getDeviceId() + ",");
                }
            }
            //去除最后一个,
            if (deviceIds.length() > 0) {
                return deviceIds.substring(0, deviceIds.length() - 1);
            } else {
                return deviceIds.toString();
            }
        } else {
            return deviceIds.toString();
        }
    }

    /**
     * 获取附件ID的拼接,逗号分隔
     *
     * @return
     */
    public String getAnnexIds() {
        // Joins the file id of each non-null attachment whose file id passes isValidString. There
        // is no chosen flag here, so every attachment in the list counts; for example, files "a1"
        // and "b2" plus a null entry give "a1,b2".
        if (annexList == null) {
            annexList = new ArrayList<>();
        }

        //用户所选文件code
        StringBuilder userMaterialNeedCodes = new StringBuilder();

        if (annexList != null && annexList.size() > 0) {
            for (LaFilePojo curBasePojo : annexList) {
                //文件ID有效的
                if (curBasePojo != null && BL_StringUtil.isValidString(curBasePojo.getFileId())) {
                    userMaterialNeedCodes.append(curBasePojo.getFileId() + ",");
                }
            }
            //去除最后一个,
            if (userMaterialNeedCodes.length() > 0) {
                return userMaterialNeedCodes.substring(0, userMaterialNeedCodes.length() - 1);
            } else {
                return userMaterialNeedCodes.toString();
            }
        } else {
            return userMaterialNeedCodes.toString();
        }
    }

    /**
     * 获取邮寄地址的完整结构,都有返回，没有返回空字符串
     *
     * @return
     */
    public String getMailAddrPcdStr() {
        // For province, city and area in that order, appends the picker's display text plus a
        // space, but only when that level's picker code is valid. The check is made on the code,
        // while the text that is added is getPickerViewText. The fields are read directly, so a
        // null picker is simply skipped. The trailing space after the last level is not removed
        // here; the result only passes through BL_StringUtil.toValidString.
        StringBuilder areaPcdCodes = new StringBuilder();

        //省
        if (mailProvincePojo != null && BL_StringUtil.isValidString(mailProvincePojo.getPickerCode())) {
            areaPcdCodes.append(mailProvincePojo.getPickerViewText() + " ");
        }

        //市
        if (mailCityPojo != null && BL_StringUtil.isValidString(mailCityPojo.getPickerCode())) {
            areaPcdCodes.append(mailCityPojo.getPickerViewText() + " ");
        }

        //区
        if (mailAreaPojo != null && BL_StringUtil.isValidString(mailAreaPojo.getPickerCode())) {
            areaPcdCodes.append(mailAreaPojo.getPickerViewText() + " ");
        }

        return BL_StringUtil.toValidString(areaPcdCodes.toString());
    }

    public String getAcceptno() {
        return acceptno;
    }

    /**
     * Unlike getAnnexList, this has no null guard and returns whatever setAnnexDeleteList stored,
     * including null.
     */
    public ArrayList<LaFilePojo> getAnnexDeleteList() {
        return annexDeleteList;
    }

    public ArrayList<LaFilePojo> getAnnexList() {
        // Replaces a null list with a new one and returns the live list, so callers that add to it
        // change this object's state.
        if (annexList == null) {
            annexList = new ArrayList<>();
        }
        return annexList;
    }

    public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
        if (areaPojoList == null) {
            areaPojoList = new ArrayList<>();
        }
        return areaPojoList;
    }

    public AL_DictDataPojo getChooseContractTemplateTypePojo() {
        if (chooseContractTemplateTypePojo == null){
            chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        return chooseContractTemplateTypePojo;
    }

    public List<List<BL_PickerPojo>> getCityPojoList() {
        if (cityPojoList == null) {
            cityPojoList = new ArrayList<>();
        }
        return cityPojoList;
    }

    /**
     * Like the other object getters here, this never returns null: a missing client is replaced by
     * an empty one, which is kept.
     */
    public AL_ClientPojo getClientPojo() {
        if (clientPojo == null){
            clientPojo = new AL_ClientPojo();
        }
        return clientPojo;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public ArrayList<AL_DevicePojo> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public String getFileId() {
        return fileId;
    }

    public ApplyFormCheckAmountPojo getInspectAmountPojo() {
        if (inspectAmountPojo == null) {
            inspectAmountPojo = new ApplyFormCheckAmountPojo();
        }
        return inspectAmountPojo;
    }

    public String getMailAddrDetail() {
        return mailAddrDetail;
    }

    public BL_PickerPojo getMailAreaPojo() {
        if (mailAreaPojo == null){
            mailAreaPojo = new BL_PickerPojo();
        }
        return mailAreaPojo;
    }

    public BL_PickerPojo getMailCityPojo() {
        if (mailCityPojo == null){
            mailCityPojo = new BL_PickerPojo();
        }
        return mailCityPojo;
    }

    public ArrayList<AL_DeviceMaintainPojo> getDeviceMaintainList() {
        if (deviceMaintainList == null) {
            deviceMaintainList = new ArrayList<>();
        }
        return deviceMaintainList;
    }

    public String getMailMan() {
        return mailMan;
    }

    public BL_PickerPojo getMailProvincePojo() {
        if (mailProvincePojo == null){
            mailProvincePojo = new BL_PickerPojo();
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

    public ArrayList<AL_ChooseListPojo> getPayMethodList() {
        if (payMethodList == null) {
            payMethodList = new ArrayList<>();
        }
        return payMethodList;
    }

    public String getPayMethodRemark() {
        return payMethodRemark;
    }

    public List<BL_PickerPojo> getProvincePojoList() {
        if (provincePojoList == null) {
            provincePojoList = new ArrayList<>();
        }
        return provincePojoList;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public ArrayList<AL_ChooseListPojo> getUserMaterialNeedList() {
        if (userMaterialNeedList == null) {
            userMaterialNeedList = new ArrayList<>();
        }
        return userMaterialNeedList;
    }

    public void setAcceptno(String acceptno) {
        this.acceptno = acceptno;
    }

    /**
     * Adopts the caller's list directly, null included, whereas setAnnexList copies the elements
     * into its own list.
     */
    public void setAnnexDeleteList(ArrayList<LaFilePojo> annexDeleteList) {
        this.annexDeleteList = annexDeleteList;
    }

    /**
     * Copies the elements into the existing list, so later changes to the caller's list are not
     * seen here. Passing null leaves the list empty.
     */
    public void setAnnexList(ArrayList<LaFilePojo> annexList) {
        if (this.annexList == null) {
            this.annexList = new ArrayList<>();
        }
        this.annexList.clear();
        if (annexList != null) {
            this.annexList.addAll(annexList);
        }
    }

    public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
        if (this.areaPojoList == null) {
            this.areaPojoList = new ArrayList<>();
        }
        this.areaPojoList.clear();
        if(areaPojoList != null){
            this.areaPojoList.addAll(areaPojoList);
        }
    }

    /**
     * The first guard makes sure the field is non-null even when null is passed. A non-null
     * argument is then adopted by reference, not copied.
     */
    public void setChooseContractTemplateTypePojo(AL_DictDataPojo chooseContractTemplateTypePojo) {
        if (this.chooseContractTemplateTypePojo == null){
            this.chooseContractTemplateTypePojo = new AL_DictDataPojo();
        }
        if(chooseContractTemplateTypePojo!=null) {
            this.chooseContractTemplateTypePojo = chooseContractTemplateTypePojo;
        }
    }

    public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
        if (this.cityPojoList == null) {
            this.cityPojoList = new ArrayList<>();
        }
        this.cityPojoList.clear();
        if(cityPojoList != null) {
            this.cityPojoList.addAll(cityPojoList);
        }
    }

    /**
     * Adopts a non-null client. Then, if the parent's accept form info has a valid inspection id,
     * it overwrites that same client object's property link name and tel with the form's link name
     * and tel. The accept form info must therefore be set before this call, or nothing is copied.
     * For example, with an inspection id present and link name "X", the client's property link
     * name becomes "X".
     */
    public void setClientPojo(AL_ClientPojo clientPojo) {
        if (this.clientPojo == null){
            this.clientPojo = new AL_ClientPojo();
        }

        if (clientPojo != null){
            this.clientPojo = clientPojo;

            if (getAcceptFormInfoPojo() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())) {
                //甲方联系人
                if (getAcceptFormInfoPojo().getLinkName() != null) {
                    this.clientPojo.setPropertyLinkName(getAcceptFormInfoPojo().getLinkName());
                }

                //甲方联系电话
                if (getAcceptFormInfoPojo().getLinkTel() != null && BL_StringUtil.isValidString(getAcceptFormInfoPojo().getInspectionId())) {
                    this.clientPojo.setPropertyLinkTel(getAcceptFormInfoPojo().getLinkTel());
                }
            }
        }
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    /**
     * Copies the devices into the existing list; null empties it. getDeviceIds reads this list.
     */
    public void setDeviceList(ArrayList<AL_DevicePojo> deviceList) {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        if(deviceList != null){
            this.deviceList.addAll(deviceList);
        }
    }

    /**
     * Uses the same copy-in pattern as the other list setters, and the list object handed out by
     * the getter stays the same.
     */
    public void setDeviceMaintainList(ArrayList<AL_DeviceMaintainPojo> deviceMaintainList) {
        if (this.deviceMaintainList == null){
            this.deviceMaintainList = new ArrayList<>();
        }
        this.deviceMaintainList.clear();
        if (deviceMaintainList != null){
            this.deviceMaintainList.addAll(deviceMaintainList);
        }
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * A null argument keeps the current amounts object, otherwise the given one is adopted.
     */
    public void setInspectAmountPojo(ApplyFormCheckAmountPojo inspectAmountPojo) {
        if(this.inspectAmountPojo == null){
            this.inspectAmountPojo = new ApplyFormCheckAmountPojo();
        }
        if(inspectAmountPojo!=null) {
            this.inspectAmountPojo = inspectAmountPojo;
        }
    }

    public void setMailAddrDetail(String mailAddrDetail) {
        this.mailAddrDetail = mailAddrDetail;
    }

    /**
     * A null area keeps the current picker, so getMailAddrPcdStr keeps using the previous area
     * until a non-null one arrives or clearAllInfo runs.
     */
    public void setMailAreaPojo(BL_PickerPojo mailAreaPojo) {
        if (this.mailAreaPojo == null){
            this.mailAreaPojo = new BL_PickerPojo();
        }
        if (mailAreaPojo != null){
            this.mailAreaPojo = mailAreaPojo;
        }
    }

    public void setMailCityPojo(BL_PickerPojo mailCityPojo) {
        if (this.mailCityPojo == null){
            this.mailCityPojo = new BL_PickerPojo();
        }
        if (mailCityPojo != null){
            this.mailCityPojo = mailCityPojo;
        }
    }

    public void setMailMan(String mailMan) {
        this.mailMan = mailMan;
    }

    public void setMailProvincePojo(BL_PickerPojo mailProvincePojo) {
        if (this.mailProvincePojo == null){
            this.mailProvincePojo = new BL_PickerPojo();
        }
        if (mailProvincePojo != null){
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
     * Copies the entries but shares the entry objects themselves, so chosen flags set later on
     * those objects are seen by getPayMethodIds.
     */
    public void setPayMethodList(ArrayList<AL_ChooseListPojo> payMethodList) {
        if (this.payMethodList == null) {
            this.payMethodList = new ArrayList<>();
        }
        this.payMethodList.clear();
        if (payMethodList != null) {
            this.payMethodList.addAll(payMethodList);
        }
    }

    public void setPayMethodRemark(String payMethodRemark) {
        this.payMethodRemark = payMethodRemark;
    }

    /**
     * The copy-in pattern keeps the same list object across reloads of the province options.
     */
    public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
        if (this.provincePojoList == null) {
            this.provincePojoList = new ArrayList<>();
        }
        this.provincePojoList.clear();
        if(provincePojoList!=null) {
            this.provincePojoList.addAll(provincePojoList);
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void setUserMaterialNeedList(ArrayList<AL_ChooseListPojo> userMaterialNeedList) {
        if (this.userMaterialNeedList == null) {
            this.userMaterialNeedList = new ArrayList<>();
        }
        this.userMaterialNeedList.clear();
        if (userMaterialNeedList != null) {
            this.userMaterialNeedList.addAll(userMaterialNeedList);
        }
    }
}
