package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * <pre>
 *     desc   : 纯净的模型接口
 * </pre>
 */
public interface PlainModel extends IModel {
}
