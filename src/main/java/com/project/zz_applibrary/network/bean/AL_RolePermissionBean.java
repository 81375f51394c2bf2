/*
 * Models one function group: a code, a name and a list of entries. Each entry gives a code, a
 * name, a colour code, an icon image URL and a link URL. The group's entry list is kept non-null
 * by its getter, and the setter replaces its contents by copying instead of keeping the argument.
 * Both classes are Serializable; the nested class must be for the list to serialize with the
 * group.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AL_RolePermissionBean implements Serializable {//功能分组
    private String permissionGroupCode = "";    //功能分组编码
    private String permissionGroupName = "";    //功能分组名称

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public String getPermissionGroupName() {
        return permissionGroupName;
    }

    /**
     * Returns the live list, so changes made through it change the group; a null field is first
     * replaced with an empty list.
     */
    public ArrayList<PojoListBean> getPermissionPojoList() {
        if (null==permissionPojoList){
            permissionPojoList = new ArrayList<>();
        }
        return permissionPojoList;
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    public void setPermissionGroupName(String permissionGroupName) {
        this.permissionGroupName = permissionGroupName;
    }

    /**
     * A null argument leaves the list empty. Passing the list returned by getPermissionPojoList()
     * empties it, because clear() runs on that same object before addAll.
     */
    public void setPermissionPojoList(ArrayList<PojoListBean> permissionPojoList) {
        if (null == this.permissionPojoList){
            this.permissionPojoList = new ArrayList<>();
        }
        this.permissionPojoList.clear();
        if (null != permissionPojoList){
            this.permissionPojoList.addAll(permissionPojoList);
        }
    }

    /**
     * Declared after the methods, which Java allows; it starts as an empty list.
     */
    private ArrayList<PojoListBean> permissionPojoList = new ArrayList<>();//工作台信息

    /**
     * Static, so entries can be created and deserialized without an enclosing group instance.
     */
    public static class PojoListBean implements Serializable {//工作台信息
        private String permissionCode  = "";    //功能分组code
        private String permissionName  = "";    //功能分组名称
        private String colorCode  = "";    //颜色代码
        private String imgIconUrl  = "";    //图片网络url(功能小logo)
        private String goToLinkUrl  = "";    //前往的跳转链接

        public String getColorCode() {
            return colorCode;
        }

        public String getGoToLinkUrl() {
            return goToLinkUrl;
        }

        public String getImgIconUrl() {
            return imgIconUrl;
        }

        public String getPermissionCode() {
            return permissionCode;
        }

        public String getPermissionName() {
            return permissionName;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setGoToLinkUrl(String goToLinkUrl) {
            this.goToLinkUrl = goToLinkUrl;
        }

        public void setImgIconUrl(String imgIconUrl) {
            this.imgIconUrl = imgIconUrl;
        }

        public void setPermissionCode(String permissionCode) {
            this.permissionCode = permissionCode;
        }

        public void setPermissionName(String permissionName) {
            this.permissionName = permissionName;
        }
    }
}
