/*
 * Pairs one check item with a string layer value for the check-layering step. The item getter
 * replaces null with an empty item, and the item setter ignores null.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;

import java.io.Serializable;

/***
 * <p>描述:检查分层 参数pojo
 */
public class CheckLayerPojo implements Serializable {
    private AL_CheckItemPojo checkItemPojo = new AL_CheckItemPojo();

    private String checkLayerValue = "";//检查分层值

    public AL_CheckItemPojo getCheckItemPojo() {
        if (checkItemPojo == null) {
            checkItemPojo = new AL_CheckItemPojo();
        }
        return checkItemPojo;
    }

    public String getCheckLayerValue() {
        return checkLayerValue;
    }

    public void setCheckItemPojo(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo != null) {
            this.checkItemPojo = checkItemPojo;
        }
    }

    /**
     * Unlike setCheckItemPojo, this stores null as given, so getCheckLayerValue can return null.
     */
    public void setCheckLayerValue(String checkLayerValue) {
        this.checkLayerValue = checkLayerValue;
    }
}
