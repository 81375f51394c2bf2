package com.project.zz_baselibrary.contract;

import com.jess.arms.mvp.IModel;

/**
 * @description 基础契约类
 */
public interface LbBaseContract extends IModel {

}
