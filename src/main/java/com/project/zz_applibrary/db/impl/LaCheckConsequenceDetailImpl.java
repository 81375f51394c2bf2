/*
 * Stores LaCheckConsequenceDetail rows through the base DAO with an upsert keyed by
 * getConsequenceDetailId.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaCheckConsequenceDetailDao;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class LaCheckConsequenceDetailImpl extends BL_BaseDaoImpl<LaCheckConsequenceDetail>
	implements LaCheckConsequenceDetailDao {

	public LaCheckConsequenceDetailImpl(Context ctx) {
		super(new AL_DBHelper(ctx), LaCheckConsequenceDetail.class);
	}
	
	/**
	 * Skips a null pojo or an id that is null or not positive; otherwise it queries by the id as a
	 * string, so 42 becomes "42".
	 */
	@Override
	public void putPojoInSqlite(LaCheckConsequenceDetail pojo) {
		if (null == pojo || null == pojo.getConsequenceDetailId() || pojo.getConsequenceDetailId() <= 0) {
			return;
		}
		LaCheckConsequenceDetail storedPojo = query(pojo.getConsequenceDetailId()+"");
		// A stored row with a null or non-positive id counts as absent, so add(pojo, false) runs
		// instead of update.
		if (null == storedPojo || storedPojo.getConsequenceDetailId() == null || storedPojo.getConsequenceDetailId() <= 0) {
			add(pojo, false);
		} else {
			update(pojo);
		}
	}
}
