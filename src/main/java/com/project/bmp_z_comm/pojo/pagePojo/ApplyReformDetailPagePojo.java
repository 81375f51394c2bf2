/*
 * Holds the fields shown on a reform-application detail page, filled from an ApplyReformDetailBean
 * by init. All string fields start as empty strings, and the device list is never null when read
 * through its getter. The check document id, tenant id and tenant name are not set by init and
 * must be set separately through their setters.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.network.pojo.ApplyReformDetailBean;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListDevicePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改申请单详情页泛型池
 * */
public class ApplyReformDetailPagePojo implements Serializable {
  /*验收单号*/
  private String checkDocId = "";
  /*租户id*/
  private String tenantId = "";
  /*租户名称*/
  private String tenantName = "";
  /*领单人*/
  private String acceptBy = "";
  /*组长*/
  private String groupLeader = "";
  /*使用单位*/
  private String useCompany = "";
  /*小区名称*/
  private String villageName = "";
  /*用户联系人*/
  private String propertyLinkName = "";
  /*用户联系电话*/
  private String propertyLinkTel = "";
  /*报修数量*/
  private String reformNum = "";
  /*待更换天数*/
  private String waitDayNum = "";
  /*设备列表*/
  private List<ApplyReformListDevicePojo> deviceList = new ArrayList<>();

  public String getAcceptBy() {
    return acceptBy;
  }

  public String getCheckDocId() {
    return checkDocId;
  }

  public List<ApplyReformListDevicePojo> getDeviceList() {
    if(deviceList==null){
      deviceList = new ArrayList<>();
    }
    return deviceList;
  }

  public String getGroupLeader() {
    return groupLeader;
  }

  public String getPropertyLinkName() {
    return propertyLinkName;
  }

  public String getPropertyLinkTel() {
    return propertyLinkTel;
  }

  public String getReformNum() {
    return reformNum;
  }

  public String getTenantId() {
    return tenantId;
  }

  public String getTenantName() {
    return tenantName;
  }

  public String getUseCompany() {
    return useCompany;
  }

  public String getVillageName() {
    return villageName;
  }

  public String getWaitDayNum() {
    return waitDayNum;
  }

  /**初始化*/
  public void init(ApplyReformDetailBean bean){
    // With a null bean, every field set here becomes an empty string and the device list is
    // emptied. With a non-null bean, each value is copied as returned, so a null from the bean is
    // stored as null. checkDocId, tenantId and tenantName keep their previous values either way.
    setAcceptBy(bean!=null?bean.getAcceptBy():"");
    setGroupLeader(bean!=null?bean.getGroupLeader():"");
    setUseCompany(bean!=null?bean.getUseCompany():"");
    setVillageName(bean!=null?bean.getVillageName():"");
    setPropertyLinkName(bean!=null?bean.getPropertyLinkName():"");
    setPropertyLinkTel(bean!=null?bean.getPropertyLinkTel():"");
    setReformNum(bean!=null?bean.getReformNum():"");
    setWaitDayNum(bean!=null?bean.getWaitDayNum():"");
    // setDeviceList copies the elements of the list the bean returns into the held list, so this
    // object keeps its own list.
    setDeviceList(bean != null?bean.getDeviceList():new ArrayList<>());
  }

  public void setAcceptBy(String acceptBy) {
    this.acceptBy = acceptBy;
  }

  public void setCheckDocId(String checkDocId) {
    this.checkDocId = checkDocId;
  }

  /**
   * Clears before copying, so passing null empties the list. Passing the list from getDeviceList
   * also leaves it empty, because clear runs before addAll.
   */
  public void setDeviceList(List<ApplyReformListDevicePojo> deviceList) {
    if(this.deviceList==null){
      this.deviceList = new ArrayList<>();
    }
    this.deviceList.clear();
    if(deviceList!=null){
      this.deviceList.addAll(deviceList);
    }
  }

  public void setGroupLeader(String groupLeader) {
    this.groupLeader = groupLeader;
  }

  public void setPropertyLinkName(String propertyLinkName) {
    this.propertyLinkName = propertyLinkName;
  }

  public void setPropertyLinkTel(String propertyLinkTel) {
    this.propertyLinkTel = propertyLinkTel;
  }

  public void setReformNum(String reformNum) {
    this.reformNum = reformNum;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public void setTenantName(String tenantName) {
    this.tenantName = tenantName;
  }

  public void setUseCompany(String useCompany) {
    this.useCompany = useCompany;
  }

  public void setVillageName(String villageName) {
    this.villageName = villageName;
  }

  public void setWaitDayNum(String waitDayNum) {
    this.waitDayNum = waitDayNum;
  }
}
