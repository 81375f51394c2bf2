/*
 * Filter pojo for a tree of BL_LevelPojo nodes in which each depth level is mapped to a pojoTag,
 * and several levels may share one tag. initLevelDataChoose reads each level's saved
 * comma-separated codes and marks the matching nodes. initFilterBundle goes the other way,
 * collecting the chosen nodes and writing their codes back per tag. Tags are registered with
 * putLevelPojoTag and the tree is set with setLevelChooseListData; both init methods do nothing
 * while the tree is empty.
 */
package com.project.zz_baselibrary.pojo.filterpojo;

import android.os.Bundle;

import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_LevelPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 多层级树结构筛选数据
 */

public class BL_FilterLevelChoosePojo extends BL_FilterBasePojo {
	private String levelChooseTitle = "", levelChoosePojoTag = "";
	/**
	 * Maps a zero-based depth to the tag whose value holds that depth's selected codes.
	 */
	private HashMap<Integer, String> levelPojoTagMap = new HashMap<>();
	private ArrayList<BL_LevelPojo> levelChooseListData = new ArrayList<>();

	protected BL_FilterLevelChoosePojo(Bundle filterBundle) {
		super(filterBundle);
	}

	/**
	 * 清空选择数据
	 */
	public void clearLevelDataChoose() {
		if (levelChooseListData == null || levelChooseListData.size() <= 0)
			return;
		for (int i = 0; i < levelChooseListData.size(); i++) {
			BL_LevelPojo pojo = levelChooseListData.get(i);
			if (pojo == null)
				continue;
			pojo.clearChoose();
		}
	}

	/**
	 * 传入子项目，找到对应项目中显示选中
	 */
	private void initChildLevelPojoChooseData(BL_LevelPojo parentPojo, HashMap<Integer, HashSet<BL_LevelPojo>> dataMap) {
		// Descends only through chosen children, so a chosen node under an unchosen parent is
		// never collected; each node is filed under its own getLevel value.
		if (parentPojo == null || parentPojo.getSubItems() == null || parentPojo.getSubItems().size() <= 0)
			return;
		for (BL_LevelPojo pojo : parentPojo.getSubItems()) {
			if (pojo == null || !pojo.isChoose())
				continue;
			if (dataMap == null)
				dataMap = new HashMap<>();
			if (dataMap.get(pojo.getLevel()) == null)
				dataMap.put(pojo.getLevel(), new HashSet<BL_LevelPojo>());
			dataMap.get(pojo.getLevel()).add(pojo);

			initChildLevelPojoChooseData(pojo, dataMap);
		}
	}

	/**
	 * 往子级赋值code
	 */
	private void initChildLevelPojoMatchData(BL_LevelPojo parentPojo, HashMap<Integer, ArrayList<BL_LevelPojo>> dataMap) {
		if (parentPojo == null || parentPojo.getSubItems() == null || parentPojo.getSubItems().size() <= 0)
			return;

		// The depth comes from the parent, not from each child. The saved value for that depth is
		// split on commas, so "11,12" matches children coded 11 or 12, and every child is
		// unchecked and recursed into whether it matched or not.
		int curLevel = parentPojo.getLevel() + 1;
		String value = levelPojoTagMap.containsKey(curLevel) ? BL_StringUtil.toValidString(getPojoTagValue(levelPojoTagMap.get(curLevel))) : "";
		String[] values = value.split(",");
		for (BL_LevelPojo pojo : parentPojo.getSubItems()) {
			pojo.setChoose(false);
			if (BL_StringUtil.isArrayContainStr(values, pojo.getCode())) {
				if (dataMap == null)
					dataMap = new HashMap<>();
				if (dataMap.get(curLevel) == null)
					dataMap.put(curLevel, new ArrayList<BL_LevelPojo>());
				dataMap.get(curLevel).add(pojo);
			}
			initChildLevelPojoMatchData(pojo, dataMap);
		}
	}

	/**
	 * 此处无效数据会被重置为空字符串
	 */
	public void initFilterBundle() {
		if (levelChooseListData == null || levelChooseListData.size() <= 0)
			return;
		if (levelPojoTagMap == null || levelPojoTagMap.size() <= 0)
			return;

		// Sets drop nodes reached twice but keep no order, so the joined codes may come out in any
		// sequence.
		HashMap<Integer, HashSet<BL_LevelPojo>> chooseDataMap = new HashMap<>();
		for (int i = 0; i < levelChooseListData.size(); i++) {
			BL_LevelPojo pojo = levelChooseListData.get(i);
			if (pojo == null || !pojo.isChoose())
				continue;
			if (chooseDataMap.get(pojo.getLevel()) == null)
				chooseDataMap.put(pojo.getLevel(), new HashSet<BL_LevelPojo>());
			chooseDataMap.get(pojo.getLevel()).add(pojo);

			initChildLevelPojoChooseData(pojo, chooseDataMap);//找到其子的选中
		}
		HashMap<Integer, String> strMap = new HashMap<>();
		if (chooseDataMap.size() > 0)
			for (Integer key : chooseDataMap.keySet()) {
				StringBuilder builder = new StringBuilder("");
				for (BL_LevelPojo pojo : chooseDataMap.get(key)) {
					if (pojo == null || !BL_StringUtil.isValidString(pojo.getCode()))
						continue;
					builder.append(pojo.getCode() + ",");
				}
				if (BL_StringUtil.isValidString(builder.toString()) && builder.toString().endsWith(","))
					strMap.put(key, builder.substring(0, builder.length() - 1));
				else
					strMap.put(key, builder.toString());
			}
		//获取每个Key对应的最后一个的层次
		Map<String, Integer> lastLevelMap = new HashMap<>();
		// Picks, for each tag, the deepest level with a non-empty code string, or -1 if it has
		// none. With level 0 on province, levels 1 and 2 on city, and only A chosen at level 0 and
		// A1 at level 1, province gets 0 and city gets 1. Because -1 is below any level, the
		// result does not depend on iteration order.
		for (Integer level : levelPojoTagMap.keySet()) {
			if (strMap.containsKey(level) && BL_StringUtil.isValidString(strMap.get(level))) {
				if (!lastLevelMap.containsKey(levelPojoTagMap.get(level)))
					lastLevelMap.put(levelPojoTagMap.get(level), level);
				if (lastLevelMap.get(levelPojoTagMap.get(level)) < level)
					lastLevelMap.put(levelPojoTagMap.get(level), level);
			} else {
				if (!lastLevelMap.containsKey(levelPojoTagMap.get(level)))
					lastLevelMap.put(levelPojoTagMap.get(level), -1);
			}
		}

		if (lastLevelMap.size() > 0)
			for (String pojoTag : lastLevelMap.keySet()) {
				// Level -1 is never a key of strMap, so a tag with no chosen codes at any of its
				// levels is written as an empty string; in the example, province becomes A and
				// city becomes A1.
				int level = lastLevelMap.get(pojoTag);
				if (strMap.containsKey(level))
					putPojoTagValue(pojoTag, BL_StringUtil.toValidString(strMap.get(level)));
				else
					putPojoTagValue(pojoTag,"");
			}
	}

