/*
 * View contract adding one refreshClientArea callback to BL_View.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 基础简单视图
 * </pre>
 */
public interface SimpleView extends BL_View {
    void refreshClientArea();
}
