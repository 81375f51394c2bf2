/*
 * Gathers check items and inspection scenes into one serializable message object. Items and scenes
 * are added one at a time through the chaining add methods, which skip null, or replaced wholesale
 * through the setters, which copy the given elements into the object's own lists rather than
 * keeping the caller's list.
 */
package com.project.bmp_z_comm.pojo.msg;

import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgRefreshCheckDetail implements Serializable {

  private ArrayList<AL_CheckItemPojo> itemList = new ArrayList<>();
  private ArrayList<AL_InspectionScenePojo> sceneList = new ArrayList<>();

  /**
   * Returns this so calls can chain, e.g. new MsgRefreshCheckDetail().addItem(a).addScene(b); it
   * adds through the getter so a null list is recreated first.
   */
  public MsgRefreshCheckDetail addItem(AL_CheckItemPojo pojo){
    if(pojo==null){
      return this;
    }
    getItemList().add(pojo);
    return this;
  }

  public MsgRefreshCheckDetail addScene(AL_InspectionScenePojo pojo){
    if(pojo==null){
      return this;
    }
    getSceneList().add(pojo);
    return this;
  }

  public ArrayList<AL_CheckItemPojo> getItemList() {
    if(itemList==null){
      itemList = new ArrayList<>();
    }
    return itemList;
  }

  public ArrayList<AL_InspectionScenePojo> getSceneList() {
    if(sceneList==null){
      sceneList = new ArrayList<>();
    }
    return sceneList;
  }

  /**
   * Clears the held list, then copies the elements in; a null argument leaves the list empty
   * instead of storing null.
   */
  public MsgRefreshCheckDetail setItemList(List<AL_CheckItemPojo> itemList) {
    if(this.itemList==null){
      this.itemList = new ArrayList<>();
    }
    this.itemList.clear();
    if(itemList!=null){
      this.itemList.addAll(itemList);
    }
    return this;
  }

  public MsgRefreshCheckDetail setSceneList(List<AL_InspectionScenePojo> sceneList) {
    if(this.sceneList==null){
      this.sceneList = new ArrayList<>();
    }
    this.sceneList.clear();
    if(sceneList!=null){
      this.sceneList.addAll(sceneList);
    }
    return this;
  }
}
