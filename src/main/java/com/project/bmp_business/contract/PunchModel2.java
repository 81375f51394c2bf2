/*
 * Declares a read of punch records over a date range and a save from a serialized RequestBody.
 * startDate and endDate are both Strings, so keep them in declared order.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PunchModel2 extends IModel {
    Observable<AL_NormalPojoResult<List<AL_PunchPojo>>> getPunchListData(String startDate, String endDate);

    Observable<AL_NormalPojoResult<String>> savePunchData(RequestBody requestBody);
}
