/*
 * Presenter for a PDF view screen that checks whether a report may be shared, deletes a signature
 * and then reopens the file with a re-sign menu, downloads a PNG rendering of a PDF to public
 * storage, opens the page's file, and loads its PM info. Each network call goes through the model,
 * is bound to the view's lifecycle, and delivers its result on the main thread. Most handlers
 * return early when the view has been detached. The injected filePdfPagePojo is state shared
 * across calls: openFile resets its file's local info, loadPmInfo fills in its PM info, and
 * deleteSignInfo reads its ids.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FileShareModel;
import com.project.bmp_z_comm.contract.FileUploadView;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePmInfoPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

@ActivityScope
public class FileViewPdfPresenter extends BasePresenter<FileShareModel, FileUploadView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared by openFile, deleteSignInfo and loadPmInfo. It must already hold a
     * non-null file pojo, which every one of them dereferences without a check.
     */
    @Inject
    FilePdfPagePojo filePdfPagePojo;

    @Inject
    public FileViewPdfPresenter(FileShareModel model, FileUploadView rootView) {
        super(model, rootView);
    }

    /**
     * 检测分享权限
     */
    public void checkShareAllowed(File shareFile, String checkPlanId, boolean shareNetFile, String tenantId) {
        // Uses the tenantId argument rather than the page pojo's tenant. shareFile and
        // shareNetFile are only carried through to the view's uploadFile when sharing is allowed.
        mModel.isReportAllowShareBatch(checkPlanId, CommTenantUtil.initTenantHeaders(tenantId))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojo -> onReportShareCheck(shareFile, shareNetFile, normalPojo), throwable -> onShareError(throwable));
    }

    private void onReportShareCheck(File shareFile, boolean shareNetFile, AL_NormalPojoResult normalPojo) throws Exception {
        if (this.mRootView == null)
            return;
        // Sharing proceeds only when the call succeeded and its data is Boolean true. Any other
        // reply shows the refusal message.
        if (normalPojo != null && normalPojo.isSuccess() && ((Boolean) normalPojo.getData()))
            this.mRootView.uploadFile(shareFile, shareNetFile);
        else
            this.mRootView.showMessage("当前状态,不允许分享报告!");
    }

    private void onShareError(Throwable throwable) throws Exception {
        if (this.mRootView == null)
            return;
        // Shows the throwable's own message when it is not blank, otherwise a generic share-failed
        // message.
        if (throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()))
            this.mRootView.showMessage(throwable.getMessage());
        else
            this.mRootView.showMessage("分享报告失败!");
    }


    /**
     * 删除签名信息,成功后重新打开文件并弹出重签菜单
     */
    public void deleteSignInfo() {
        if (this.mRootView != null)
            this.mRootView.showLoading();
        Map<String, String> params = new HashMap<>();
        // The business type picks the key: type "63" sends checkPlanId, and every other value,
        // including an empty one, sends checkDocId. fileType is always sent as well.
        String fileBusType = LbStrUtil.toValidStr(filePdfPagePojo.getFilePojo().getFileBusType());
        if (LbStrUtil.toValidStr(fileBusType).equals("63"))
            params.put("checkPlanId", LbStrUtil.toValidStr(filePdfPagePojo.getCheckPlanId()));
        else
            params.put("checkDocId", LbStrUtil.toValidStr(filePdfPagePojo.getCheckDocId()));
        params.put("fileType", LbStrUtil.toValidStr(fileBusType));
        // Runs on a new thread rather than the io pool. Success and failure both clear the loading
        // indicator in their handlers.
        mModel.deleteSignInfo(params).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalPojo -> {
                    onSignatureDeleted(normalPojo);
                }, error -> {
                    onFileStatusError(error);
                });
    }

    private void onSignatureDeleted(AL_NormalPojoResult normalPojo) throws Exception {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        if (normalPojo != null && normalPojo.isSuccess()) {
            // Re-fetches the file from the network with progress shown. The re-sign menu is shown
            // right after this call returns.
            openFile(true, true);
            String title = "签名已删除,是否重签";
            List<String> menuList = Arrays.asList("去签名", "分享签名链接", "分享签名二维码");
            // The chosen label is routed to onShareMenuSelected, which matches on these exact
            // strings.
            AL_DialogUtil.showStrMenu(this.mRootView.getBindActivity(), title, menuList, this::onShareMenuSelected);
        } else {
            // Falls back to the generic operation-error resource when there is no reply or its
            // message is blank.
            String errorMsg = normalPojo != null && LbStrUtil.isNotBlank(normalPojo.getMsg()) ? normalPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate);
            this.mRootView.showMessage(errorMsg);
        }
    }

    private void onFileStatusError(Throwable error) throws Exception {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Compares the normalised label against the three menu strings. The labels here must stay
     * identical to those in menuList, and any other value does nothing.
     */
    private void onShareMenuSelected(String name) {
        if (this.mRootView == null)
            return;
        if (LbStrUtil.toValidStr(name).equals("去签名"))
            this.mRootView.onUploadSuccess();
        else if (LbStrUtil.toValidStr(name).equals("分享签名链接"))
            this.mRootView.onUploadStart();
        else if (LbStrUtil.toValidStr(name).equals("分享签名二维码"))
            this.mRootView.resetUpload();
    }

    /**
     * PDF转图片
     */
    public void convertPdfToPng(String tenantId, String fileName, BL_Consumer<File> successCallBack, BL_Consumer<Throwable> errorCallBack) {
        if (this.mRootView != null)
            this.mRootView.showLoading();
        // flatMap sits before observeOn, so writePngFromBody writes the file on the io thread.
        // Only the final Boolean reaches the main thread.
        mModel.doFilePdfToPng(CommTenantUtil.initTenantHeaders(tenantId), fileName).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .flatMap(responseBody -> writePngFromBody(fileName, responseBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isWriteSuccess -> onPngConverted(fileName, errorCallBack, successCallBack, isWriteSuccess), error -> onConvertError(errorCallBack, error));
    }

    /**
     * Streams the response body into a file in public download storage. The file is named from
     * fileName without its type plus ".png", so a name like "a.pdf" gives "a.png". The path is
     * resolved here with flag true, while onPngConverted resolves it with false.
     */
    private ObservableSource<Boolean> writePngFromBody(String fileName, ResponseBody responseBody) throws Exception {
        InputStream inputStream = responseBody.byteStream();
        String downFilePath;
        FileOutputStream outputStream = null;
        try {
            String pngName = AL_FileUtil.getFileNameWithoutType(fileName) + ".png";
            downFilePath = AL_FileUtil.getDownPublicFile(this.mRootView.getBindActivity(), pngName, true);
            outputStream = new FileOutputStream(downFilePath);
            // Copies in 1024-byte chunks until read returns -1, which marks the end of the stream.
            byte[] pdfBytes = new byte[1024];
            int pdfRead;
            while ((pdfRead = inputStream.read(pdfBytes)) != -1)
                outputStream.write(pdfBytes, 0, pdfRead);
            inputStream.close();
            outputStream.close();
            return Observable.just(true);
        } catch (Exception e) {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            return Observable.error(new Throwable(LbStrUtil.getResStr(R.string.bl_error_analysis)));
        }
    }

    /**
     * Skips null and swallows close failures, so cleanup cannot throw over the error being
     * returned.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the PNG path and checks that the file exists before handing it to successCallBack.
     * Both callbacks are optional and skipped when null.
     */
    private void onPngConverted(String fileName, BL_Consumer<Throwable> errorCallBack, BL_Consumer<File> successCallBack, Boolean isWriteSuccess) throws Exception {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        if (isWriteSuccess) {
            String pngName = AL_FileUtil.getFileNameWithoutType(fileName) + ".png";
            String downFilePath = AL_FileUtil.getDownPublicFile(this.mRootView.getBindActivity(), pngName, false);
            File downFile = new File(downFilePath);
            if (!downFile.exists()) {
                if (errorCallBack != null)
                    errorCallBack.onAccept(new Throwable("转换失败,文件不存在!"));
            } else {
                if (successCallBack != null)
                    successCallBack.onAccept(downFile);
            }
        } else {
            if (errorCallBack != null)
                errorCallBack.onAccept(new Throwable("转换失败,转换异常!"));
        }
    }

    /**
     * Passes the raw error through unchanged, unlike the write failure, which is already replaced
     * by a resource message.
     */
    private void onConvertError(BL_Consumer<Throwable> errorCallBack, Throwable error) throws Exception {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        if (errorCallBack != null)
            errorCallBack.onAccept(error);
    }

    /**
     * getNetFile and showProgress are passed straight to CommFileUtil.openFile. deleteSignInfo
     * calls this with both set to true.
     */
    public void openFile(boolean getNetFile, boolean showProgress) {
        // A blank download URL stops here, before the loading indicator is shown, so no
        // hideLoading is needed.
        if (LbStrUtil.isBlank(filePdfPagePojo.getFilePojo().getFileDownUrl())) {
            if (this.mRootView != null)
                this.mRootView.showMessage("无效的链接地址");
            return;
        }
        // Points the file's local info at the data-file location for its name before opening, so
        // the file is opened or saved there.
        filePdfPagePojo.getFilePojo().resetLocalInfo(AL_FileUtil.getDataFile(filePdfPagePojo.getFilePojo().getFileName(), false));

        if (this.mRootView != null)
            this.mRootView.showLoading();
        CommFileUtil.openFile(filePdfPagePojo.getFilePojo(), getNetFile, showProgress,
                this::onOpenFileResult, this::onOpenFileError);
    }

    private void onOpenFileResult(LaFilePojo filePojo) {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        // Success also requires the local file to be valid. A returned pojo without a valid local
        // copy shows the get-data error.
        if (filePojo != null && filePojo.isFileLocalValid())
            this.mRootView.hideUploadDialog();
        else
            this.mRootView.showMessage(R.string.bl_error_getdata);
    }

    private void onOpenFileError(Throwable throwable) {
        if (this.mRootView == null)
            return;
        this.mRootView.hideLoading();
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Shows no loading indicator, and errors are ignored silently, so a failure leaves the PM info
     * unchanged.
     */
    public void loadPmInfo() {
        mModel.getFilePmInfo(LbStrUtil.toValidStr(filePdfPagePojo.getFilePojo().getFileBusId()), LbStrUtil.toValidStr(filePdfPagePojo.getFilePojo().getFileBusType()), CommTenantUtil.initTenantHeaders(filePdfPagePojo.getTenantId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojoResult -> onPmInfoLoaded(pojoResult), error -> {
                });
    }

    private void onPmInfoLoaded(AL_NormalPojoResult pojoResult) throws Exception {
        // Stores the PM info only when the reply succeeded with non-null data. The data must be a
        // LaFilePmInfoPojo, and the page pojo is updated even if the view is gone.
        if (pojoResult != null && pojoResult.isSuccess() && pojoResult.getData() != null) {
            this.filePdfPagePojo.initPmInfo((LaFilePmInfoPojo) pojoResult.getData());
            if (this.mRootView != null)
                this.mRootView.hideUploadDialog();
        }
    }

    /**
     * Drops the injected references after the base teardown. filePdfPagePojo is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
