/*
 * Holds the state of an exception form detail page: the current exception record, its
 * configuration, linked source form entries, selected users, tool number choices and the generated
 * page item for the changed value. changeOpexConfigPojo swaps in a new configuration after
 * comparing it with the old one, then resets only the data that depends on what changed. Source
 * forms are cleared when the select data type differs. The result item is rebuilt when the data
 * type or input type differs or the new config is null. Auditor fields and users are cleared when
 * the audit role differs. reInitResultData builds that single result item and binds it to the
 * record's "applyValue" property. List setters copy into the existing lists.
 */
package com.project.bmp_a_top.pagePojo;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.util.TopOpexUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 异常单 -- 详情页面的一些通用POJO
 **/
public class OpexDetailPagePojo implements Serializable {

    /*异常单信息*/
    private AL_OpexPojo currentOpexPojo = new AL_OpexPojo();

    /*异常配置信息*/
    private AL_OpexConfigPojo currentOpexConfigPojo = new AL_OpexConfigPojo();

    /*来源单的数据*/
    private ArrayList<Object> formData = new ArrayList<>();

    /*修改异常值数据-- 结果数据*/
    private ArrayList<AL_PageItemPojo<AL_OpexPojo>> resultInputData = new ArrayList<>();

    /*用户信息*/
    private ArrayList<AL_UserPojo> userPojoData = new ArrayList<>();

    /*工具编号数据*/
    private ArrayList<AL_ChooseListPojo> toolNumList = new ArrayList<>();


    public OpexDetailPagePojo() {
    }

    /**
     *  修改异常配置（重新）初始化
     *  1.修改异常值
     *
     *  isEdit：是否可编辑
     *  isKeepTempValueData：是否保留已有的临时数据
     *
     * */
    private void reInitResultData(boolean isEdit,boolean isKeepTempValueData){
        //1.数据初始化
        if(!isKeepTempValueData){
            // Unless temporary data is kept, the bound value is blanked first, so the rebuilt item
            // starts empty.
            currentOpexPojo.setApplyValue("");
        }

        // Cleared before the null checks, so with no config or a blank config type the list ends
        // up empty instead of keeping the old config's item.
        resultInputData.clear();

        //2.空判断
        if(currentOpexConfigPojo == null){
            return;
        }
        if(!BL_StringUtil.isValidString(currentOpexConfigPojo.getConfigType())){
            return;
        }

        //3.若是修改 --> 工具编号级别 -- choose 过滤
        if(TopOpexUtil.isOpexConfigToolNum(getCurrentOpexConfigPojo())){
            //3.1 生成 Choose - Component
            AL_PIChoosePojo<AL_OpexPojo> pageItemPojo = new AL_PIChoosePojo<>();
            // Chosen when TopOpexUtil treats the config as tool-number level; the value is then
            // picked from toolNumList instead of typed, with filtering on and only one choice
            // allowed.
            pageItemPojo.setEdit(isEdit);
            pageItemPojo.setTitleStr("修改后的值:");
            pageItemPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pageItemPojo.setUnitStr("");
            pageItemPojo.setPrefix(currentOpexConfigPojo.getDataInputType());
            pageItemPojo.setShowInGroup(false);
            //choose 信息
            pageItemPojo.setChooseType(1);
            pageItemPojo.setFilter(true);
            pageItemPojo.setMultipleChoose(false);
            //choose 值数据
            if(toolNumList!=null){
                // toolNumList is read only here, when the item is built, so it has to be filled
                // before the config change that triggers this rebuild.
                pageItemPojo.getDataList().addAll(toolNumList);
            }

            //3.2 绑定值
            pageItemPojo.setBindProperty("applyValue");
            pageItemPojo.setBindPojo(currentOpexPojo);
            LaPIUtil.refreshPageItemValue(pageItemPojo);

            //3.3 添加进容器
            resultInputData.add(pageItemPojo);
        }else{
            //4. 生成 PageItemPojo
            AL_PageItemPojo pageItemPojo = new AL_PIInputPojo<>();
            pageItemPojo.setEdit(isEdit);
            pageItemPojo.setTitleStr("修改后的值:");
            pageItemPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pageItemPojo.setUnitStr("");
            pageItemPojo.setPrefix(currentOpexConfigPojo.getDataInputType());
            pageItemPojo.setShowInGroup(false);
            // Setters above act on the original input item; the binding below and the list entry
            // use whatever object comes back from here.
            pageItemPojo = LaPIUtil.reInitPageItemPojoByType(pageItemPojo,currentOpexConfigPojo.getDataType());

            //5. 绑定值相关
            pageItemPojo.setBindProperty("applyValue");
            pageItemPojo.setBindPojo(currentOpexPojo);

            //6. 值相关
            LaPIUtil.refreshPageItemValue(pageItemPojo);

            //7. 添加入容器
            resultInputData.add(pageItemPojo);
        }

    }

