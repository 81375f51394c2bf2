package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * <pre>
 *     desc   : 空模型接口
 * </pre>
 */
public interface EmptyModel extends IModel {
}
