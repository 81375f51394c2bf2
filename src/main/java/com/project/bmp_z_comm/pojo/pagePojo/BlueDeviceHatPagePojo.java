/*
 * Holds the state of an antenna page: the bound and unbound BlueDeviceHat lists and the newest
 * known version info. List getters never return null, and the list setters copy elements into the
 * held lists. The version info may be null, and getNewestVersion maps that case to an empty
 * string.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.clientBlue.hat.BlueDeviceHat;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 天线页面封装类
 * */
public class BlueDeviceHatPagePojo implements Serializable {

  /**当前已绑定的蓝牙Pojo列表*/
  private List<BlueDeviceHat> boundBlueData = new ArrayList<>();
  /**未绑定的蓝牙Pojo列表*/
  private List<BlueDeviceHat> unBoundBlueData = new ArrayList<>();
  /**当前最新的帽子版本信息*/
  private AL_VersionInfoPojo newestVersionPojo = null;

  public List<BlueDeviceHat> getBoundBlueData() {
    if(boundBlueData==null){
      boundBlueData = new ArrayList<>();
    }
    return boundBlueData;
  }

  public String getNewestVersion(){
    // No version info gives an empty string; otherwise the version is passed through
    // LbStrUtil.toValidStr before it is returned.
    if(getNewestVersionPojo() == null){
      return "";
    }
    return LbStrUtil.toValidStr(getNewestVersionPojo().getVersion());
  }

  public AL_VersionInfoPojo getNewestVersionPojo() {
    return newestVersionPojo;
  }

  public List<BlueDeviceHat> getUnBoundBlueData() {
    if(unBoundBlueData==null){
      unBoundBlueData = new ArrayList<>();
    }
    return unBoundBlueData;
  }

  /**
   * A null argument clears the list instead of storing null; the unbound setter works the same
   * way.
   */
  public void setBoundBlueData(List<BlueDeviceHat> boundBlueData) {
    if(this.boundBlueData==null){
      this.boundBlueData = new ArrayList<>();
    }
    this.boundBlueData.clear();
    if(boundBlueData!=null){
      this.boundBlueData.addAll(boundBlueData);
    }
  }

  public void setNewestVersionPojo(AL_VersionInfoPojo newestVersionPojo) {
    this.newestVersionPojo = newestVersionPojo;
  }

  public void setUnBoundBlueData(List<BlueDeviceHat> unBoundBlueData) {
    if(this.unBoundBlueData==null){
      this.unBoundBlueData = new ArrayList<>();
    }
    this.unBoundBlueData.clear();
    if(unBoundBlueData!=null){
      this.unBoundBlueData.addAll(unBoundBlueData);
    }
  }
}
