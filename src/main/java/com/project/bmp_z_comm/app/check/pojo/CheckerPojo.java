/*
 * Wraps one check person record for pick lists, adding a selection flag, sign and verify flags and
 * an ordered list of check groups. Group edits share one convention: entries that
 * CheckUtil.isCheckGroupMaster accepts count as the master and are put at index 0, ahead of the
 * other groups. Null entries are dropped whenever the list is rebuilt. The sign and verify getters
 * report true only while the item is chosen, so setChoose acts as a gate over the stored flags.
 */
package com.project.bmp_z_comm.app.check.pojo;

import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckerPojo implements Serializable, IChooseData, IPickerViewData {
    private AL_CheckPersonListPojo pojo = null;
    private boolean choose = false;

    /**
     * Ignores a null or non-master argument. Otherwise every existing master is discarded and the
     * given one goes first, with the other groups kept in order; for example [M1, A, null, B] with
     * master M2 becomes [M2, A, B].
     */
    public void addCheckGroupMaster(AL_DictDataPojo master) {
        if (master == null) {
            return;
        }
        if (!CheckUtil.isCheckGroupMaster(master)) {
            return;
        }
        List<AL_DictDataPojo> pojoList = new ArrayList<>();
        for (AL_DictDataPojo group : getCheckGroupList()) {
            if (group == null) {
                continue;
            }
            if (CheckUtil.isCheckGroupMaster(group)) {
                continue;
            }
            pojoList.add(group);
        }
        getCheckGroupList().clear();
        getCheckGroupList().add(master);
        getCheckGroupList().addAll(pojoList);
    }

    /**
     * Matches by dictKey only, so a different object with the same key counts as contained.
     */
    public boolean containsCheckGroup(AL_DictDataPojo pojo) {
        if (pojo == null) {
            return false;
        }
        if (getCheckGroupList().isEmpty()) {
            return false;
        }
        for (AL_DictDataPojo dictDataPojo : getCheckGroupList()) {
            if (dictDataPojo == null) {
                continue;
            }
            if (dictDataPojo.getDictKey() == pojo.getDictKey()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through getCheckGroupList, which recreates it if it is ever null; the setters below
     * refill this list in place rather than replacing it.
     */
    private List<AL_DictDataPojo> checkGroupList = new ArrayList<>();

    public List<AL_DictDataPojo> getCheckGroupList() {
        if (checkGroupList == null) {
            checkGroupList = new ArrayList<>();
        }
        return checkGroupList;
    }

    /**
     * Joins group keys with commas. For example, keys 3 (master), 7 and 9 give "3,7,9", or "7,9"
     * when skipMaster is true.
     */
    public String getCheckGroupStrId(boolean skipMaster) {
        StringBuilder sb = new StringBuilder();
        for (AL_DictDataPojo pojo : getCheckGroupList()) {
            if (pojo == null) {
                continue;
            }
            if (skipMaster) {
                if (CheckUtil.isCheckGroupMaster(pojo)) {
                    continue;
                }
            }
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append("" + pojo.getDictKey());
        }
        return LbStrUtil.toValidStr(sb.toString());
    }

    public String getCheckGroupStrName() {
        StringBuilder sb = new StringBuilder();
        for (AL_DictDataPojo pojo : getCheckGroupList()) {
            if (pojo == null) {
                continue;
            }
            // A comma is added only once the text so far is non-blank, so blank names at the start
            // leave no leading separator.
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(pojo.getDictValue());
        }
        return LbStrUtil.toValidStr(sb.toString());
    }

    @Override
    public String getCode() {
        // Both picker getters fall back to an empty string when no person record is set.
        return pojo != null ? (pojo.getId()) : "";
    }

    @Override
    public String getName() {
        return pojo != null ? (pojo.getName()) : "";
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    public AL_CheckPersonListPojo getPojo() {
        return pojo;
    }

    public boolean hasCheckGroup() {
        return !getCheckGroupList().isEmpty();
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * False when either side has no record or this record's id is blank; the other id is passed
     * through toValidStr before it is compared with this id.
     */
    public boolean isSamePerson(CheckerPojo person) {
        if (person == null || person.getPojo() == null) {
            return false;
        }
        if (getPojo() == null) {
            return false;
        }
        if (LbStrUtil.isBlank(getPojo().getId())) {
            return false;
        }
        return LbStrUtil.toValidStr(person.getPojo().getId()).equals(getPojo().getId());
    }

    /**
     * Moves only the first master found to index 0; any later master entries and any nulls stay
     * where they are.
     */
    public void reInitCheckGroupRemainMaster() {
        AL_DictDataPojo group = null;
        for (AL_DictDataPojo checkGroup : getCheckGroupList()) {
            if (checkGroup == null) {
                continue;
            }
            if (CheckUtil.isCheckGroupMaster(checkGroup)) {
                group = checkGroup;
                break;
            }
        }
        if (group != null) {
            getCheckGroupList().remove(group);
            getCheckGroupList().add(0, group);
        }
    }

    /**
     * Drops every non-master group whose key, as text, equals the code of an entry in pojos, and
     * keeps a master at the front even if its key matches. For example, codes {"7"} on [A9, M3,
     * A7] give [M3, A9]. With several masters, the last one seen survives. A null pojos still
     * rebuilds the list without nulls.
     */
    public void removeCheckGroupRemainMaster(List<AL_DictDataPojo> pojos) {
        Set<String> set = new HashSet<>();
        List<AL_DictDataPojo> pojoList = pojos == null ? new ArrayList<>() : pojos;
        for (AL_DictDataPojo pojo : pojoList) {
            if (pojo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(pojo.getCode())) {
                continue;
            }
            set.add(pojo.getCode());
        }
        AL_DictDataPojo master = null;
        List<AL_DictDataPojo> pojoList2 = new ArrayList<>();
        for (AL_DictDataPojo pojo : getCheckGroupList()) {
            if (pojo == null) {
                continue;
            }
            if (CheckUtil.isCheckGroupMaster(pojo)) {
                master = pojo;
                continue;
            }
            if (set.contains("" + pojo.getDictKey())) {
                continue;
            }
            pojoList2.add(pojo);
        }

        getCheckGroupList().clear();
        if (master != null) {
            getCheckGroupList().add(master);
        }
        getCheckGroupList().addAll(pojoList2);
    }

    /**
     * Copies the elements into the existing list, so later changes to the caller's list do not
     * reach this object; null just clears it.
     */
    public void setCheckGroupList(List<AL_DictDataPojo> checkGroupList) {
        if (this.checkGroupList == null) {
            this.checkGroupList = new ArrayList<>();
        }
        this.checkGroupList.clear();
        if (checkGroupList != null) {
            this.checkGroupList.addAll(checkGroupList);
        }
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setPojo(AL_CheckPersonListPojo pojo) {
        this.pojo = pojo;
    }

    private boolean isSign = false;
    private boolean isVerify = false;
    private boolean isVerifyCheck = false;

    /**
     * The raw flags survive setChoose(false); they read false while the item is unchosen and come
     * back once it is chosen again.
     */
    public boolean isSign() {
        return isChoose() && isSign;
    }

    public boolean isVerify() {
        return isChoose() && isVerify;
    }

    public boolean isVerifyCheck() {
        return isVerify() && isVerifyCheck;
    }

    /**
     * True when verify is active but the verify-check flag is off, so isVerifyCheck and
     * isVerifyOnly never both hold.
     */
    public boolean isVerifyOnly() {
        return isVerify() && !isVerifyCheck;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public void setVerifyCheck(boolean verifyCheck) {
        isVerifyCheck = verifyCheck;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Resets the list to the single given group, or to empty for null, without checking whether
     * that group is a master.
     */
    public void setCheckGroupList(AL_DictDataPojo pojo) {
        if (this.checkGroupList == null) {
            this.checkGroupList = new ArrayList<>();
        }
        this.checkGroupList.clear();
        if (pojo != null) {
            this.checkGroupList.add(pojo);
        }
    }

    /**
     * Keeps the first current master at index 0 and replaces all other groups with the non-null,
     * non-master entries of groups, in their order. Masters inside groups are skipped, so only the
     * existing master remains.
     */
    public void reInitCheckGroupRemainMaster(List<AL_DictDataPojo> groups) {
        AL_DictDataPojo group = null;
        for (AL_DictDataPojo checkGroup : getCheckGroupList()) {
            if (checkGroup == null) {
                continue;
            }
            if (CheckUtil.isCheckGroupMaster(checkGroup)) {
                group = checkGroup;
                break;
            }
        }

        getCheckGroupList().clear();
        if (group != null) {
            getCheckGroupList().add(group);
        }
        List<AL_DictDataPojo> groupList = groups == null ? new ArrayList<>() : groups;
        for (AL_DictDataPojo pojo : groupList) {
            if (pojo == null) {
                continue;
            }
            if (CheckUtil.isCheckGroupMaster(pojo)) {
                continue;
            }
            getCheckGroupList().add(pojo);
        }
    }
}
