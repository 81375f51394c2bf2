package com.project.zz_baselibrary.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * 描述：WEB视图
 */
public interface LbWebViewView extends BL_View {

}
