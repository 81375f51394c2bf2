/*
 * Stores LaCheckSuggestGroup rows through the base DAO with an upsert keyed by getSuggestId.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaCheckSuggestGroupDao;
import com.project.zz_applibrary.db.entity.LaCheckSuggestGroup;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class LaCheckSuggestGroupImpl extends BL_BaseDaoImpl<LaCheckSuggestGroup>
	implements LaCheckSuggestGroupDao {

	public LaCheckSuggestGroupImpl(Context ctx) {
		super(new AL_DBHelper(ctx), LaCheckSuggestGroup.class);
	}
	
	/**
	 * Skips a null pojo or an id that is null or not positive; otherwise it looks the row up by
	 * the id turned into a string.
	 */
	@Override
	public void putPojoInSqlite(LaCheckSuggestGroup pojo) {
		if (null == pojo || null == pojo.getSuggestId() || pojo.getSuggestId() <= 0) {
			return;
		}
		LaCheckSuggestGroup storedPojo = query(pojo.getSuggestId() + "");
		// A stored row with a null or non-positive id counts as absent, so the pojo is added.
		if (null == storedPojo || null == storedPojo.getSuggestId() || storedPojo.getSuggestId() <= 0) {
			add(pojo, false);
		} else {
			update(pojo);
		}
	}
}
