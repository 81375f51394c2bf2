/*
 * Stores LaBluePitPojo rows keyed by BLUE_MAC_ADDRESS through the base DAO. saveBluePitPojo
 * upserts: it looks the address up with getBluePitList, then either adds the pojo or has
 * updateBluePitPojo rewrite the matching rows. deleteBluePitPojo removes rows by the same filter.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaBluePitDao;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaBluePitImpl extends BL_BaseDaoImpl<LaBluePitPojo> implements LaBluePitDao {
	
	public LaBluePitImpl(Context context) {
		super(new AL_DBHelper(context), LaBluePitPojo.class);
	}

	/**
	 * Rewrites every row whose BLUE_MAC_ADDRESS equals the given address with pojo's values; a
	 * null pojo or a blank address returns without touching the database.
	 */
	private void updateBluePitPojo(LaBluePitPojo pojo, String blueMacAddress) {
		
		if (pojo == null) {
			return;
		}
		if (LbStrUtil.isBlank(blueMacAddress)) {
			return;
		}
		
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();
		
		sql.append(" BLUE_MAC_ADDRESS = ? ");
		args.add(LbStrUtil.toValidStr(blueMacAddress));
		
		// args always holds exactly one value here, so whereArgs ends up a one-element array
		// matching the single placeholder.
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		update(pojo, sql.toString(), whereArgs);
	}
	
	/**
	 * A blank address returns early, so delete is only ever called with the address filter in
	 * place.
	 */
	@Override
	public void deleteBluePitPojo(String blueMacAddress) {
		
		if (LbStrUtil.isBlank(blueMacAddress)) {
			return;
		}
		
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();
		
		sql.append(" BLUE_MAC_ADDRESS = ? ");
		args.add(LbStrUtil.toValidStr(blueMacAddress));
		
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		delete(sql.toString(), whereArgs);
		
	}
	
	/**
	 * With a non-blank address the query is filtered on BLUE_MAC_ADDRESS; with a blank one the
	 * selection stays an empty string and the argument array stays null.
	 */
	@Override
	public List<LaBluePitPojo> getBluePitList(String blueMacAddress) {
		
		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();
		
		//具体的查询条件
		if (LbStrUtil.isNotBlank(blueMacAddress)) {
			
			sql.append(" BLUE_MAC_ADDRESS = ? ");
			args.add(LbStrUtil.toValidStr(blueMacAddress));
		}
		
		String[] whereArgs = null;
		
		if (args.size() > 0) {
			
			whereArgs = new String[args.size()];
			
			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}
		
		return query(null, sql.toString(), whereArgs, null, null, null, null);
	}
	
	/**
	 * Needs a non-blank address; a null or empty lookup result adds pojo, and any match updates
	 * instead.
	 */
	@Override
	public void saveBluePitPojo(LaBluePitPojo pojo) {
		
		if (pojo == null) {
			return;
		}
		if (LbStrUtil.isBlank(pojo.getBlueMacAddress())) {
			return;
		}
		
		List<LaBluePitPojo> pits = getBluePitList(pojo.getBlueMacAddress());
		
		if (pits == null || pits.isEmpty()) {
			add(pojo);
		} else {
			updateBluePitPojo(pojo, pojo.getBlueMacAddress());
		}
	}

}
