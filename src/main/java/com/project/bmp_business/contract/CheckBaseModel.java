/*
 * Marker model interface for check screens; it adds no methods to IModel.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;

public interface CheckBaseModel extends IModel {

}
