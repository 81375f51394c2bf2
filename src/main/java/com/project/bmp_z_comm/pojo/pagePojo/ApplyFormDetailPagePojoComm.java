/*
 * Holds the state of an apply-form detail page: tenant, the chosen dictionary entries for check
 * nature, report way and payback unit, amounts, departments and user selections. Getters for the
 * object and list fields create an empty value when the field is null, so callers never receive
 * null from them, while tenantPojo and the string fields are returned as they are. Switching
 * tenant goes through reInitDictInfo, which stores the tenant first and then looks each chosen
 * dictionary entry up again under that tenant, dropping entries the tenant does not have.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.pojo.AcceptFormInfoPojo;
import com.project.bmp_z_comm.pojo.ApplyFormCheckCountPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * [申请单][页面专用pojo]
 * */
public class ApplyFormDetailPagePojoComm implements Serializable {
  /**验收单相关信息pojo*/
  private AcceptFormInfoPojo acceptFormInfoPojo;
  /**租户相关pojo*/
  private AL_TenantPojo tenantPojo;
  /**业务范围*/
  private int businessScope = 1;
  /**申请单id*/
  private String formId = "";
  /**申请单编号*/
  private String formNo = "";
  /**申请检测数量*/
  private ApplyFormCheckCountPojo inspectCountPojo = new ApplyFormCheckCountPojo();
  /**选择的检定性质*/
  private AL_DictDataPojo chooseCheckNaturePojo = new AL_DictDataPojo();
  /**选择的回单方式*/
  private AL_DictDataPojo choosePaybackUnitPojo = new AL_DictDataPojo();
  /**预约时间*/
  private String appointTime = "";
  /**[报告领取方式]*/
  private AL_DictDataPojo chooseReportWayPojo = new AL_DictDataPojo();
  /**[(界面选择用的Ids)需要使用用户id]*/
  private String userMaterialNeedIds = "";
  /**[(界面选择用的)需要使用用户]*/
  private ArrayList<AL_ChooseListPojo> userMaterialNeedList = new ArrayList<>();
  /**合同金额*/
  private double contractAmount = 0;
  /**已收金额*/
  private double chargeAmount = 0;
  /**部门列表*/
  private ArrayList<AL_DeptListPojo> deptList = new ArrayList<>();
  /**选择的部门Pojo*/
  private AL_DeptListPojo chooseDeptPojo = new AL_DeptListPojo();

  /**
   * Resets the tenant, inspection counts, appointment time and the three chosen dictionary
   * entries. Form id and number, amounts, business scope, departments, chosen department, user
   * selections and the accept-form info keep their values.
   */
  public void clearAllInfo(){
    this.tenantPojo = null;
    this.inspectCountPojo = new ApplyFormCheckCountPojo();
    this.appointTime = "";
    this.chooseReportWayPojo = new AL_DictDataPojo();
    this.chooseCheckNaturePojo = new AL_DictDataPojo();
    this.choosePaybackUnitPojo = new AL_DictDataPojo();
  }

  public AcceptFormInfoPojo getAcceptFormInfoPojo() {
    if(acceptFormInfoPojo==null){
      acceptFormInfoPojo = new AcceptFormInfoPojo();
    }
    return acceptFormInfoPojo;
  }

  public String getAppointTime() {
    return appointTime;
  }

  public int getBusinessScope() {
    return businessScope;
  }

  public double getChargeAmount() {
    return chargeAmount;
  }

  public AL_DictDataPojo getChooseCheckNaturePojo() {
    if(chooseCheckNaturePojo==null){
      chooseCheckNaturePojo = new AL_DictDataPojo();
    }
    return chooseCheckNaturePojo;
  }

  public AL_DeptListPojo getChooseDeptPojo() {
    if(chooseDeptPojo==null){
      chooseDeptPojo = new AL_DeptListPojo();
    }
    return chooseDeptPojo;
  }

  public AL_DictDataPojo getChoosePaybackUnitPojo() {
    if(choosePaybackUnitPojo==null){
      choosePaybackUnitPojo = new AL_DictDataPojo();
    }
    return choosePaybackUnitPojo;
  }

  public AL_DictDataPojo getChooseReportWayPojo() {
    if(chooseReportWayPojo==null){
      chooseReportWayPojo = new AL_DictDataPojo();
    }
    return chooseReportWayPojo;
  }

  public double getContractAmount() {
    return contractAmount;
  }

