/*
 * Stores LaFileUniquePojo rows keyed by the pair BUS_ID and BUS_TYPE through the base DAO.
 * saveFileUniquePojo validates both keys and checks for existing rows with getFileUniqueList. It
 * then adds the pojo or has updateFileUniquePojo rewrite the rows matching the pair.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaFileUniqueDao;
import com.project.zz_applibrary.db.entity.LaFileUniquePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class LaFileUniqueImpl extends BL_BaseDaoImpl<LaFileUniquePojo> implements LaFileUniqueDao {

	public LaFileUniqueImpl(Context context) {
		super(new AL_DBHelper(context), LaFileUniquePojo.class);
	}

	/**
	 * Rewrites all rows matching both busId and busType; a null pojo or either key failing
	 * isValidString returns with no update.
	 */
	private void updateFileUniquePojo(LaFileUniquePojo pojo, String busId, String busType) {

		if (pojo == null) {
			return;
		}
		if (!BL_StringUtil.isValidString(busId)) {
			return;
		}

		if (!BL_StringUtil.isValidString(busType)) {
			return;
		}

		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();

		sql.append(" BUS_ID = ? AND BUS_TYPE = ? ");
		args.add(BL_StringUtil.toValidString(busId));
		args.add(BL_StringUtil.toValidString(busType));

		String[] whereArgs = null;

		// Two values were always added above, so whereArgs always has two entries, in the same
		// order as the placeholders.
		if (args.size() > 0) {

			whereArgs = new String[args.size()];

			for (int i = 0; i < args.size(); i++) {
				whereArgs[i] = args.get(i);
			}
		}

		update(pojo, sql.toString(), whereArgs);
	}

	/**
	 * Unlike save, this does no validation: both placeholders are always bound, each value first
	 * passed through toValidString.
	 */
	@Override
	public List<LaFileUniquePojo> getFileUniqueList(String busId, String busType) {

		StringBuilder sql = new StringBuilder("");
		List<String> args = new ArrayList<String>();

		sql.append(" BUS_ID = ? AND BUS_TYPE = ? ");
		args.add(BL_StringUtil.toValidString(busId));
		args.add(BL_StringUtil.toValidString(busType));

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
	 * A null pojo or either key failing isValidString is ignored before the lookup below.
	 */
	@Override
	public void saveFileUniquePojo(LaFileUniquePojo pojo) {

		if (pojo == null) {
			return;
		}
		if (!BL_StringUtil.isValidString(pojo.getBusId())) {
			return;
		}

		if (!BL_StringUtil.isValidString(pojo.getBusType())) {
			return;
		}

		// 查找数据库，如果存在就更新，不存在就添加
		List<LaFileUniquePojo> files = getFileUniqueList(pojo.getBusId(), pojo.getBusType());

		// A null or empty result leads to add; one or more matches leads to an update of every row
		// with that pair.
		if (files == null || files.size() <= 0) {
			add(pojo);
		} else {
			updateFileUniquePojo(pojo, pojo.getBusId(), pojo.getBusType());
		}
	}

}
