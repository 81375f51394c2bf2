/*
 * Runs a screen that shows a PDF attachment for a check back-up record. It downloads, refreshes
 * and opens the attachment by its business type, and it submits, updates, deletes or queries the
 * confirmation record behind the attachment through the injected model. Each model call runs on a
 * new thread and is bound to the view's lifecycle. Its result is handled on the main thread by a
 * private handler, which hides the loading state, updates the shared pagePojo and the local
 * back-up store, then tells the view what to redraw or where to go. Save errors that ask for an
 * isReGenMemo choice open a dialog and resend the same save with that choice.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckBackUpModel;
import com.project.bmp_z_comm.contract.CheckBackUpView;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.network.bean.AL_CheckBackUpSaveResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class FileViewPdfGybPresenter extends BasePresenter<CheckBackUpModel, CheckBackUpView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared with the view: the current attachment (getFilePojo), the confirmation
     * record (GybSurePojo), whether the confirmation query succeeded, and the Gzs back-up link
     * list. The handlers below change it, and the view reads it again after refreshFileView or
     * refreshMenuAndButtons.
     */
    @Inject
    FilePdfGybPagePojo pagePojo;

    /**
     * Only canRefresh starts as true. The view reads and writes these flags through the accessors
     * below; inside this class only needsReload and saveSucceeded are ever assigned.
     */
    private boolean canRefresh = true;
    private boolean canOpen = false;
    private boolean canDownload = false;
    /**
     * Set to false by onStartReformResult when the reform call succeeds without a TRUE data value.
     */
    private boolean needsReload = false;
    /**
     * Set to true by every successful save, update, delete and start-reform path. Nothing in this
     * class sets it back to false.
     */
    private boolean saveSucceeded = false;
    private boolean dataChanged = false;

    @Inject
    public FileViewPdfGybPresenter(CheckBackUpModel model, CheckBackUpView rootView) {
        super(model, rootView);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    public void setSaveSucceeded(boolean saveSucceeded) {
        this.saveSucceeded = saveSucceeded;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public boolean getCanRefresh() {
        return canRefresh;
    }

    public boolean getCanOpen() {
        return canOpen;
    }

    public boolean getCanDownload() {
        return canDownload;
    }

    public boolean getNeedsReload() {
        return needsReload;
    }

    public boolean getSaveSucceeded() {
        return saveSucceeded;
    }

    public boolean getDataChanged() {
        return dataChanged;
    }

    /**
     * 按附件业务类型刷新文件
     */
    public void refreshFile(boolean flag, boolean delCache) {
        // A missing attachment or a blank business type stops here with a message. The two boolean
        // arguments are passed unchanged to whichever type-specific refresh is chosen.
        if (pagePojo.getFilePojo() == null || LbStrUtil.isBlank(pagePojo.getFilePojo().getFileBusType())) {
            if (mRootView != null) {
                mRootView.showMessage("刷新失败,未知的附件类型");
            }
        } else {
            // Checks run in this order: Bwl, then Gzs, then Yjtzs. A type that matches none of
            // them does nothing, with no loading state and no message.
            if (isBwlFile()) {
                refreshBwlFile(flag, delCache);
            } else if (isGzsFile()) {
                refreshGzsFile(flag, delCache);
            } else if (CommGybUtil.isBusTypeYjtzs(pagePojo.getFilePojo().getFileBusType())) {
                refreshYjtzsFile(flag, delCache);
            }
        }
    }

    /**
     * 刷新 备忘录文件
     */
    public void refreshBwlFile(boolean flag, boolean delCache) {
        // Unlike refreshFile, this does not check getFilePojo for null, so callers must make sure
        // an attachment is set.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        String fileName = pagePojo.getFilePojo().getFileName();
        // On success the downloaded LaFilePojo goes to onRefreshBwlFile. Any error goes to
        // onRefreshBwlError. Both hide the loading shown above.
        CommFileUtil.downViewBwlFile(fileName, flag, delCache, pagePojo.getFilePojo(),
                pojo -> onRefreshBwlFile(pojo), throwable -> onRefreshBwlError(throwable));
    }

    /**
     * 刷新 Gzs 附件
     */
    public void refreshGzsFile(boolean refresh, boolean force) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Same pattern as the Bwl refresh, with its own success and error handlers. It also
        // expects a non-null attachment.
        CommFileUtil.downViewGzsFile(pagePojo.getFilePojo().getFileName(), refresh, force,
                pagePojo.getFilePojo(), pojo -> onRefreshGzsFile(pojo), e -> onRefreshGzsError(e));
    }

    /**
     * 刷新 Yjtzs 附件
     */
    public void refreshYjtzsFile(boolean refresh, boolean force) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Same pattern for the Yjtzs type. The result goes to onRefreshYjtzsFile and errors go to
        // onRefreshYjtzsError.
        CommFileUtil.downViewYjtzsFile(pagePojo.getFilePojo().getFileName(), refresh, force,
                pagePojo.getFilePojo(), pojo -> onRefreshYjtzsFile(pojo), e -> onRefreshYjtzsError(e));
    }

    /**
     * 打开当前附件
     */
    public void openFile(boolean isOpen) {
        String fileUrl = pagePojo.getFilePojo().getFileDownUrl();
        // A blank download URL returns before showLoading, so no hideLoading is needed on this
        // path.
        if (LbStrUtil.isBlank(fileUrl)) {
            if (mRootView != null) {
                mRootView.showMessage("无效的链接地址");
            }
            return;
        }
        // Points the attachment's local info at the file that AL_FileUtil.getDataFile returns for
        // its name, before CommFileUtil.openFile uses it.
        pagePojo.getFilePojo().resetLocalInfo(AL_FileUtil.getDataFile(pagePojo.getFilePojo().getFileName(), false));
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // isOpen is passed through unchanged. onOpenFileResult then accepts the result only if the
        // local file is valid.
        CommFileUtil.openFile(pagePojo.getFilePojo(), isOpen, true, resultPojo -> onOpenFileResult(resultPojo),
                throwable -> onOpenFileError(throwable));
    }

    /**
     * 是否是备忘录附件类型
     *
     * @return
     */
    public boolean isBwlFile() {
        // Returns false when pagePojo or the attachment is null or the type is blank; otherwise
        // CommGybUtil decides.
        if (pagePojo != null && pagePojo.getFilePojo() != null) {
            return LbStrUtil.isBlank(pagePojo.getFilePojo().getFileBusType()) ? false : CommGybUtil.isBusTypeBwl(pagePojo.getFilePojo().getFileBusType());
        } else {
            return false;
        }
    }

    /**
     * 是否是 Gzs 附件类型
     *
     * @return
     */
    public boolean isGzsFile() {
        // Same guards as isBwlFile; the answer then comes from CommGybUtil.isBusTypeGzs.
        if (pagePojo != null && pagePojo.getFilePojo() != null) {
            return LbStrUtil.isBlank(pagePojo.getFilePojo().getFileBusType()) ? false : CommGybUtil.isBusTypeGzs(pagePojo.getFilePojo().getFileBusType());
        } else {
            return false;
        }
    }

    /**
     * 是否已有确认信息
     *
     * @return
     */
    public boolean hasGybSure() {
        // A confirmation record with a blank id counts as having none. For example, a record kept
        // after a query that returned an empty id gives false.
        if (pagePojo != null && pagePojo.getGybSurePojo() != null) {
            return LbStrUtil.isNotBlank(pagePojo.getGybSurePojo().getId());
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The injected helpers are dropped after the base class cleanup. pagePojo is left as it
        // is.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 开始整改
     */
    public void startReform(String checkDocId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The result goes to onStartReformResult on the main thread. The lifecycle binding ends
        // the call when the view's lifecycle ends.
        mModel.startReform(checkDocId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStartReformResult(result), throwable -> onStartReformError(throwable));
    }

    /**
     * 查询确认信息
     *
     * @param busId
     */
    public void getCheckBackUpInfo2(String busId){
        // No loading indicator is shown here. onAskStart runs when the call is subscribed and
        // marks the query as not yet successful, so the view reads false until a result arrives.
        mModel.getCheckBackUpInfo(busId)
                .subscribeOn(Schedulers.newThread()).doOnSubscribe(this::onAskStart)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckBackUpInfoLoaded(result), t -> onCheckBackUpInfoError(t));
    }

    /**
     * 查询 Gzs 备份链接
     *
     * @param busId
     */
    public void fetchLinkUrl2(String busId) {
        // Like getCheckBackUpInfo2, both outcomes end in refreshMenuAndButtons.
        mModel.getCheckBackUpPdf(busId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLinkUrlLoaded(result), t -> onLinkUrlError(t));
    }

    /**
     * 下载并打开链接对应的文件
     *
     * @param fileName
     * @param fileUrl
     */
    public void openUrl2(String fileName, String fileUrl) {
        // Same blank-URL guard as openFile. It returns before any loading is shown.
        if (LbStrUtil.isBlank(fileUrl)) {
            if (mRootView != null) {
                mRootView.showMessage("无效的链接地址");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Downloads by name and URL without touching pagePojo. On success onOpenLocalFile gives
        // the local path to loadPdfFile.
        CommFileUtil.openFile(fileName, fileUrl, pojo -> onOpenLocalFile(pojo), e -> onOpenUrlError(e));
    }

    /**
     * @param checkDocId
     * @param busType
     */
    public void deleteSignInfo(String checkDocId, String busType) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The request body has two keys. The busType argument is sent under the key fileType.
        Map<String, String> map = new HashMap<>();
        map.put("checkDocId", checkDocId);
        map.put("fileType", busType);
        mModel.deleteSignInfo(map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteSignResult(result), t -> onDeleteSignError(t));
    }

    /**
     * @param fileDocId
     * @param busType
     * @param isReGenMemo true:重新生成备忘录  false:不生成备忘录 null:不传参
     */
    public void saveSignInfoAndStartReform(String fileDocId, String busType, Boolean isReGenMemo) {
        // Sends the save together with the start of reform. Results go to onSaveCheckBackUpResult
        // and errors go to handleSaveInfoError.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // A null isReGenMemo leaves the key out, TRUE sends "1" and FALSE sends "0". For example,
        // a first call with null sends an empty map; if the server then asks for isReGenMemo, the
        // dialog resends with an explicit value.
        if (isReGenMemo != null) {
            map.put("isReGenMemo", isReGenMemo ? "1" : "0");
        }
        mModel.saveCheckBackUpInfoAndStartReform(fileDocId, busType, map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onSaveCheckBackUpResult(fileDocId, pojo),
                        t -> handleSaveInfoError(fileDocId, busType, t));
    }

    /**
     * Same parameter handling as saveSignInfoAndStartReform, but it only submits. Errors go to
     * handleSaveError, whose dialog retries through this method.
     */
    public void saveSignInfo(String fileDocId, String busType, Boolean isReGenMemo) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        if (isReGenMemo != null) {
            map.put("isReGenMemo", isReGenMemo ? "1" : "0");
        }
        // The result goes to onSaveSignResult, which refreshes the attachment after a successful
        // save.
        mModel.submitCheckBackUp(fileDocId, busType,map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onSaveSignResult(fileDocId, pojo),
                        throwable -> handleSaveError(fileDocId, busType, throwable));
    }

    /**
     * Deletes the back-up and then submits it again. chainBackUpSave turns a failed delete into an
     * error, so either step's failure reaches onUpdateError.
     */
    public void updateBackUp(String fileDocId, String busType) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The resubmit inside chainBackUpSave always sends an empty map. Its errors go to
        // onUpdateError, not to the isReGenMemo dialog.
        mModel.deleteCheckBackUp(fileDocId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> chainBackUpSave(fileDocId, busType, pojo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onUpdateCheckBackUpResult(fileDocId, pojo), t -> onUpdateError(t));
    }

    /**
     * On success onDeleteBackUpResult clears the local record and closes the screen.
     */
    public void deleteBackUp(String checkDocId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.deleteCheckBackUp(checkDocId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onDeleteBackUpResult(checkDocId, pojo),
                        t -> onDeleteBackUpError(t));
    }

    /**
     * On success onScBwlFetched shows a toast and reopens the current attachment through
     * openFile(false).
     */
    public void fetchScBwl(String busId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.fetchScBwl(busId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onScBwlFetched(pojo), t -> onScBwlError(t));
    }

    /**
     * If the view is already gone it returns without hiding anything.
     */
    private void handleSaveError(String fileDocId, String busType, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // toValidStr below protects the contains check and the message from a null conversion
        // result.
        String errorMessage = BL_NetErrorMsg.convertStatusCode(throwable);
        // 服务端要求明确是否重新生成备忘录时,让用户选择后重试
        if (LbStrUtil.toValidStr(errorMessage).contains("请传入isReGenMemo")) {
            // The first button resends through saveSignInfo with FALSE, the second with TRUE, and
            // the third makes no call.
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "是否触发重新生成备忘录", "不生成",
                    obj -> confirmNoRegen(fileDocId, busType, obj), "重新生成",
                    obj -> confirmRegen(fileDocId, busType, obj), "取消", obj -> Functions.emptyConsumer());
        } else {
            // Any other error is shown as converted text.
            mRootView.showMessage(LbStrUtil.toValidStr(errorMessage));
        }
    }

    /**
     * Handles the menu that onDeleteSignResult shows. A label matches only if it equals one of the
     * three strings in that list exactly; any other label does nothing.
     */
    private void onSignMenuSelected(String msg) {
        if (mRootView == null) {
            return;
        } else if (LbStrUtil.toValidStr(msg).equals("去签名")) {
            mRootView.gotoSign();
        } else if (LbStrUtil.toValidStr(msg).equals("分享签名链接")) {
            mRootView.shareSignUrl();
        } else if (LbStrUtil.toValidStr(msg).equals("分享签名二维码")) {
            mRootView.shareSignQrCode();
        }
    }

    /**
     * Handles the result of saveSignInfoAndStartReform.
     */
    private void onSaveCheckBackUpResult(
            String fileDocId,
            AL_NormalPojoResult<AL_CheckBackUpSaveResult> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            setSaveSucceeded(true);
            AL_DialogUtil.showToast(LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : "确认成功");
            // The task-list refresh event is posted on every success, before the data check, so it
            // fires even when no data comes back.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // Nothing past this point runs unless the response carries data. If isStartReform is
            // set, the view moves on. Otherwise the local copy and the page state are replaced
            // with the returned record, or the view closes when no record came back.
            if (resPojo.getData() != null) {
                if (resPojo.getData().isStartReform()) {
                    mRootView.gotoReformTask();
                } else if (resPojo.getData().getCheckBackUp() != null) {
                    // The local copy stored under fileDocId is deleted before the returned record
                    // is saved, so it is replaced, not duplicated.
                    AL_CheckBackUpUtil.getInstance().deleteCbuPojo(fileDocId);
                    AL_CheckBackUpUtil.getInstance().saveCbuPojo(resPojo.getData().getCheckBackUp(), Boolean.TRUE);
                    pagePojo.setGybSurePojo(resPojo.getData().getCheckBackUp());
                    // The attachment is reloaded with delCache true, so it reflects the newly
                    // stored record.
                    refreshFile(false, true);
                } else {
                    mRootView.killMyself();
                }
            }
        } else {
            // Uses the server message when there is one; otherwise the generic save-failure text.
            mRootView.showMessage(resPojo != null && LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Handles the result of deleteSignInfo.
     */
    private void onDeleteSignResult(AL_NormalPojoResult resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            // The attachment is reloaded with both flags true before the re-sign menu opens. The
            // menu choice is handled by onSignMenuSelected.
            refreshFile(true, true);
            AL_DialogUtil.showStrMenu(mRootView.getBindActivity(), "签名已删除,是否重签",
                    Arrays.asList("去签名", "分享签名链接", "分享签名二维码"),
                    msg -> onSignMenuSelected(msg));
        } else {
            mRootView.showMessage(resPojo != null && LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onStartReformResult(AL_NormalPojoResult<Boolean> resultPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resultPojo != null && resultPojo.isSuccess()) {
            // Posted before the data branch, so the task list refreshes whether or not the view
            // moves on to the reform task.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            // A null data value counts the same as false: the save is marked done and the file view is
            // refreshed. Only TRUE moves on to the reform task (gotoReformTask).
            if (resultPojo.getData() == null || !resultPojo.getData()) {
                setSaveSucceeded(true);
                setNeedsReload(false);
                AL_DialogUtil.showToast(LbStrUtil.isNotBlank(resultPojo.getMsg()) ? resultPojo.getMsg() : "操作成功");
                mRootView.refreshFileView();
            } else {
                mRootView.gotoReformTask();
            }
        } else {
            mRootView.showMessage(resultPojo != null && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Unlike onSaveCheckBackUpResult, this posts no event and has no reform branch. It refreshes
     * the attachment on every success, even when no record comes back.
     */
    private void onSaveSignResult(
            String fileDocId,
            AL_NormalPojoResult<AL_CheckBackUpSaveResult> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            setSaveSucceeded(true);
            AL_DialogUtil.showToast(LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : "确认成功");
            // A returned record replaces the local copy and the page's record. Without one, the
            // earlier record stays in place.
            if (resPojo.getData() != null && resPojo.getData().getCheckBackUp() != null) {
                AL_CheckBackUpUtil.getInstance().deleteCbuPojo(fileDocId);
                AL_CheckBackUpUtil.getInstance().saveCbuPojo(resPojo.getData().getCheckBackUp(), Boolean.TRUE);
                pagePojo.setGybSurePojo(resPojo.getData().getCheckBackUp());
            }
            refreshFile(false, true);
        } else {
            mRootView.showMessage(resPojo != null && LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Same flow as onSaveSignResult but for updateBackUp, with a different default toast.
     */
    private void onUpdateCheckBackUpResult(
            String fileDocId,
            AL_NormalPojoResult<AL_CheckBackUpSaveResult> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            setSaveSucceeded(true);
            AL_DialogUtil.showToast(LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : "更新成功");
            if (resPojo.getData() != null && resPojo.getData().getCheckBackUp() != null) {
                AL_CheckBackUpUtil.getInstance().deleteCbuPojo(fileDocId);
                AL_CheckBackUpUtil.getInstance().saveCbuPojo(resPojo.getData().getCheckBackUp(), Boolean.TRUE);
                pagePojo.setGybSurePojo(resPojo.getData().getCheckBackUp());
            }
            refreshFile(false, true);
        } else {
            mRootView.showMessage(resPojo != null && LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Handles deleteBackUp. Its first argument is the checkDocId that was passed there.
     */
    private void onDeleteBackUpResult(String fileDocId,
                                      AL_NormalPojoResult<String> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            setSaveSucceeded(true);
            // Local data is cleared and the list event is posted before the screen closes, so the
            // previous screen can reload.
            AL_CheckBackUpUtil.getInstance().clearCheckBackUpInfo(fileDocId);
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            AL_DialogUtil.showToast(LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : "删除成功");
            mRootView.killMyself();
            // The transition runs on the activity that was just told to finish.
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(resPojo != null && LbStrUtil.isNotBlank(resPojo.getMsg()) ?
                    resPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Uses BL_StringUtil rather than LbStrUtil for the message checks.
     */
    private void onScBwlFetched(AL_NormalPojoResult resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resPojo != null && resPojo.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            // After a successful fetch the attachment is opened again with isOpen false. That call
            // shows its own loading state.
            openFile(false);
        } else if (resPojo != null && BL_StringUtil.isValidString(resPojo.getMsg())) {
            mRootView.showMessage(resPojo.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    private void onRefreshBwlFile(LaFilePojo resultPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resultPojo != null) {
            // The result is passed to the page's existing attachment object through init; the
            // object is not replaced, so pagePojo still points to it.
            pagePojo.getFilePojo().init(resultPojo);
            mRootView.refreshFileView();
        } else {
            mRootView.showMessage("刷新失败");
        }
    }

    private void onRefreshGzsFile(LaFilePojo resultPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resultPojo != null) {
            // Same handling as onRefreshBwlFile.
            pagePojo.getFilePojo().init(resultPojo);
            mRootView.refreshFileView();
        } else {
            mRootView.showMessage("刷新失败");
        }
    }

    private void onRefreshYjtzsFile(LaFilePojo resultPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resultPojo != null) {
            // Same handling as onRefreshBwlFile.
            pagePojo.getFilePojo().init(resultPojo);
            mRootView.refreshFileView();
        } else {
            mRootView.showMessage("刷新失败");
        }
    }

    private void onOpenFileResult(LaFilePojo resultPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // A non-null result is not enough; the local file must also be valid before the file view is
        // refreshed.
        if (resultPojo != null && resultPojo.isFileLocalValid()) {
            mRootView.refreshFileView();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * Handles the download started by openUrl2.
     */
    private void onOpenLocalFile(LaFilePojo resultPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (resultPojo != null && resultPojo.isFileLocalValid()) {
            // The path goes straight to the view; pagePojo is not changed.
            mRootView.loadPdfFile(resultPojo.getFileLocalPath());
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * No hideLoading here, because getCheckBackUpInfo2 shows no loading.
     */
    private void onCheckBackUpInfoLoaded(AL_NormalPojoResult<AL_CheckBackUpPojo> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        // The record is replaced even after a failed response. Null data clears it, so hasGybSure
        // turns false.
        pagePojo.setGybSurePojo(resPojo != null && resPojo.getData() != null ? resPojo.getData() : null);
        // This flag follows isSuccess alone. A success with null data gives a null record and the
        // flag true.
        pagePojo.setGybSureInfoHasAskSuccess(resPojo != null && resPojo.isSuccess());
        mRootView.refreshMenuAndButtons();
    }

    private void onLinkUrlLoaded(AL_NormalPojoResult<String> resPojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        // The list is cleared first, so it holds at most one URL after this call.
        pagePojo.getGzsBackUpLinkUrlList().clear();
        // For example, base URL B and data "x.pdf" give B + "/" + "x.pdf", since File.separator is
        // "/" on Android. A failed response or blank data gives "" and the list stays empty.
        String fileLinkUrl = resPojo != null && resPojo.isSuccess()
                && LbStrUtil.isNotBlank(resPojo.getData()) ?
                LaConfig.getBaseUrl() + File.separator + resPojo.getData() : "";
        if (LbStrUtil.isNotBlank(fileLinkUrl)) {
            pagePojo.getGzsBackUpLinkUrlList().add(fileLinkUrl);
        }
        mRootView.refreshMenuAndButtons();
    }

    /**
     * This and the error handlers below hide the loading state and show the converted error. They
     * do nothing once the view is gone.
     */
    private void onDeleteSignError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onStartReformError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onDeleteBackUpError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onScBwlError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onRefreshBwlError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onRefreshGzsError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onRefreshYjtzsError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onOpenFileError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onOpenUrlError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Shows no message. It clears the list so no link from an earlier query remains, then redraws
     * the menus.
     */
    private void onLinkUrlError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        pagePojo.getGzsBackUpLinkUrlList().clear();
        mRootView.refreshMenuAndButtons();
    }

    /**
     * The dialog item is ignored; only the chosen button decides the flag.
     */
    private void confirmNoRegen(String fileDocId, String busType, Object item) {
        saveSignInfo(fileDocId, busType, Boolean.FALSE);
    }

    private void confirmRegen(String fileDocId, String busType, Object item) {
        saveSignInfo(fileDocId, busType, Boolean.TRUE);
    }

    /**
     * Retries used by handleSaveInfoError. They go through saveSignInfoAndStartReform, not
     * saveSignInfo.
     */
    private void retrySaveNoRegen(String fileDocId, String busType, Object item) {
        saveSignInfoAndStartReform(fileDocId, busType, Boolean.FALSE);
    }

    private void retrySaveRegen(String fileDocId, String busType, Object item) {
        saveSignInfoAndStartReform(fileDocId, busType, Boolean.TRUE);
    }

    /**
     * Same as handleSaveError, but its dialog retries through saveSignInfoAndStartReform, so a
     * resend also starts reform.
     */
    private void handleSaveInfoError(String fileDocId, String busType, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String errorMessage = BL_NetErrorMsg.convertStatusCode(throwable);
        // 服务端要求明确是否重新生成备忘录时,让用户选择后重试
        if (LbStrUtil.toValidStr(errorMessage).contains("请传入isReGenMemo")) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "是否触发重新生成备忘录", "不生成",
                    obj -> retrySaveNoRegen(fileDocId, busType, obj), "重新生成",
                    obj -> retrySaveRegen(fileDocId, busType, obj), "取消", obj -> Functions.emptyConsumer());
        } else {
            mRootView.showMessage(LbStrUtil.toValidStr(errorMessage));
        }
    }

    /**
     * Runs when getCheckBackUpInfo2 subscribes.
     */
    private void onAskStart(Disposable disposable) throws Exception {
        pagePojo.setGybSureInfoHasAskSuccess(false);
    }

    /**
     * Unlike the success path, this leaves the current confirmation record untouched and only
     * clears the success flag.
     */
    private void onCheckBackUpInfoError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        pagePojo.setGybSureInfoHasAskSuccess(false);
        mRootView.refreshMenuAndButtons();
    }

    // 删除成功后重新提交,否则以错误结束
    private ObservableSource<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> chainBackUpSave(
            String fileDocId,
            String busType,
            AL_NormalPojoResult resPojo) throws Exception {
        // If the delete fails, the error carries the server message when there is one, or else a
        // fixed fallback text, and onUpdateError shows it. The resubmit gets its own new thread
        // and its own lifecycle binding.
        return (resPojo != null && resPojo.isSuccess()) ?
                mModel.submitCheckBackUp(fileDocId, busType, new HashMap<>())
                        .subscribeOn(Schedulers.newThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) :
                Observable.error(new Throwable(resPojo != null &&
                        LbStrUtil.isNotBlank(resPojo.getMsg()) ? resPojo.getMsg() : "备忘录更新失败,删除失败!"));
    }

}