  public ArrayList<AL_DeptListPojo> getDeptList() {
    if(deptList==null){
      deptList = new ArrayList<>();
    }
    return deptList;
  }

  public String getFormId() {
    return formId;
  }

  public String getFormNo() {
    return formNo;
  }

  public ApplyFormCheckCountPojo getInspectCountPojo() {
    if(inspectCountPojo==null){
      inspectCountPojo = new ApplyFormCheckCountPojo();
    }
    return inspectCountPojo;
  }

  /**
   * Subtracts the charged amount from the contract amount with no rounding or clamping. For
   * example, a contract of 1000 and a charge of 300 give 700, and a charge above the contract
   * gives a negative result.
   */
  public double getRemainPayAmount(){
    return contractAmount - chargeAmount;
  }

  public AL_TenantPojo getTenantPojo() {
    return tenantPojo;
  }

  public String getUserMaterialNeedIds() {
    return userMaterialNeedIds;
  }

  public ArrayList<AL_ChooseListPojo> getUserMaterialNeedList() {
    if(userMaterialNeedList==null){
      userMaterialNeedList = new ArrayList<>();
    }
    return userMaterialNeedList;
  }

  /**重新初始化字典信息*/
  public void reInitDictInfo(AL_TenantPojo newTenantPojo){
    // Does nothing when the tenant is null or its id fails BL_StringUtil.isValidString, so the
    // current tenant and selections stay. Otherwise the object is stored before the id/name
    // overload runs, so that overload writes the id and name back into this same object and its
    // lookups read the new tenant id.
    if(newTenantPojo != null && BL_StringUtil.isValidString(newTenantPojo.getTenantId())) {
      setTenantPojo(newTenantPojo);
      reInitDictInfo(newTenantPojo.getTenantId(), newTenantPojo.getTenantName());
    }
  }

  /**
   * A null argument keeps the current info, creating an empty one if none is held. A non-null
   * argument is stored by reference, not copied. The three dictionary setters and the department
   * and count setters below follow the same rule.
   */
  public void setAcceptFormInfoPojo(AcceptFormInfoPojo acceptFormInfoPojo) {
    if(this.acceptFormInfoPojo==null){
      this.acceptFormInfoPojo = new AcceptFormInfoPojo();
    }
    if(acceptFormInfoPojo!=null){
      this.acceptFormInfoPojo = acceptFormInfoPojo;
    }
  }

  public void setAppointTime(String appointTime) {
    this.appointTime = appointTime;
  }

  public void setBusinessScope(int businessScope) {
    this.businessScope = businessScope;
  }

  public void setChargeAmount(double chargeAmount) {
    this.chargeAmount = chargeAmount;
  }

  public void setChooseCheckNaturePojo(AL_DictDataPojo chooseCheckNaturePojo) {
    if(this.chooseCheckNaturePojo==null){
      this.chooseCheckNaturePojo = new AL_DictDataPojo();
    }
    if(chooseCheckNaturePojo!=null){
      this.chooseCheckNaturePojo = chooseCheckNaturePojo;
    }
  }

  public void setChooseDeptPojo(AL_DeptListPojo chooseDeptPojo) {
    if(this.chooseDeptPojo==null){
      this.chooseDeptPojo = new AL_DeptListPojo();
    }
    if(chooseDeptPojo!=null){
      this.chooseDeptPojo = chooseDeptPojo;
    }
  }

  public void setChoosePaybackUnitPojo(AL_DictDataPojo choosePaybackUnitPojo) {
    if(this.choosePaybackUnitPojo==null){
      this.choosePaybackUnitPojo = new AL_DictDataPojo();
    }
    if(choosePaybackUnitPojo!=null){
      this.choosePaybackUnitPojo = choosePaybackUnitPojo;
    }
  }

  public void setChooseReportWayPojo(AL_DictDataPojo chooseReportWayPojo) {
    if(this.chooseReportWayPojo==null){
      this.chooseReportWayPojo = new AL_DictDataPojo();
    }
    if(chooseReportWayPojo!=null){
      this.chooseReportWayPojo = chooseReportWayPojo;
    }
  }

  public void setContractAmount(double contractAmount) {
    this.contractAmount = contractAmount;
  }

