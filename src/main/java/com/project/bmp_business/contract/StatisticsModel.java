/*
 * A model contract for statistics. It gives ranking pages and trend charts for two areas, check
 * and market.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_TrendChartBean;
import com.project.zz_applibrary.pojo.AL_RankPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StatisticsModel extends IModel {
    /**
     * A ranking query takes two maps, the index filters and the paging, so a page turn can reuse
     * the same filters.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> getCheckIndexRanking(
            Map<String, String> indexParams, Map<String, String> pageParams
    );

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> getMarketIndexRanking(
            Map<String, String> indexParams, Map<String, String> pageParams
    );

    /**
     * A trend query takes the endpoint path as apiUrl beside its search map. One method can
     * therefore serve several chart sources.
     */
    Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>> getCheckTrendChart(
            Map<String, String> searchParams, String apiUrl
    );

    Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>> getMarketTrendChart(
            Map<String, String> searchParams, String apiUrl
    );
}
