/*
 * Stores LaGeoInfoPojo rows keyed by the pair CHECK_LOG_ID and GEO_INFO_TYPE through the base DAO.
 * getGeoInfoPojo returns the first row matching both keys, and saveGeoInfoPojo uses it to choose
 * between add and updateGeoInfoPojo. deleteGeoInfo removes matching rows. Each filtered method
 * rejects a blank key up front and then builds the same two-column where clause.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaGeoInfoDao;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaGeoInfoImpl extends BL_BaseDaoImpl<LaGeoInfoPojo>
	implements LaGeoInfoDao {
	
	public LaGeoInfoImpl(Context context) {
		super(new AL_DBHelper(context), LaGeoInfoPojo.class);
	}

	/**
	 * Rewrites the rows matching both keys of pojo. A null pojo or a blank key does nothing.
	 */
	private void updateGeoInfoPojo(LaGeoInfoPojo pojo) {
		
		if (pojo == null) {
			return;
		}
		if (LbStrUtil.isBlank(pojo.getCheckLogId())) {
			return;
		}
		if (LbStrUtil.isBlank(pojo.getGeoInfoType())) {
			return;
		}
		
		StringBuilder sql = new StringBuilder();
		List<String> args = new ArrayList<String>();
		
		// Both keys passed the blank checks above, so both clauses are always appended here.
		if (LbStrUtil.isNotBlank(pojo.getCheckLogId())) {
			sql.append(" CHECK_LOG_ID = ? AND ");
			args.add(LbStrUtil.toValidStr(pojo.getCheckLogId()));
		}
		if (LbStrUtil.isNotBlank(pojo.getGeoInfoType())) {
			sql.append(" GEO_INFO_TYPE = ? AND ");
			args.add(LbStrUtil.toValidStr(pojo.getGeoInfoType()));
		}
		
		String where = null;
		// Cuts the trailing "AND ": " CHECK_LOG_ID = ? AND  GEO_INFO_TYPE = ? AND " becomes "
		// CHECK_LOG_ID = ? AND  GEO_INFO_TYPE = ? ", since lastIndexOf finds the final occurrence.
		if (LbStrUtil.isNotBlank(sql.toString()) && sql.toString().endsWith("AND ")) {
			where = sql.substring(0, sql.lastIndexOf("AND "));
		}
		
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		// Rewrites every row that matches both keys, not just one.
		this.update(pojo, where, whereArgs);
		
	}
	
	/**
	 * Deletes rows matching both keys; either key blank returns early, so delete is never called
	 * with a partial or empty filter.
	 */
	@Override
	public void deleteGeoInfo(String checkLogId, String geoInfoType) {
		
		if (LbStrUtil.isBlank(checkLogId)) {
			return;
		}
		if (LbStrUtil.isBlank(geoInfoType)) {
			return;
		}
		
		StringBuilder sql = new StringBuilder();
		List<String> args = new ArrayList<String>();
		
		if (LbStrUtil.isNotBlank(checkLogId)) {
			sql.append(" CHECK_LOG_ID = ? AND ");
			args.add(LbStrUtil.toValidStr(checkLogId));
		}
		if (LbStrUtil.isNotBlank(geoInfoType)) {
			sql.append(" GEO_INFO_TYPE = ? AND ");
			args.add(LbStrUtil.toValidStr(geoInfoType));
		}
		
		String where = null;
		if (LbStrUtil.isNotBlank(sql.toString()) && sql.toString().endsWith("AND ")) {
			where = sql.substring(0, sql.lastIndexOf("AND "));
		}
		
		// Built from the same list, so its two values line up with the two placeholders in order.
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		delete(where, whereArgs);
	}
	
	/**
	 * Returns null when a key is blank or nothing matches; when several rows match, only the first
	 * in the returned list is used.
	 */
	@Override
	public LaGeoInfoPojo getGeoInfoPojo(String checkLogId, String geoInfoType) {
		
		if (LbStrUtil.isBlank(checkLogId)) {
			return null;
		}
		if (LbStrUtil.isBlank(geoInfoType)) {
			return null;
		}
		
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();
		
		if (LbStrUtil.isNotBlank(checkLogId)) {
			sql.append(" CHECK_LOG_ID = ? AND ");
			args.add(LbStrUtil.toValidStr(checkLogId));
		}
		if (LbStrUtil.isNotBlank(geoInfoType)) {
			sql.append(" GEO_INFO_TYPE = ? AND ");
			args.add(LbStrUtil.toValidStr(geoInfoType));
		}
		
		String where = null;
		if (LbStrUtil.isNotBlank(sql.toString()) && sql.toString().endsWith("AND ")) {
			where = sql.substring(0, sql.lastIndexOf("AND "));
		}
		
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		//具体的查询条件
		List<LaGeoInfoPojo> result = query(null, where, whereArgs, null, null, null, null);
		
		if (result == null || result.isEmpty()) {
			return null;
		} else {
			return result.get(0);
		}
	}
	
	/**
	 * Both keys must be non-blank; the lookup by that pair decides between add and update.
	 */
	@Override
	public void saveGeoInfoPojo(LaGeoInfoPojo pojo) {
		
		if (pojo == null) {
			return;
		}
		if (LbStrUtil.isBlank(pojo.getCheckLogId()) || LbStrUtil.isBlank(pojo.getGeoInfoType())) {
			return;
		}
		
		LaGeoInfoPojo stored = this.getGeoInfoPojo(pojo.getCheckLogId(), pojo.getGeoInfoType());
		
		// A found row with a blank key field counts as missing, so pojo is added instead of updated.
		if (stored == null || LbStrUtil.isBlank(stored.getCheckLogId()) || LbStrUtil.isBlank(stored.getGeoInfoType())) {
			this.add(pojo);
		} else {
			this.updateGeoInfoPojo(pojo);
		}
	}
}
