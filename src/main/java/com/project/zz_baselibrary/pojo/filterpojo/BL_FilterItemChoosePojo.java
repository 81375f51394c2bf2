/*
 * Filter pojo for choosing from a flat list of BL_FilterListPojo items under one tag.
 * getItemChooseIds reads the selection off the items' checked flags and joins their codes into a
 * comma-separated string. Nothing in this class writes that string into the tag.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;

public class BL_FilterItemChoosePojo extends BL_FilterBasePojo {
	private String itemChooseTitle = "", itemChoosePojoTag = "";
	/**
	 * Stored and returned here only; no method in this class reads it.
	 */
	private boolean itemChooseMul = false;
	private ArrayList<BL_FilterListPojo> itemChooseListData = new ArrayList<>();

	protected BL_FilterItemChoosePojo(Bundle filterBundle) {
		super(filterBundle);
	}

	/**
	 * 根据itemChooseListData数据，添加对应选中的code字符串
	 */
	public String getItemChooseIds() {
		// Skips null items, items without a valid code and unchecked items. For codes "1" checked,
		// "2" unchecked and "3" checked, the builder holds "1,3," and the trailing comma is cut,
		// giving "1,3"; with nothing selected the result is empty.
		StringBuilder builder = new StringBuilder("");
		if (itemChooseListData != null && itemChooseListData.size() > 0)
			for (int i = 0; i < itemChooseListData.size(); i++) {
				if (itemChooseListData.get(i) == null || !BL_StringUtil.isValidString(itemChooseListData.get(i).getCode()) || !itemChooseListData.get(i).isCheckd())
					continue;
				builder.append(itemChooseListData.get(i).getCode() + ",");
			}
		if (BL_StringUtil.isValidString(builder.toString()) && builder.toString().endsWith(",") )
			return builder.toString().substring(0, builder.toString().length() - 1);
		return builder.toString();
	}

	/**
	 * Returns the live list, creating it if null, so edits by the caller change this pojo's data.
	 */
	public ArrayList<BL_FilterListPojo> getItemChooseListData() {
		if (itemChooseListData == null)
			itemChooseListData = new ArrayList<>();
		return itemChooseListData;
	}

	public String getItemChoosePojoTag() {
		return itemChoosePojoTag;
	}

	public String getItemChooseTitle() {
		return itemChooseTitle;
	}

	public boolean isItemChooseMul() {
		return itemChooseMul;
	}

	public void setItemChooseListData(ArrayList<BL_FilterListPojo> gridChooseListData) {

		if (itemChooseListData == null)
			itemChooseListData = new ArrayList<>();
		// The list is cleared and refilled rather than replaced, so it keeps its identity while
		// sharing the item objects; null input leaves it empty.
		itemChooseListData.clear();

		if (gridChooseListData != null)
			itemChooseListData.addAll(gridChooseListData);
	}

	public void setItemChooseMul(boolean itemChooseMul) {
		this.itemChooseMul = itemChooseMul;
	}

	public void setItemChooseTitle(String itemChooseTitle) {
		this.itemChooseTitle = itemChooseTitle;
	}

	/**
	 *
	 * @param itemChoosePojoTag 保存选择数据的字段Tag
	 * @param filterBundle 关联的Bundle
	 */
	public BL_FilterItemChoosePojo(String itemChoosePojoTag, Bundle filterBundle) {
		this(filterBundle);
		this.itemChoosePojoTag = itemChoosePojoTag;
		putPojoTagValue(this.itemChoosePojoTag,filterBundle.getString(this.itemChoosePojoTag, ""));
	}
}
