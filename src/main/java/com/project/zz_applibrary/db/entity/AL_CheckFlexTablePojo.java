/*
 * Holds one row of TC_FLEX_TABLE: a check item whose content is a list of values packed into the
 * single itemContent string, separated by commas. getItemContentList unpacks that string, and the
 * other content methods use it. The add, remove and replace methods work on the unpacked list,
 * write the joined string back into itemContent, and can reset isSubmit to 0 so the row counts as
 * not yet submitted.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点检柔性表数据库实体类
 */
@BL_Table(name = "TC_FLEX_TABLE")
public class AL_CheckFlexTablePojo implements Serializable {

    @BL_Column(name = "ID")
    @BL_Id
    private Long id;

    @BL_Column(name = "CHECK_PLAN_ID")
    private String checkPlanId;//关联点检计划ID

    @BL_Column(name = "ITEM_NAME")
    private String itemName;//项目名称

    @BL_Column(name = "ITEM_CONTENT")
    private String itemContent;//项目内容

    /**
     * A null value is read as submitted by isSubmit(); only 0 means not submitted.
     */
    @BL_Column(name = "IS_SUBMIT")
    private Integer isSubmit = 1;//是否已提交,为0时未提交,否则已提交,默认已提交

    /**
     * 添加内容项
     */
    public void addContentItem(String str, boolean isUpdateSubmitState) {
        // The new item is normalised with LbStrUtil before it is compared or stored.
        str = LbStrUtil.toValidStr(str);
        boolean isChangeData = true;

        // If content already exists, the new item is always appended, so the row counts as changed
        // even when the item is empty or a repeat.
        if (LbStrUtil.isNotBlank(getItemContent())) {
            setItemContent(getItemContent() + "," + str);
        } else {
            // If content is blank, the item replaces it, and the row counts as changed only when
            // the text differs.
            isChangeData = !str.equals(getItemContent());
            setItemContent(str);
        }

        if (isUpdateSubmitState && isChangeData) {
            setIsSubmit(0);
        }
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    /**
     * 获取指定索引位置内容项
     */
    public String getContentItem(int index) {
        // Any index outside the list gives "" rather than an exception.
        List<String> list = getItemContentList();
        if (index < 0 || index > list.size() - 1) {
            return "";
        }
        return list.get(index);
    }

    /**
     * 获取内容项列表长度
     */
    public int getContentItemListLength() {
        // Blank content still unpacks to a one-element list, so this is never 0 for blank content.
        return getItemContentList().size();
    }

    public Long getId() {
        return id;
    }

    public Integer getIsSubmit() {
        return isSubmit;
    }

    public String getItemContent() {
        return itemContent;
    }

    /**
     * 获取内容项列表
     */
    public List<String> getItemContentList() {
        List<String> list = new ArrayList<>();
        // 逗号后补空格,使split保留末尾的空项
        String content = LbStrUtil.toValidStr(itemContent).replaceAll(",", ", ");

        // Content without a comma, including blank content, becomes a single element. For example,
        // "a,,b," becomes "a, , b, ", splits into "a", " ", " b", " ", and is trimmed to a, "", b,
        // "", so the empty trailing item is kept.
        if (LbStrUtil.isNotBlank(content) && content.contains(",")) {
            String[] list2 = content.split(",");
            if (list2 != null && list2.length > 0) {

                for (String item : list2) {
                    // Trimming removes the padding spaces, and also any spaces the stored item had
                    // at its ends.
                    list.add(item.trim());
                }
            }

        } else {
            list.add(LbStrUtil.toValidStr(itemContent));
        }

        return list;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSubmit() {
        // Checking for null first stops the unboxing in the second test from throwing.
        return (getIsSubmit() == null) || isSubmit != 0;
    }

    /**
     * 移除指定索引位置的内容项
     */
    public void removeContentItem(int index, boolean isUpdateSubmitState) {
        if (index < 0) {
            return;
        }

        List<String> list = getItemContentList();
        if (index > list.size() - 1) {
            return;
        }

        // The list is rebuilt from the stored string on each call, so removing an item has effect
        // only once it is joined and stored back.
        list.remove(index);
        setItemContent(LbStrUtil.mergeStr(",", false, list));
        if (isUpdateSubmitState) {
            // Unlike add and replace, a removal always counts as a change.
            setIsSubmit(0);
        }
    }

    /**
     * 替换指定索引位置的内容项
     */
    public void replaceContentItem(int index, String str, boolean isUpdateSubmitState) {
        str = LbStrUtil.toValidStr(str);

        if (index < 0) {
            return;
        }

        List<String> list = getItemContentList();
        boolean isChangeData = true;

        // A negative index was already rejected, so this branch only needs the upper bound.
        if (index < list.size()) {
            isChangeData = !str.equals(list.get(index));
            list.set(index, str);
        } else {
            // 不足则补空
            for (int i = list.size(); i <= index; i++) {
                // Example: the content "a" with index 3 and "x" becomes the list a, "", "", x.
                // Padding always counts as a change.
                list.add(i == index ? str : "");
            }
        }

        setItemContent(LbStrUtil.mergeStr(",", false, list));
        if (isUpdateSubmitState && isChangeData) {
            setIsSubmit(0);
        }
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
