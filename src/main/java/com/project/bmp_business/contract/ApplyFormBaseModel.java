/*
 * Marker model interface for apply-form screens; it adds no methods to IModel.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;

public interface ApplyFormBaseModel extends IModel {

}
