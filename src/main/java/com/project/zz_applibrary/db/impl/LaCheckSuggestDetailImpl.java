/*
 * Stores LaCheckSuggestDetail rows through the base DAO with an upsert keyed by
 * getSuggestDetailId.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaCheckSuggestDetailDao;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

public class LaCheckSuggestDetailImpl extends BL_BaseDaoImpl<LaCheckSuggestDetail>
	implements LaCheckSuggestDetailDao {

	public LaCheckSuggestDetailImpl(Context ctx) {
		super(new AL_DBHelper(ctx), LaCheckSuggestDetail.class);
	}
	
	/**
	 * Skips a null pojo or an id that is null or not positive; otherwise it queries by the id as a
	 * string.
	 */
	@Override
	public void putPojoInSqlite(LaCheckSuggestDetail pojo) {
		if (null == pojo || null == pojo.getSuggestDetailId() || pojo.getSuggestDetailId() <= 0) {
			return;
		}
		LaCheckSuggestDetail storedPojo = query(pojo.getSuggestDetailId()+"");
		// A stored row with a null or non-positive id counts as absent, so add(pojo, false) runs
		// instead of update.
		if (null == storedPojo || storedPojo.getSuggestDetailId() == null || storedPojo.getSuggestDetailId() <= 0) {
			add(pojo, false);
		} else {
			update(pojo);
		}
	}
}
