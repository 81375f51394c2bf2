/*
 * Stores LaCheckConsequenceGroup rows through the base DAO with an upsert keyed by
 * getConsequenceId.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaCheckConsequenceGroupDao;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceGroup;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class LaCheckConsequenceGroupImpl extends BL_BaseDaoImpl<LaCheckConsequenceGroup>
	implements LaCheckConsequenceGroupDao {

	public LaCheckConsequenceGroupImpl(Context ctx) {
		super(new AL_DBHelper(ctx), LaCheckConsequenceGroup.class);
	}
	
	/**
	 * Skips a null pojo or an id that is null or not positive; otherwise it looks the row up by
	 * the id turned into a string.
	 */
	@Override
	public void putPojoInSqlite(LaCheckConsequenceGroup pojo) {
		if (null == pojo || null == pojo.getConsequenceId() || pojo.getConsequenceId() <= 0) {
			return;
		}
		LaCheckConsequenceGroup storedPojo = query(pojo.getConsequenceId() + "");
		// A stored row with a null or non-positive id counts as absent, so the pojo is added
		// rather than updated.
		if (null == storedPojo || null == storedPojo.getConsequenceId() || storedPojo.getConsequenceId() <= 0) {
			add(pojo, false);
		} else {
			update(pojo);
		}
	}
}
