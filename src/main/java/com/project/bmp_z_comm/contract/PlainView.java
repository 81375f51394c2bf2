package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 纯净的视图接口
 * </pre>
 */
public interface PlainView extends BL_View {
}
