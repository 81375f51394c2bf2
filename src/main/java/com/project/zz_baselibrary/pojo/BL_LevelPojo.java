/*
 * Node of an administrative-level tree for an expandable list. Child nodes come from
 * AbstractExpandableItem, and each node also keeps its own list of ancestor nodes in parentPojos.
 * Selection runs in both directions: clearChoose walks down through the children resetting the
 * flag, while sureChoose marks this node and every node in its ancestor list. Nothing here fills
 * the ancestor list, so callers add to it through getParentPojoArray.
 */
package com.project.zz_baselibrary.pojo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 行政等级树对象
 */
public class BL_LevelPojo extends AbstractExpandableItem<BL_LevelPojo> implements MultiItemEntity, Serializable {

    //是否已选中
    private boolean choose = false;

    //行政等级
    private int level = 0;

    //父级对象集合
    private ArrayList<BL_LevelPojo> parentPojos = new ArrayList<>();

    //行政代码
    private String code = "";

    //行政名称
    private String name = "";

    //业务对象
    private Object pojo = new Object();

    //方法
    public BL_LevelPojo(int level) {
        // The level given here is what getLevel reports to the expandable-list adapter.
        this.level = level;
    }

    //清除自身及所有子级的选中状态
    public void clearChoose() {
        choose = false;
        // Recursion covers the whole subtree, and a null or empty child list stops it at this
        // node.
        if (getSubItems() != null && getSubItems().size() > 0) {
            for (int i = 0; i < getSubItems().size(); i++) {
                getSubItems().get(i).clearChoose();
            }
        }
    }

    public void sureChoose() {
        choose = true;
        // Only the nodes listed in parentPojos are marked, not the children. setChoose on a parent
        // does not climb further, so the list must hold every ancestor to be marked, e.g. both the
        // province and the city for a district.
        if (parentPojos != null) {
            for (BL_LevelPojo p : parentPojos) {
                p.setChoose(true);
            }
        }
    }


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Object getPojo() {
        return pojo;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPojo(Object pojo) {
        this.pojo = pojo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public ArrayList<BL_LevelPojo> getParentPojoArray() {
        if (parentPojos == null) {
            parentPojos = new ArrayList<>();
        }
        return parentPojos;
    }

    @Override
    public int getItemType() {
        // Every node reports item type 0, whatever its level.
        return 0;
    }
    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
