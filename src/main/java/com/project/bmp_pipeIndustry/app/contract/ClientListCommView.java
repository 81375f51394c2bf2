package com.project.bmp_pipeIndustry.app.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * The view type the client list component binds: it ends a refresh or load-more of the list.
 */
public interface ClientListCommView extends BL_View {

    void finishLoading(boolean isLoadMore, boolean isFinish);
}