    /**
     * 修改异常配置时 --> 直接修改 异常配置 即可
     * 需要重新初始化部分数据
     *
     * newOpexConfigPojo：异常配置
     * isReInitResultValue：是否要重新初始化 核心数据（即 applyValue）
     * */
    public void changeOpexConfigPojo(AL_OpexConfigPojo newOpexConfigPojo,boolean isEdit,
                                     boolean isReInitResultValue,boolean isKeepTempValueData){
        //1. 来源单修改 --》来源单关联的数据也会修改 -- 做标记
        //1.1 来源单类型是否改变
        boolean isSourceTypeChanged = true;
        // All three comparisons read currentOpexConfigPojo before it is reassigned below, so this
        // order is required. A blank old select type counts as changed: old "A" and new "A" keep
        // formData, but a blank old value clears it.
        if(newOpexConfigPojo != null && BL_StringUtil.isValidString(currentOpexConfigPojo.getSelectDataType())
                && newOpexConfigPojo.getSelectDataType().equals(currentOpexConfigPojo.getSelectDataType())){
            isSourceTypeChanged = false;
        }

        //1.2 异常类型是否改变
        if(newOpexConfigPojo==null || !BL_StringUtil.isValidString(currentOpexConfigPojo.getDataType())
                || !newOpexConfigPojo.getDataType().equals(currentOpexConfigPojo.getDataType())
                || !newOpexConfigPojo.getDataInputType().equals(currentOpexConfigPojo.getDataInputType())){
            // The caller's flag can only be raised here, never lowered. A null new config, a blank
            // old data type, or a different data type or input type forces the rebuild.
            isReInitResultValue = true;
        }

        //1.3 是否审核人发生变化
        boolean isReviewRoleChanged = true;
        // Uses the same rule as the source type: a blank old audit role always counts as changed.
        if(newOpexConfigPojo != null && BL_StringUtil.isValidString(currentOpexConfigPojo.getAuditRole())
                && newOpexConfigPojo.getAuditRole().equals(currentOpexConfigPojo.getAuditRole())){
            isReviewRoleChanged = false;
        }

        //2.赋值
        currentOpexConfigPojo = newOpexConfigPojo;

        //3.需要重新初始化
        //来源单清除
        if(isSourceTypeChanged){
            formData.clear();
        }

        if(isReInitResultValue){
            reInitResultData(isEdit,isKeepTempValueData);
        }

        //审核人清除
        if(isReviewRoleChanged){
            // The auditor id and name are kept only when temporary data is kept, but the user list
            // below is cleared either way.
            if(!isKeepTempValueData){
                currentOpexPojo.setAuditSetBy("");
                currentOpexPojo.setAuditByName("");
            }

            userPojoData.clear();
        }

    }

    public AL_OpexConfigPojo getCurrentOpexConfigPojo() {
        if(currentOpexConfigPojo == null){
            currentOpexConfigPojo = new AL_OpexConfigPojo();
        }
        return currentOpexConfigPojo;
    }


    public AL_OpexPojo getCurrentOpexPojo() {
        if(currentOpexPojo == null){
            currentOpexPojo = new AL_OpexPojo();
        }
        return currentOpexPojo;
    }

    public ArrayList<Object> getFormData() {
        if(formData == null){
            formData = new ArrayList<>();
        }
        return formData;
    }

