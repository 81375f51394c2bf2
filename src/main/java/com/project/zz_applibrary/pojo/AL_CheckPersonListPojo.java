/*
 * Holds one person in a checking or assignment list: an id and a name, an assignability flag, and
 * local choose and responsible flags. Equality and hashing use only the id, passed through
 * LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 检验人员（按角色、部门或任务获取的人员列表项）
 */
public class AL_CheckPersonListPojo implements Serializable, IPickerViewData {
    private String id = "";//人员ID
    private String name = "";//人员姓名
    /**
     * Defaults to "1", so an entry built locally is assignable.
     */
    private String isAllowAssign = "1";//是否允许被分派：1，是；0，否
    /**
     * choose and responsible take no part in equals or hashCode, so two entries for one person
     * compare equal whatever their flags are.
     */
    private boolean choose = false;//是否选择
    private boolean responsible = false;//是否责任人

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsAllowAssign() {
        return isAllowAssign;
    }

    /**
     * Only "0" refuses assignment; a missing flag allows it.
     */
    public boolean isAllowAssign() {
        // For example, "1" or "2" allows assignment and only "0" refuses it.
        return !"0".equals(LbStrUtil.toValidStr(isAllowAssign));
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isResponsible() {
        return responsible;
    }

    public void setResponsible(boolean responsible) {
        this.responsible = responsible;
    }

    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(name);
    }

    /**
     * One person is one id, so a list reloaded from the server matches the persons kept before.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AL_CheckPersonListPojo)) {
            return false;
        }
        // Normalizing both ids the same way as hashCode keeps equals and hashCode consistent for
        // HashSet and HashMap. Changing id through setId after an entry is put in a hash
        // collection would leave it under the old hash.
        return LbStrUtil.toValidStr(id).equals(LbStrUtil.toValidStr(((AL_CheckPersonListPojo) o).id));
    }

    @Override
    public int hashCode() {
        return LbStrUtil.toValidStr(id).hashCode();
    }
}
