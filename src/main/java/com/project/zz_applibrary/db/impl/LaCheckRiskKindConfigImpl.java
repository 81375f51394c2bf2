/*
 * Keeps LaCheckRiskKindConfig rows through the base DAO. saveCheckRiskKindConfig upserts by the
 * config id. getCheckRiskKindConfigList builds a filter from whichever of three ids are non-blank.
 * deleteByTemplateId first runs that list query for a template and only then calls
 * removeByTemplateId to delete its rows.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaCheckRiskKindConfigDao;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaCheckRiskKindConfigImpl extends BL_BaseDaoImpl<LaCheckRiskKindConfig>
	implements LaCheckRiskKindConfigDao {

	public LaCheckRiskKindConfigImpl(Context ctx) {
		super(new AL_DBHelper(ctx), LaCheckRiskKindConfig.class);
	}

	/**
	 * Ignores a null pojo or a null or non-positive id; here any non-null stored row counts as
	 * present and is updated.
	 */
	@Override
	public void saveCheckRiskKindConfig(LaCheckRiskKindConfig pojo) {
		if (null == pojo || null == pojo.getCheckRiskKindConfigId() || pojo.getCheckRiskKindConfigId() <= 0) {
			return;
		}
		LaCheckRiskKindConfig storedPojo = query(pojo.getCheckRiskKindConfigId() + "");
		if (null == storedPojo) {
			add(pojo);
		} else {
			update(pojo);
		}
	}

	/**
	 * Each non-blank argument appends " COLUMN = ? AND " and its value, and the trailing "AND " is
	 * then cut at its last index. For reportTemplateId "7" alone the clause becomes "
	 * REPORT_TEMPLATE_ID = ? " with args ["7"].
	 */
	@Override
	public List<LaCheckRiskKindConfig> getCheckRiskKindConfigList(String checkRiskKindConfigId, String reportTemplateId, String itemId) {
		
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();
		
		if (LbStrUtil.isNotBlank(checkRiskKindConfigId)) {
			sql.append(" CHECK_RISK_KIND_CONFIG_ID = ? AND ");
			args.add(checkRiskKindConfigId);
		}
		if (LbStrUtil.isNotBlank(reportTemplateId)) {
			sql.append(" REPORT_TEMPLATE_ID = ? AND ");
			args.add(reportTemplateId);
		}
		if (LbStrUtil.isNotBlank(itemId)) {
			sql.append(" ITEM_ID = ? AND ");
			args.add(itemId);
		}
		
		// Stays null when every filter is blank, and the argument array below stays null too.
		String sqlStr = null;
		
		if (LbStrUtil.isNotBlank(sql.toString()) && sql.toString().endsWith("AND ")) {
			sqlStr = sql.substring(0, sql.lastIndexOf("AND "));
		}
		
		String[] argArray = null;
		
		if (args.size() > 0) {
			
			argArray = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				argArray[i] = args.get(i);
			}
		}
		
		// CONFIG_VALUE is passed in the sixth position of the base query call.
		return query(null, sqlStr, argArray, null, null, "CONFIG_VALUE", null);
	}

	/**
	 * The delete only runs when the list query for this template returns at least one row.
	 */
	@Override
	public void deleteByTemplateId(String reportTemplateId) {
		List<LaCheckRiskKindConfig> configs = getCheckRiskKindConfigList(null, reportTemplateId, null);
		if (null != configs && !configs.isEmpty()) {
			this.removeByTemplateId(reportTemplateId);
		}
	}
	/**
	 * Builds the same template filter as the list query and passes it to delete; a blank id leaves
	 * both the clause and the arguments null.
	 */
	private void removeByTemplateId(String reportTemplateId) {
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();

		if (LbStrUtil.isNotBlank(reportTemplateId)) {
			sql.append(" REPORT_TEMPLATE_ID = ? AND ");
			args.add(reportTemplateId);
		}

		String sqlStr = null;
		if (LbStrUtil.isNotBlank(sql.toString()) && sql.toString().endsWith("AND ")) {
			sqlStr = sql.substring(0, sql.lastIndexOf("AND "));
		}

		String[] argArray = null;
		if (args.size() > 0) {

			argArray = new String[args.size()];

			for (int i = 0; i < args.size(); i++) {
				argArray[i] = args.get(i);
			}
		}

		delete(sqlStr, argArray);
	}
	
}
