/*
 * Holds the data behind a pay/income detail page: one info record and a list of apply entries. Its
 * helper methods scan that list and skip null entries. They collect each entry's apply-form bean,
 * sum the current pay amounts through LbMathUtil.add, check that every amount is above zero, and
 * look up an entry by check document id. The list setter copies into the existing list, and the
 * info getter replaces a null record with a new one.
 */
package com.project.bmp_a_top.pagePojo;

import com.project.bmp_a_top.network.pojo.PayIncomeApplyListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbMathUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 来料明细单
 * 详情页面的一些通用POJO
 **/
public class PayIncomeDetailPagePojo implements Serializable {

    /*应收信息*/
    private PayIncomeListPojo infoPojo = new PayIncomeListPojo();

    /*应收申请列表数据*/
    private List<PayIncomeApplyListPojo> applyList = new ArrayList<>();


    public ArrayList<AL_ApplyFormListBean> getApplyListHasChoosed(){

        //1.存储的对象
        ArrayList<AL_ApplyFormListBean> dataList = new ArrayList<>();

        //2.如果不存在
        if(applyList==null){
            // Always returns a list, never null, so callers can iterate without a null check.
            return dataList;
        }
        if(applyList.size()<=0){
            return dataList;
        }

        //3.循环处理
        for(PayIncomeApplyListPojo itemPojo:applyList){
            if(itemPojo==null){
                continue;
            }

            // Entries without an apply-form bean are left out, so the result can be shorter than
            // applyList.
            if(itemPojo.getApplyFormListPojo()!=null){
                dataList.add(itemPojo.getApplyFormListPojo());
            }
        }

        return dataList;
    }

    public double getCurrentPayAmountTotal(){
        //1.如果不存在
        if(applyList==null){
            return 0;
        }
        if(applyList.size()<=0){
            return 0;
        }

        //2.循环处理
        List<Double> numberList = new ArrayList<>();
        for(PayIncomeApplyListPojo itemPojo:applyList){
            if(itemPojo==null){
                continue;
            }

            // Null entries add nothing; amounts 100.0, a null entry and 50.5 hand [100.0, 50.5] to
            // LbMathUtil.add.
            numberList.add(itemPojo.getCurrentPayAmount());
        }

        return LbMathUtil.add(numberList);
    }


    public List<PayIncomeApplyListPojo> getPayIncomeApplyListPojoList() {
        if(applyList == null){
            applyList = new ArrayList<>();
        }
        return applyList;
    }

    public PayIncomeListPojo getPayIncomeInfoPojo() {
        if(infoPojo == null){
            infoPojo = new PayIncomeListPojo();
        }
        return infoPojo;
    }


    /**
     * 本次付款金额 -- 不大于0 都认为没有设置金额
     * */
    public boolean isApplyPojoHasPayAmount(){
        //1.如果不存在
        if(applyList==null){
            // A null or empty list counts as having amounts, so the check passes when there are no
            // entries.
            return true;
        }
        if(applyList.size()<=0){
            return true;
        }

        //2.循环处理
        for(PayIncomeApplyListPojo itemPojo:applyList){
            if(itemPojo==null){
                continue;
            }

            //3.判断
            if(itemPojo.getCurrentPayAmount()<=0){
                return false;
            }
        }

        return true;
    }

    public boolean isItemInApplyList(String checkDocId){
        //1.不存在
        if(applyList==null){
            return false;
        }

        if(applyList.size()<=0){
            return false;
        }

        // A blank id is rejected before the scan, so it never matches any entry.
        if(!BL_StringUtil.isValidString(checkDocId)){
            return false;
        }

        //2.循环处理
        for(PayIncomeApplyListPojo itemInfo:applyList){
            if(itemInfo==null){
                continue;
            }

            //2.1 从 checkDoc中查找
            if(BL_StringUtil.toValidString(itemInfo.getCheckDocId()).equals(checkDocId)){
                return true;
            }
        }

        return false;
    }

    public void setPayIncomeApplyListPojoList(List<PayIncomeApplyListPojo> applyPojoList) {
        if(this.applyList == null){
            this.applyList = new ArrayList<>();
        }
        this.applyList.clear();
        if(applyPojoList != null){
            this.applyList.addAll(applyPojoList);
        }
    }

    public void setPayIncomeInfoPojo(PayIncomeListPojo infoPojo) {
        // Adopts the reference as given; a null is allowed and getPayIncomeInfoPojo later replaces
        // it with a new record.
        this.infoPojo = infoPojo;
    }

}
