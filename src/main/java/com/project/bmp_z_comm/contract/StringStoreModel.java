/*
 * Model contract with a synchronous getter and setter for one stored string.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * <pre>
 *     desc   : 基础存储模型接口
 * </pre>
 */
public interface StringStoreModel extends IModel {

    String getStoredText();

    void saveStoredText(String text);
}
