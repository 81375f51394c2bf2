/*
 * Downloads a file and opens it in a viewer, downloads a report and opens it with its template and
 * check log extras, and compresses and uploads a calibration image. The downloads go through
 * CommFileUtil callbacks, while the upload is an RxJava chain that compresses and sends on an io
 * thread and reports on the main thread. Each callback hides the loading indicator before it acts.
 * Upload outcomes reach the view through showDeviceConflict, with "1" for success and "0" for
 * failure.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CalibrationModel;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

@ActivityScope
public class WebBaseViewPresenter extends BasePresenter<CalibrationModel, DeviceConflictView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WebBaseViewPresenter(CalibrationModel model, DeviceConflictView rootView) {
        super(model, rootView);
    }

    /**
     * Opens the downloaded file with the bl_is_share extra set to false.
     */
    private void openFileViewer(LaFilePojo filePojo) {
        mRootView.hideLoading();
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", false);
        CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo, intent);
    }

    /**
     * Uses the two-argument convertStatusCode with the application, unlike the upload error path.
     */
    private void onOpenFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    public void downloadFile(String fileUrl, String fileName, String fileExt) {
        mRootView.showLoading("下载文件中\n请等待...");
        // The local target comes from AL_FileUtil.getDataFile for the given extension; the viewer
        // opens on success, and the error message is shown on failure.
        CommFileUtil.openFile(fileUrl, fileName, AL_FileUtil.getDataFile(fileExt,
                        false), filePojo -> openFileViewer(filePojo),
                error -> onOpenFileError(error));
    }

    private void viewFileWithParams(String templateId, String checkLogId, String isAllowCopy, String busIds,
                                    String busType,
                                    LaFilePojo filePojo) {
        mRootView.hideLoading();
        Intent intent = new Intent();
        intent.putExtra("templateId", templateId);
        intent.putExtra("checkLogId", checkLogId);
        intent.putExtra("isAllowCopy", isAllowCopy);
        // busIds and busType pass through BL_StringUtil.toValidString before they go into the
        // intent, while the other three extras are put in as given.
        intent.putExtra("busIds", BL_StringUtil.toValidString(busIds));
        intent.putExtra("busType", BL_StringUtil.toValidString(busType));
        CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo, intent);
    }

    private void onViewFileError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, error));
    }

    /**
     * Describes the download as a view file with the tenant, business id and business type "3",
     * stored at the public download path for fileName. On success the viewer receives the same
     * fileBusId and "3" as busIds and busType, so the download and the viewer use one id and one
     * type.
     */
    public void downloadViewReport(String tenantId, String fileName, String fileBusId, String templateId,
                                   String checkLogId, String isAllowCopy) {
        mRootView.showLoading();
        LaFilePojo filePojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW).setTenantId(tenantId)
                .setFileBusId(fileBusId).setFileBusType("3")
                .resetNetInfo().resetLocalInfo(AL_FileUtil.getDownPublicFile(mRootView.getBindActivity(),
                        fileName, false));
        CommFileUtil.downViewReportFile(fileName, false, false,
                filePojo, fileData -> viewFileWithParams(templateId, checkLogId, isAllowCopy, fileBusId,
                        "3", fileData),
                error -> onViewFileError(error));
    }

    /**
     * Clears the injected references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void uploadImage(final String calibrationId, final String filePath) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Compression and the request run on the io thread, and only the result callbacks move to
        // the main thread.
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(sourceFile -> uploadCalibration(calibrationId, sourceFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remotePojo -> onUploadSuccess(remotePojo),
                        error -> onUploadError(error));
    }

    /**
     * Rejects an invalid source path, compresses the image synchronously with LaLuBanUtil, and
     * sends the compressed file as one multipart part whose key is built from "file" and the file
     * name. A failed or invalid compression result becomes an error rather than an upload of the
     * original file.
     */
    private ObservableSource<? extends AL_NormalPojoResult> uploadCalibration(String calibrationId, String sourcePath) throws Exception {
        if (!LbFileUtil.isValidFile(sourcePath)) {
            return Observable.error(new Throwable("待上传文件为空"));
        }
        LbResultPojo<String> compressResult = LaLuBanUtil.compressSync(sourcePath);
        if (compressResult != null && compressResult.isSuccess() && LbFileUtil.isValidFile(compressResult.getData())) {
            Map<String, RequestBody> paramsMap = new HashMap<>();
            File sourceFile = new File(compressResult.getData());
            paramsMap.put(CommFileUtil.parseMapKey("file", sourceFile.getName()),
                    CommFileUtil.parseRequestBody(sourceFile));
            return mModel.uploadCalibartion(calibrationId, paramsMap);
        }
        return Observable.error(new Throwable("图片压缩失败"));
    }

    /**
     * With a successful result that carries data, the view gets "1" and that data as JSON.
     * Otherwise it gets "0" with the server message if that is not blank, or "0" with the
     * bl_error_savedata string; for example, an unsuccessful result with message "x" gives "0" and
     * "x".
     */
    private void onUploadSuccess(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result != null && result.isSuccess() && result.getData() != null) {
            mRootView.showDeviceConflict("1",
                    new Gson().toJson(result.getData()));
        } else if (result != null && LbStrUtil.isNotBlank(result.getMsg())) {
            mRootView.showDeviceConflict("0", result.getMsg());
        } else {
            mRootView.showDeviceConflict("0",
                    LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    private void onUploadError(Throwable error) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // Errors from validation, compression or the request all end here as "0" with the
        // converted message.
        mRootView.showDeviceConflict("0", BL_NetErrorMsg.convertStatusCode(error));
    }
}
