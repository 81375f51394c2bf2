/*
 * Filter pojo for a start and end date pair: two tags stored through the base class, plus a title
 * and hint strings for display.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

/**
 * 时间选择数据
 */

public class BL_FilterDateChoosePojo extends BL_FilterBasePojo{
	private String dateChooseTitle = "", dateStartPojoTag = "",dateStartHint = "", dateEndPojoTag = "",dateEndHint = "";

	protected BL_FilterDateChoosePojo(Bundle filterBundle) {
		super(filterBundle);
	}

	public String getDateChooseTitle() {
		return dateChooseTitle;
	}

	public String getDateEndHint() {
		return dateEndHint;
	}

	public String getDateEndPojoTag() {
		return dateEndPojoTag;
	}

	public String getDateStartHint() {
		return dateStartHint;
	}

	public String getDateStartPojoTag() {
		return dateStartPojoTag;
	}

	public void setDateChooseTitle(String dateChooseTitle) {
		this.dateChooseTitle = dateChooseTitle;
	}

	public void setDateEndHint(String dateEndHint) {
		this.dateEndHint = dateEndHint;
	}

	public void setDateStartHint(String dateStartHint) {
		this.dateStartHint = dateStartHint;
	}

	/**
	 *
	 * @param dateStartPojoTag 开始时间对应的JsonKey
	 * @param dateEndPojoTag 结束时间对应的JsonKey
	 * @param filterBundle 关联的Bundle
	 */
	public BL_FilterDateChoosePojo(String dateStartPojoTag, String dateEndPojoTag, Bundle filterBundle) {
		// Only this delegation replaces a null Bundle; the lines below call getString on the
		// parameter itself, so filterBundle must not be null here.
		this(filterBundle);
		this.dateStartPojoTag = dateStartPojoTag;
		this.dateEndPojoTag = dateEndPojoTag;
		// Re-putting the current Bundle value registers each accepted tag in the map and makes
		// sure the key exists in the Bundle even if it was absent before.
		putPojoTagValue(this.dateStartPojoTag,filterBundle.getString(dateStartPojoTag, ""));
		putPojoTagValue(this.dateEndPojoTag,filterBundle.getString(dateEndPojoTag, ""));
	}
}
