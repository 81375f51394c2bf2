/*
 * Holds the data behind an expense detail page: one expense record, its line items and its project
 * entries, and is serializable so it can be passed along as a whole. The list getters and setters
 * never hand out or keep a null list, replacing it with an empty one. The setters copy the given
 * entries into the list this object already holds, so a reference taken earlier from a getter
 * still shows the new content. getExpenseTotalAmount adds up the charge amounts of the item list.
 */
package com.project.bmp_a_top.pagePojo;

import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.network.pojo.ExpenseProjectPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用单
 * 详情页面的一些通用POJO
 **/
public class ExpenseDetailPagePojo implements Serializable {

    /*费用信息*/
    private ExpenseListPojo expensePojo;

    /*费用申请List*/
    private List<ExpenseItemPojo> expenseItemList = new ArrayList<>();

    /*项目信息*/
    private List<ExpenseProjectPojo> expenseProjectList = new ArrayList<>();

    public List<ExpenseItemPojo> getExpenseItemList() {
        if(expenseItemList == null){
            expenseItemList = new ArrayList<>();
        }
        return expenseItemList;
    }

    public ExpenseListPojo getExpensePojo() {
        return expensePojo;
    }

    public List<ExpenseProjectPojo> getExpenseProjectList() {
        if(expenseProjectList == null){
            expenseProjectList = new ArrayList<>();
        }
        return expenseProjectList;
    }

    /**
     * 获取费用总金额;
     * */
    public double getExpenseTotalAmount(){
        // Both a null list and an empty list give 0.
        double expenseTotalAmount = 0;
        if(expenseItemList==null){
            return expenseTotalAmount;
        }
        if(expenseItemList.size()<=0){
            return expenseTotalAmount;
        }
        // Null items are skipped and each remaining charge is added as a plain double, so charges
        // 12.5, null and 7.5 give 20.0.
        for(ExpenseItemPojo itemPojo:expenseItemList){
            if(itemPojo==null){
                continue;
            }
            expenseTotalAmount += itemPojo.getChargeAmount();
        }
        return expenseTotalAmount;
    }

    /**
     * The list is cleared and refilled rather than replaced, so passing null leaves it empty, and
     * later changes to the caller's list do not reach this object.
     */
    public void setExpenseItemList(List<ExpenseItemPojo> expenseItemList) {
        if(this.expenseItemList==null){
            this.expenseItemList = new ArrayList<>();
        }
        this.expenseItemList.clear();
        if(expenseItemList != null){
            this.expenseItemList.addAll(expenseItemList);
        }
    }

    public void setExpensePojo(ExpenseListPojo expensePojo) {
        this.expensePojo = expensePojo;
    }

    /**
     * Uses the same clear-and-copy rule as setExpenseItemList, so null empties the project list.
     */
    public void setExpenseProjectList(List<ExpenseProjectPojo> expenseProjectList) {
        if(this.expenseProjectList==null){
            this.expenseProjectList = new ArrayList<>();
        }
        this.expenseProjectList.clear();
        if(expenseProjectList != null){
            this.expenseProjectList.addAll(expenseProjectList);
        }
    }
}
