/*
 * Model contract for file sharing. It covers reading LaFilePmInfoPojo data by business id and file
 * type, deleting sign info, asking whether a batch of reports may be shared, and converting a PDF
 * file to PNG.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePmInfoPojo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface FileShareModel extends IModel {

    Observable<AL_NormalPojoResult<LaFilePmInfoPojo>> getFilePmInfo(String busId, String fileType, Map<String,String> headerMap);
    Observable<AL_NormalPojoResult> deleteSignInfo(Map<String,String> queryMap);
    Observable<AL_NormalPojoResult<Boolean>> isReportAllowShareBatch(String reportIds, Map<String,String> headerMap);
    /**
     * Returns a raw ResponseBody rather than a wrapped result, so the caller reads the converted
     * output itself.
     */
    Observable<ResponseBody> doFilePdfToPng(Map<String,String> headerMap, String pdfFilePath);

}
