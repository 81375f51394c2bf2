/*
 * Holds filter values as pojoTag-to-string pairs in two stores at once, a HashMap and an Android
 * Bundle, and keeps them in step on every read and write. The Bundle passed to the constructor is
 * stored by reference, so writes land in the caller's Bundle and filter pojos built on one Bundle
 * share their values. Subclasses register their tags by calling putPojoTagValue while they are
 * being constructed.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public class BL_FilterBasePojo implements Serializable {
	// 用于保存筛选条件的值（pojoTag -> value），多个值建议以","分割
	private HashMap<String, String> pojoTagValueMap = new HashMap<>();
	private Bundle filterBundle;

	protected BL_FilterBasePojo(Bundle filterBundle) {
		// A null Bundle is replaced with an empty one, so later writes always have a target.
		this.filterBundle = filterBundle == null ? new Bundle() : filterBundle;
	}

	/**
	 * The Bundle wins. A key found there is copied into the map and returned. A key held only in
	 * the map is copied back into the Bundle. An unknown tag, or one rejected by isValidString,
	 * yields an empty string.
	 */
	public String getPojoTagValue(String pojoTag) {
		if (!BL_StringUtil.isValidString(pojoTag))
			return "";
		if (filterBundle != null && filterBundle.containsKey(pojoTag)) {
			if (pojoTagValueMap == null)
				pojoTagValueMap = new HashMap<>();
			pojoTagValueMap.put(pojoTag, filterBundle.getString(pojoTag, ""));
			return filterBundle.getString(pojoTag, "");
		} else {
			if (pojoTagValueMap != null && pojoTagValueMap.containsKey(pojoTag)) {
				if (filterBundle == null)
					filterBundle = new Bundle();
				filterBundle.putString(pojoTag, pojoTagValueMap.get(pojoTag));
				return pojoTagValueMap.get(pojoTag);
			}
		}
		return "";
	}

	public void putPojoTagValue(String pojoTag, String pojoValue) {
		if (!BL_StringUtil.isValidString(pojoTag))
			return;
		if (pojoTagValueMap == null)
			pojoTagValueMap = new HashMap<>();
		if (filterBundle == null)
			filterBundle = new Bundle();
		pojoTagValueMap.put(pojoTag, BL_StringUtil.toValidString(pojoValue));
		filterBundle.putString(pojoTag, BL_StringUtil.toValidString(pojoValue));
	}

	public void removePojoTagValue(String pojoTag) {
		if (!BL_StringUtil.isValidString(pojoTag))
			return;
		if (pojoTagValueMap != null && pojoTagValueMap.containsKey(pojoTag))
			pojoTagValueMap.remove(pojoTag);
		if (filterBundle != null && filterBundle.containsKey(pojoTag))
			filterBundle.remove(pojoTag);
	}

	/**
	 * Blanks every tag the map knows in both stores without removing any keys; Bundle keys the map
	 * has never seen are left untouched.
	 */
	public void resetWithBundle() {
		if (filterBundle == null)
			return;
		if (pojoTagValueMap != null && pojoTagValueMap.size() > 0) {
			for (String pojoTag : pojoTagValueMap.keySet()) {
				if (BL_StringUtil.isValidString(pojoTag)) {
					pojoTagValueMap.put(pojoTag, "");
					filterBundle.putString(pojoTag, "");
				}
			}
		}
	}

	/**
	 * Existing keys are blanked first, so tags missing from the new map stay present with empty
	 * values instead of being removed.
	 */
	public void setPojoTagValueMap(HashMap<String, String> pojoTagValueMap) {
		if (this.pojoTagValueMap == null)
			this.pojoTagValueMap = new HashMap<>();
		if (filterBundle == null)
			filterBundle = new Bundle();
		resetWithBundle();
		if (pojoTagValueMap != null) {
			for (String pojoTag : pojoTagValueMap.keySet()) {
				if (BL_StringUtil.isValidString(pojoTag)) {
					this.pojoTagValueMap.put(pojoTag, pojoTagValueMap.get(pojoTag));
					filterBundle.putString(pojoTag, pojoTagValueMap.get(pojoTag));
				}
			}
		}
	}
}