	/**
	 * 初始化、重置默认数据（先清除levelChooseListData的选中状态，后根据已保存的值重新选中）
	 */
	public void initLevelDataChoose() {
		if (levelChooseListData == null || levelChooseListData.size() <= 0)
			return;

		// Only level 0 is matched against the roots here; deeper levels are matched by
		// initChildLevelPojoMatchData.
		HashMap<Integer, ArrayList<BL_LevelPojo>> dataMap = new HashMap<>();
		String value = levelPojoTagMap.containsKey(0) ? BL_StringUtil.toValidString(getPojoTagValue(levelPojoTagMap.get(0))) : "";
		String[] values = value.split(",");
		for (int i = 0; i < levelChooseListData.size(); i++) {
			BL_LevelPojo pojo = levelChooseListData.get(i);
			if (pojo == null)
				continue;
			pojo.setChoose(false);
			if (BL_StringUtil.isArrayContainStr(values, pojo.getCode())) {
				if (dataMap.get(0) == null)
					dataMap.put(0, new ArrayList<BL_LevelPojo>());
				dataMap.get(0).add(pojo);
			}

			initChildLevelPojoMatchData(pojo, dataMap);
		}
		// sureChoose runs only after the whole walk, so no setChoose(false) from the walk comes
		// after a node has been confirmed.
		if (dataMap.size() <= 0)
			return;
		for (Integer level : dataMap.keySet()) {
			if (level == null || dataMap.get(level) == null)
				continue;
			for (BL_LevelPojo pojo : dataMap.get(level)) {
				if (pojo == null)
					continue;
				pojo.sureChoose();
			}
		}
	}

	public ArrayList<BL_LevelPojo> getLevelChooseListData() {
		if (levelChooseListData == null)
			levelChooseListData = new ArrayList<>();
		return levelChooseListData;
	}

	public String getLevelChoosePojoTag() {
		return levelChoosePojoTag;
	}

	public String getLevelChooseTitle() {
		return levelChooseTitle;
	}

	/**
	 * Returns the live map; entries added to it directly skip the Bundle seeding that
	 * putLevelPojoTag does.
	 */
	public HashMap<Integer, String> getLevelPojoTagMap() {
		if (levelPojoTagMap == null)
			levelPojoTagMap = new HashMap<>();
		return levelPojoTagMap;
	}

	/**
	 * 传入的bundle并不是最终值，还需调用initFilterBundle()确定才能获取最终值
	 *
	 * @param levelPojoTag    选中后数据存储的字段
	 * @param filterBundle    用于记录数据，选中为id1,id2的形式
	 */
	public BL_FilterLevelChoosePojo(String levelPojoTag, Bundle filterBundle) {
		this(filterBundle);
		// This tag is only kept for getLevelChoosePojoTag; values are read and written through the
		// per-level tags instead.
		this.levelChoosePojoTag = levelPojoTag;
	}

	/**
	 * 层次key的值从0开始
	 */
	public void putLevelPojoTag(int level, String pojoTag, Bundle filterBundle) {
		if (levelPojoTagMap == null)
			levelPojoTagMap = new HashMap<>();
		// Seeds the tag from the Bundle argument into the stored Bundle, and the two may differ;
		// the argument must not be null, because getString is called on it.
		levelPojoTagMap.put(level, pojoTag);
		this.putPojoTagValue(levelPojoTagMap.get(level), filterBundle.getString(levelPojoTagMap.get(level), ""));
	}

	public void setLevelChooseListData(ArrayList<BL_LevelPojo> bstLevelChooseListData) {
		if (levelChooseListData == null)
			levelChooseListData = new ArrayList<>();
		// Cleared and refilled in place, so this pojo keeps its own list while sharing the node
		// objects with the caller; null input leaves it empty.
		levelChooseListData.clear();

		if (bstLevelChooseListData != null)
			levelChooseListData.addAll(bstLevelChooseListData);
	}

	public void setLevelChooseTitle(String levelChooseTitle) {
		this.levelChooseTitle = levelChooseTitle;
	}
}
