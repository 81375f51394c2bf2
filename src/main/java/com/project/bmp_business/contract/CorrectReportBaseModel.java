/*
 * An empty model contract that adds nothing beyond IModel.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;

public interface CorrectReportBaseModel extends IModel {

}