  /**
   * Clears the held list and copies the elements in, so later changes to the argument list don't
   * reach this object. Passing the list returned by getDeptList empties it, because clear runs
   * before addAll.
   */
  public void setDeptList(ArrayList<AL_DeptListPojo> deptList) {
    if(this.deptList==null){
      this.deptList = new ArrayList<>();
    }
    this.deptList.clear();
    if(deptList!=null){
      this.deptList.addAll(deptList);
    }
  }

  public void setFormId(String formId) {
    this.formId = formId;
  }

  public void setFormNo(String formNo) {
    this.formNo = formNo;
  }

  public void setInspectCountPojo(ApplyFormCheckCountPojo inspectCountPojo) {
    if(this.inspectCountPojo==null){
      this.inspectCountPojo = new ApplyFormCheckCountPojo();
    }
    if(inspectCountPojo!=null){
      this.inspectCountPojo = inspectCountPojo;
    }
  }

  /**
   * Unlike the other object setters, this one stores null, and getTenantPojo then returns null.
   */
  public void setTenantPojo(AL_TenantPojo tenantPojo) {
    this.tenantPojo = tenantPojo;
  }

  public void setUserMaterialNeedIds(String userMaterialNeedIds) {
    this.userMaterialNeedIds = userMaterialNeedIds;
  }

  public void setUserMaterialNeedList(ArrayList<AL_ChooseListPojo> userMaterialNeedList) {
    if(this.userMaterialNeedList==null){
      this.userMaterialNeedList = new ArrayList<>();
    }
    this.userMaterialNeedList.clear();
    if(userMaterialNeedList!=null){
      this.userMaterialNeedList.addAll(userMaterialNeedList);
    }
  }

  /**重新初始化字典信息*/
  public void reInitDictInfo(String tenantId,String tenantName){
    // Creates a tenant only when none is held; otherwise the id and name are written into the
    // existing AL_TenantPojo, which changes that object for anyone else holding it. This step must
    // come first, since each lookup below reads getTenantPojo().getTenantId().
    if(tenantPojo == null){
      tenantPojo = new AL_TenantPojo();
    }
    tenantPojo.setTenantId(tenantId);
    tenantPojo.setTenantName(tenantName);
    // 检定性质
    if(getChooseCheckNaturePojo().getDictKey()>0
        && BL_StringUtil.isValidString(getChooseCheckNaturePojo().getDictValue())){
      // Reached only when a selection exists, meaning its key is above zero and its value is
      // valid. The entry is looked up again by its value under the check_type code, business scope
      // and new tenant id. If the lookup gives null or a key of zero or less, a fresh empty pojo
      // replaces the selection, so a value the new tenant lacks is cleared. For example, a chosen
      // entry with key 4 whose value the new tenant holds under key 9 becomes that key-9 entry.
      AL_DictDataPojo tempPojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("check_type"
          ,getChooseCheckNaturePojo().getDictValue(),getBusinessScope(),getTenantPojo().getTenantId());

      if(tempPojo == null || tempPojo.getDictKey() <= 0){
        tempPojo = new AL_DictDataPojo();
      }
      setChooseCheckNaturePojo(tempPojo);
    }
    // [报告领取方式]
    if(getChooseReportWayPojo().getDictKey()>0
        && BL_StringUtil.isValidString(getChooseReportWayPojo().getDictValue())){
      // Same re-lookup for the report way under the report_way code; a miss clears the selection.
      AL_DictDataPojo tempPojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("report_way"
          ,getChooseReportWayPojo().getDictValue(),getBusinessScope(),getTenantPojo().getTenantId());
      if(tempPojo == null || tempPojo.getDictKey() <= 0){
        tempPojo = new AL_DictDataPojo();
      }
      setChooseReportWayPojo(tempPojo);
    }
    // [回单方式]
    if(getChoosePaybackUnitPojo().getDictKey()>0
        && BL_StringUtil.isValidString(getChoosePaybackUnitPojo().getDictValue())){
      // Same re-lookup for the payback unit under payback_unit. The three blocks are independent,
      // so a miss in one does not affect the others.
      AL_DictDataPojo tempPojo = AL_DictDataUtil.getInstance().getDictByValueWithTenant("payback_unit"
          ,getChoosePaybackUnitPojo().getDictValue(),getBusinessScope(),getTenantPojo().getTenantId());
      if(tempPojo == null || tempPojo.getDictKey() <= 0){
        tempPojo = new AL_DictDataPojo();
      }
      setChoosePaybackUnitPojo(tempPojo);
    }
  }
}
