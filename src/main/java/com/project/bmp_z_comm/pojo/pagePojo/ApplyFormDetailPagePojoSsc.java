/*
 * Extends the shared apply-form page state with client info, start and end times, device rows and
 * three nested region lists (province, city, area). Object and list getters follow the parent's
 * pattern of creating empty values on null, and the list setters copy elements rather than keeping
 * the caller's list. The accept-form info set on the parent feeds setClientPojo, so it must be set
 * before the client for its contact details to be carried over.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.pojo.ApplyFormClientInfoPojoSsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * [申请单][页面专用pojo]
 * */
public class ApplyFormDetailPagePojoSsc extends ApplyFormDetailPagePojoComm {

  private ApplyFormClientInfoPojoSsc clientPojo = new ApplyFormClientInfoPojoSsc();
  /**省级列表结构封装*/
  private List<BL_PickerPojo> provincePojoList = new ArrayList<>();
  /**市级列表结构封装*/
  private List<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
  /**区级列表结构封装*/
  private List<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
  private String startTime;
  private String endTime;
  private ArrayList<ApplyFormDeviceInfoPojoSsc> deviceInfoList = new ArrayList<>();


  public List<List<List<BL_PickerPojo>>> getAreaPojoList() {
    if(areaPojoList==null){
      areaPojoList = new ArrayList<>();
    }
    return areaPojoList;
  }

  public List<List<BL_PickerPojo>> getCityPojoList() {
    if(cityPojoList==null){
      cityPojoList = new ArrayList<>();
    }
    return cityPojoList;
  }

  public ApplyFormClientInfoPojoSsc getClientPojo() {
    if(clientPojo==null){
      clientPojo = new ApplyFormClientInfoPojoSsc();
    }
    return clientPojo;
  }

  /**
   * 获取报检数量
   */
  public int getDeviceCheckNum() {
    // Sums the device count of each row. A null or empty list gives 0, null rows are skipped, and
    // each deviceNum string goes through LbStrUtil.getIntFromStr; rows whose values convert to 2
    // and 3 give 5.
    if (deviceInfoList == null || deviceInfoList.isEmpty()) {
      return 0;
    }
    int num = 0;
    for (ApplyFormDeviceInfoPojoSsc pojo : deviceInfoList) {
      if (pojo == null) {
        continue;
      }
      num = num + LbStrUtil.getIntFromStr(pojo.getDeviceNum());
    }
    return num;
  }

  public ArrayList<ApplyFormDeviceInfoPojoSsc> getDeviceInfoList() {
    if(deviceInfoList==null){
      deviceInfoList = new ArrayList<>();
    }
    return deviceInfoList;
  }

  public String getEndTime() {
    return endTime;
  }

  public List<BL_PickerPojo> getProvincePojoList() {
    if(provincePojoList==null){
      provincePojoList = new ArrayList<>();
    }
    return provincePojoList;
  }

  public String getStartTime() {
    return startTime;
  }

  /**
   * Replaces the contents of the held outer list; the inner lists are added by reference, not
   * copied.
   */
  public void setAreaPojoList(List<List<List<BL_PickerPojo>>> areaPojoList) {
    if(this.areaPojoList==null){
      this.areaPojoList = new ArrayList<>();
    }
    this.areaPojoList.clear();
    if(areaPojoList!=null){
      this.areaPojoList.addAll(areaPojoList);
    }
  }

  public void setCityPojoList(List<List<BL_PickerPojo>> cityPojoList) {
    if(this.cityPojoList==null){
      this.cityPojoList = new ArrayList<>();
    }
    this.cityPojoList.clear();
    if(cityPojoList!=null){
      this.cityPojoList.addAll(cityPojoList);
    }
  }

  public void setClientPojo(ApplyFormClientInfoPojoSsc clientPojo) {
    if(this.clientPojo==null){
      this.clientPojo = new ApplyFormClientInfoPojoSsc();
    }
    // A null argument keeps the current client. A non-null one is stored, and when the accept-form
    // info has a non-blank inspection id, its non-null link name and link tel overwrite the
    // client's property contact fields. The client object passed in is changed in place.
    if(clientPojo!=null){
      this.clientPojo = clientPojo;
      if(getAcceptFormInfoPojo()!=null && LbStrUtil.isNotBlank(getAcceptFormInfoPojo().getInspectionId())){
        if(getAcceptFormInfoPojo().getLinkName()!=null) {
          this.clientPojo.setPropertyLinkName(getAcceptFormInfoPojo().getLinkName());
        }
        if(getAcceptFormInfoPojo().getLinkTel()!=null && LbStrUtil.isNotBlank(getAcceptFormInfoPojo().getInspectionId())) {
          this.clientPojo.setPropertyLinkTel(getAcceptFormInfoPojo().getLinkTel());
        }
      }
    }
  }

  public void setDeviceInfoList(ArrayList<ApplyFormDeviceInfoPojoSsc> deviceInfoList) {
    if(this.deviceInfoList==null){
      this.deviceInfoList = new ArrayList<>();
    }
    this.deviceInfoList.clear();
    if(deviceInfoList!=null){
      this.deviceInfoList.addAll(deviceInfoList);
    }
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setProvincePojoList(List<BL_PickerPojo> provincePojoList) {
    if(this.provincePojoList==null){
      this.provincePojoList = new ArrayList<>();
    }
    this.provincePojoList.clear();
    if(provincePojoList!=null){
      this.provincePojoList.addAll(provincePojoList);
    }
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }
}
