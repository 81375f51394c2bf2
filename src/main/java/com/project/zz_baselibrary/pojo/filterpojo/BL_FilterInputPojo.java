/*
 * Filter pojo for a single text input: one tag holding the entered value, plus a title and hint
 * for display.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

/**
 * 输入框筛选数据
 */

public class BL_FilterInputPojo extends BL_FilterBasePojo {
	private String inputTitle = "", inputPojoTag = "",inputHint = "";

	protected BL_FilterInputPojo(Bundle filterBundle) {
		super(filterBundle);
	}

	public String getInputHint() {
		return inputHint;
	}

	public String getInputPojoTag() {
		return inputPojoTag;
	}

	public String getInputTitle() {
		return inputTitle;
	}

	public void setInputHint(String inputHint) {
		this.inputHint = inputHint;
	}

	public void setInputTitle(String inputTitle) {
		this.inputTitle = inputTitle;
	}

	/**
	 *
	 * @param inputPojoTag 输入值对应的JsonKey
	 * @param filterBundle 关联的Bundle
	 */
	public BL_FilterInputPojo(String inputPojoTag, Bundle filterBundle) {
		this(filterBundle);
		this.inputPojoTag = inputPojoTag;
		// Seeds the map from the Bundle and writes the value back, so the tag is registered even
		// when it was absent; filterBundle must not be null, because getString is called on the
		// parameter.
		putPojoTagValue(this.inputPojoTag,filterBundle.getString(inputPojoTag, ""));
	}
}
