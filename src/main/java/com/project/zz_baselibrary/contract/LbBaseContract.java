package com.project.zz_baselibrary.contract;

import com.jess.arms.mvp.a_2;

/**
 * @description 基础契约类
 */
public interface LbBaseContract extends a_2 {

}
