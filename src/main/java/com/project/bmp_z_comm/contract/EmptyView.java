package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 基础空视图
 * </pre>
 */
public interface EmptyView extends BL_View {
}