    /**
     * 获取 来源单 的 id 集合字串
     * */
    public String getFormIds(){
        //1.存储的对象
        List<IChooseData> dataList = new ArrayList<>();

        //2.如果不存在
        if(getFormData()==null){
            return "";
        }

        //3.循环处理
        for(Object itemObj:getFormData()){
            if(itemObj==null){
                continue;
            }
            // Only IChooseData entries are used. Each one is marked chosen on the stored object
            // itself, so entries in formData stay marked after this call.
            if(itemObj instanceof IChooseData){
                IChooseData itemInfo = (IChooseData) itemObj;
                itemInfo.setChoose(true);
                dataList.add(itemInfo);
            }
        }

        String formIdStr = LbChooseUtil.getChooseIdStr(dataList);

        return formIdStr;
    }


    /**
     * 获取异常配置中 id
     * */
    public String getOpexConfigId(){
        if(currentOpexConfigPojo==null){
            return "";
        }
        // A null or non-positive id gives an empty string; an id of 15 gives "15" and 0 gives "".
        if(currentOpexConfigPojo.getErrorApplyConfigId()==null
                || currentOpexConfigPojo.getErrorApplyConfigId()<=0){
            return "";
        }
        return currentOpexConfigPojo.getErrorApplyConfigId()+"";
    }

    public ArrayList<AL_PageItemPojo<AL_OpexPojo>> getResultInputData() {
        if(resultInputData == null){
            resultInputData = new ArrayList<>();
        }
        return resultInputData;
    }

    public ArrayList<AL_ChooseListPojo> getToolNumList() {
        if(toolNumList == null){
            toolNumList = new ArrayList<>();
        }
        return toolNumList;
    }

    public ArrayList<AL_UserPojo> getUserPojoData() {
        if(userPojoData == null){
            userPojoData = new ArrayList<>();
        }
        return userPojoData;
    }


    public boolean isOpexConfigInfoValid() {
        // Goes through the getter, so a null config is replaced by an empty one before validation.
        return TopOpexUtil.isOpexConfigInfoValid(getCurrentOpexConfigPojo());
    }

    public boolean isOpexInfoValid() {
        // Goes through the getter, so a null record is replaced by an empty one before validation.
        return TopOpexUtil.isOpexInfoValid(getCurrentOpexPojo());
    }

    /**
     * Assigns the reference directly and skips the comparisons and resets that
     * changeOpexConfigPojo performs, so the result item, form data and users are left as they
     * were.
     */
    public void setCurrentOpexConfigPojo(AL_OpexConfigPojo currentOpexConfigPojo) {
        this.currentOpexConfigPojo = currentOpexConfigPojo;
    }

    public void setCurrentOpexPojo(AL_OpexPojo currentOpexPojo) {
        this.currentOpexPojo = currentOpexPojo;
    }

    /**
     * Uses the same clear-and-copy rule as the other list setters; null leaves the list empty.
     */
    public void setFormData(ArrayList<Object> formData) {
        if(this.formData == null){
            this.formData = new ArrayList<>();
        }
        this.formData.clear();
        if(formData != null){
            this.formData.addAll(formData);
        }
    }

    public void setResultInputData(ArrayList<AL_PageItemPojo<AL_OpexPojo>> resultInputData) {
        if(this.resultInputData == null){
            this.resultInputData = new ArrayList<>();
        }
        this.resultInputData.clear();
        if(resultInputData != null){
            this.resultInputData.addAll(resultInputData);
        }
    }

    public void setToolNumList(ArrayList<AL_ChooseListPojo> toolNumList) {
        if(this.toolNumList == null){
            this.toolNumList = new ArrayList<>();
        }
        this.toolNumList.clear();
        if(toolNumList != null){
            this.toolNumList.addAll(toolNumList);
        }
    }

    public void setUserPojoData(ArrayList<AL_UserPojo> userPojoData) {
        if(this.userPojoData == null){
            this.userPojoData = new ArrayList<>();
        }
        this.userPojoData.clear();
        if(userPojoData != null){
            this.userPojoData.addAll(userPojoData);
        }
    }

}
