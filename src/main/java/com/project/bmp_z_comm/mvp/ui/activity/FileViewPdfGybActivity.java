/*
 * Displays a locally stored PDF and offers the actions around it: sharing the file or a signing
 * link or QR code, printing, signing, viewing history versions, pulling supervisory files, and
 * creating, updating or deleting the confirmation record that can lead into the reform flow.
 * initData copies intent extras into fields and presenter flags, sets up the operate-button list,
 * and asks the presenter for link or backup info depending on the file kind. It then requests
 * storage permission and either shows the local file or has the presenter open or download it. The
 * CheckBackUpView overrides rebuild the title-bar menu and the button list from the presenter's
 * flags and pagePojo. Most actions pass through a confirmation dialog before a presenter call, and
 * the sign and print screens return through onActivityResult.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckBackUpView;
import com.project.bmp_z_comm.di.component.DaggerFileViewPdfGybComponent;
import com.project.bmp_z_comm.mvp.presenter.FileViewPdfGybPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommShareUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.widget.AL_WaterMark;
import com.project.zz_baselibrary.blue.print.BL_JcPrintUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbNullConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_PdfUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * @describe PDF文件预览,以及备忘录的确认、删除和签名分享
 */
public class FileViewPdfGybActivity extends BL_Activity<FileViewPdfGybPresenter> implements CheckBackUpView {
    /**
     * Title-bar views. buildMenu decides whether the right side shows a single icon, a single text
     * entry, or an icon plus a "more" button that opens menuPopup.
     */
    private LinearLayout topBarLayout, leftImgLayout, centerTitleLayout, rightImgLayout, rightTitleLayout;
    private ImageView leftImg, rightImg, moreImg;
    private TextView centerTitle, rightTitle;
    private PDFView pdfView;
    private RecyclerView operateRecyclerView;
    private AL_AppBtnAdapter operateBtnAdapter;
    /**
     * An empty value makes refreshTitle fall back to the bl_file_view string resource.
     */
    private String pageTitle = "";//页面标题
    /**
     * These defaults hold unless the intent carries the matching extra. They decide which entries
     * buildMenu adds: share is on by default, while print and the four signing entries are off.
     */
    private boolean isShare = true, isPrint = false, isAutograph = false;
    /**
     * When true, buildOperateButtons adds a pull button, enabled only once a confirmation record
     * exists.
     */
    private boolean isSyncFromSupervisory = false;//是否有省局单据
    /**
     * Only changes the warning text shown before a version or backup record is deleted.
     */
    private boolean isSyncFromSupervisorySc = false;//是否是省局创建的单据
    /**
     * Created on the first "more" click and reused after that. Every menu action null-checks it
     * because the popup may never have been opened.
     */
    private PopMenu menuPopup;

    /**
     * Injected in setupActivityComponent. It holds the file pojo, the operate-button list and the
     * history link list, and readIntentExtras writes into it, so injection has to happen first.
     */
    @Inject
    FilePdfGybPagePojo pagePojo;
    /**
     * The ids default to "" and go through toValidStr when read from the intent, so the code tests
     * them with isBlank or isNotBlank rather than for null.
     */
    private String checkLogId = "";//当前的检测记录id
    private String propertyCompanyName = "";//物业公司名称
    private String checkDocId = "";//当前检测文书单据id
    private String custId = "";//当前客户id
    private String checkPlanId = "";//当前检测计划id

    /**
     * Click handler for the enabled pull button. The dialog is given pullSupervisoryFile as its
     * callback.
     */
    private void confirmPullSupervisoryFile(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定拉取监管文件?", this::pullSupervisoryFile);
    }

    /**
     * The argument is the dialog's value and is ignored. Without a presenter, nothing is fetched.
     */
    private void pullSupervisoryFile(Object obj) {
        if (mPresenter != null) {
            mPresenter.fetchScBwl(checkPlanId);//拉取省局监管文件
        }
    }

    /**
     * Opens the signing page through gotoSign, then closes the popup.
     */
    private void confirmOpenSign(View v) {
        gotoSign();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Appends the chosen menu title in parentheses to the page title, then asks the presenter to
     * open that link under the file's tenant id.
     */
    private void showHistoryVersion(String menuTitle, String link, Object obj) {
        refreshTitle(menuTitle);
        mPresenter.openUrl2(pagePojo.getFilePojo().getTenantId(), link);//打开url
    }


    /**
     * Confirmed deletion only calls deleteSignInfo with the document id and the file type.
     */
    private void deleteSign(Object obj) {
        mPresenter.deleteSignInfo(checkDocId, pagePojo.getFilePojo().getFileBusType());
    }

    /**
     * The popup is dismissed as soon as the dialog is shown. Deletion itself is left to the dialog
     * callback deleteSign.
     */
    private void confirmDeleteSign(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除签名", this::deleteSign);
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Shares the local PDF straight away, with no confirmation dialog, then closes the popup.
     */
    private void confirmShareFile(View v) {
        shareFile();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }


    /**
     * Final step after the video check and the confirmation dialog. It saves sign info and starts
     * reform in one presenter call, with null as the third argument.
     */
    private void generateRecordAfterConfirm(Object obj) {
        mPresenter.saveSignInfoAndStartReform(checkPlanId, pagePojo.getFilePojo().getFileBusType(), null);
    }


    /**
     * Second prompt on the checkVideoThenGenerateRecord path. Its text says non-conforming items
     * enter reform automatically, with getGybTip naming the document.
     */
    private void confirmGenerateRecord(Object obj) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("确认是否以当前数据生成%s(不合格项自动进入整改流程)?",
                pagePojo.getGybTip()), this::generateRecordAfterConfirm);
    }


    /**
     * "Handle video first" choice: closes the page so the video can be dealt with. killMyself
     * still sets RESULT_OK if a save already succeeded.
     */
    private void processVideoLater(Object obj) {
        killMyself();
    }

    /**
     * Pre-check for the confirmation button shown when no record exists and the failure counts
     * allow reform. If a local video is not uploaded, or the presenter's data-changed flag (set
     * from the isVideoRecordNotUpload extra) is true, a three-way dialog appears: continue, handle
     * video (close the page), or cancel. For example, with no local upload pending but dataChanged
     * true, the dialog shows the second message text, and "continue" leads to a second
     * confirmation.
     */
    private void checkVideoThenGenerateRecord(View v) {//点击前检查视频录制情况
        // Wrapping the next step in a consumer lets the dialog's "continue" and the no-dialog
        // branch run the same continuation.
        LbConsumer video_consumer = this::confirmGenerateRecord;
        boolean hasVideoLocalNotUploaded = CheckTaskHelpUtil.isVideoLocalNotUpload(checkPlanId);//视频录制了，但是未上传
        boolean dataChanged = mPresenter.getDataChanged();
        if (hasVideoLocalNotUploaded || dataChanged) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    String.format("%s\n请确认是否继续?", (hasVideoLocalNotUploaded ? "当前任务存在未上传的视频;" : "当前任务已录制视频,但未上传;")),
                    "继续", obj -> video_consumer.onAccept(null), "先处理视频", this::processVideoLater, "取消", new LbNullConsumer());
        } else {
            video_consumer.onAccept(null);
        }

    }

    /**
     * Runs after confirmEnterReform's dialog. It only asks the presenter to start reform for the
     * current plan.
     */
    private void enterReformProcess(Object obj) {
        mPresenter.startReform(checkPlanId);
        //进入整改流程
    }

    private void confirmEnterReform(Object obj) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认进入整改流程?", this::enterReformProcess);
    }

    private void exitAfterVideo(Object obj) {
        killMyself();
    }

    /**
     * Same video and data-changed gate as checkVideoThenGenerateRecord, used for the "enter
     * reform" button shown when a record already exists. "Continue" leads to confirmEnterReform.
     */
    private void checkVideoThenReform(View v) {//点击前检查视频录制情况
        LbConsumer video_consumer = this::confirmEnterReform;
        boolean hasVideoLocalNotUploaded = CheckTaskHelpUtil.isVideoLocalNotUpload(checkPlanId);//视频录制了，但是未上传
        boolean dataChanged = mPresenter.getDataChanged();
        if (hasVideoLocalNotUploaded || dataChanged) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s\n请确认是否继续?",
                    (hasVideoLocalNotUploaded ? "当前任务存在未上传的视频;" : "当前任务已录制视频,但未上传;")), "继续", obj -> video_consumer.onAccept(null), "先处理视频", this::exitAfterVideo, "取消", new LbNullConsumer());
        } else {
            video_consumer.onAccept(null);
        }
    }

    /**
     * Deletes the record for the plan through the same presenter call as deleteBackupRecord.
     */
    private void deleteVersion(Object obj) {
        mPresenter.deleteBackUp(checkPlanId);
    }

    /**
     * When isSyncFromSupervisorySc is true, the prompt warns that the record will be regenerated
     * and the sign-off date will change. Otherwise it names the version through getGybTip.
     */
    private void confirmDeleteVersion(View v) {
        String delete_msg = isSyncFromSupervisorySc ? "备忘录删除,将重新生成备忘录,则省局签收日期也会实时改变,确认是否继续" :
                String.format("确认删除 %s 确认版本?", pagePojo.getGybTip());
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), delete_msg, this::deleteVersion);
    }

    /**
     * Confirmation used by checkVideoThenConfirmRecord, the path taken when the failure counts are
     * not checked.
     */
    private void confirmGenerateRecord2(Object obj) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("确认是否以当前数据生成%s(不合格项自动进入整改流程)?",
                pagePojo.getGybTip()), this::generateRecord);
    }

    /**
     * Same presenter call as generateRecordAfterConfirm.
     */
    private void generateRecord(Object obj) {
        mPresenter.saveSignInfoAndStartReform(checkPlanId, pagePojo.getFilePojo().getFileBusType(), null);
    }

    /**
     * Variant of the video gate for the confirmation button added when getCanDownload is false or
     * the plan id does not parse to a positive long.
     */
    private void checkVideoThenConfirmRecord(View v) {//点击前检查视频录制情况
        LbConsumer video_consumer = this::confirmGenerateRecord2;
        boolean hasVideoLocalNotUploaded = CheckTaskHelpUtil.isVideoLocalNotUpload(checkPlanId);//视频录制了，但是未上传
        boolean dataChanged = mPresenter.getDataChanged();
        if (hasVideoLocalNotUploaded || dataChanged) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s\n请确认是否继续?",
                    (hasVideoLocalNotUploaded ? "当前任务存在未上传的视频;" : "当前任务已录制视频,但未上传;")), "继续", obj -> video_consumer.onAccept(null), "先处理视频", this::handleVideoLaterExit, "取消", new LbNullConsumer());
        } else {
            video_consumer.onAccept(null);
        }
    }

    /**
     * PM_* are permission request codes passed to askPm. REQUEST_* are activity request codes
     * matched in onActivityResult.
     */
    private static final int PM_FILE = 7001, PM_BT = 7002;
    private static final int REQUEST_SAVE = 6001, REQUEST_PRINT = 6002;

    /**
     * Permission callback. The request code is ignored. With no file pojo or an invalid local
     * file, the presenter opens or downloads the file (false argument); otherwise the file is
     * shown directly.
     */
    private void checkFileAndLoad(int what) {
        if (pagePojo.getFilePojo() == null || !pagePojo.getFilePojo().isFileLocalValid()) {
            if (mPresenter != null) {
                mPresenter.openFile(false);//将会打开文件或者下载文件
            }
        } else {
            refreshFileView();
        }
    }

    /**
     * Adapts hideLoading to the consumer signature that gotoShareQrcode expects for success.
     */
    private void hideLoadingCallback(Object obj) {
        hideLoading();
    }


    /**
     * Callback of confirmDeleteBackupRecord's dialog.
     */
    private void deleteBackupRecord(Object obj) {
        mPresenter.deleteBackUp(checkPlanId);//删除备忘录数据
    }

    /**
     * Menu handler for "删除备忘录". It uses the same Sc-dependent warning as confirmDeleteVersion, but
     * a plain prompt otherwise.
     */
    private void confirmDeleteBackupRecord(View v) {
        String delete_msg = isSyncFromSupervisorySc ? "备忘录删除,将重新生成备忘录,则省局签收日期也会实时改变,确认是否继续" : "确认是否删除备忘录";
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), delete_msg, this::deleteBackupRecord);
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Updates the record for the plan using the file's business type.
     */
    private void updateBackupRecord(Object obj) {
        mPresenter.updateBackUp(checkPlanId, pagePojo.getFilePojo().getFileBusType());//更新备忘录数据
    }

    /**
     * Menu handler. It dismisses the popup once the confirmation dialog is shown.
     */
    private void confirmUpdateBackupRecord(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否以当前数据更新备忘录?", this::updateBackupRecord);
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Unlike the other generate paths, this calls saveSignInfo, which does not include the
     * start-reform step.
     */
    private void generateBackupRecordConfirmed(Object obj) {
        //生成备忘录
        mPresenter.saveSignInfo(checkPlanId, pagePojo.getFilePojo().getFileBusType(), null);
    }

    /**
     * Button handler used in buildOperateButtons' second branch. It shows a dialog only and does
     * no video check.
     */
    private void confirmGenerateBackupRecord(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否以当前数据生成备忘录?", this::generateBackupRecordConfirmed);
    }

    /**
     * A null list is replaced by an empty one so PopMenu always receives a list.
     */
    private void createMenuPopup(List<BL_MenuPojo> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        menuPopup = new PopMenu(getBindActivity(), -2, items);
    }

    /**
     * Permission callback for the Bluetooth request. The request code is not used.
     */
    private void openBluetoothPrinterAfterPermission(int what) {
        openBluetoothPrinter();//打开蓝牙打印机
    }

    /**
     * Opens the printer picker for result. A RESULT_OK under REQUEST_PRINT makes onActivityResult
     * open the print preview.
     */
    private void openBluetoothPrinter() {
        Intent intent = new Intent(getBindActivity(), BlueDevicePrintActivity.class);
        intent.putExtra("isJcPrintConnect", true);
        intent.putExtra("needReturn", true);
        startActivityForResult(intent, REQUEST_PRINT);
    }


    /**
     * "Handle video first" choice for checkVideoThenConfirmRecord. It closes the page.
     */
    private void handleVideoLaterExit(Object obj) {
        killMyself();
    }

    /**
     * Rebuilds the operate buttons from scratch each call. Example: the page is editable, info was
     * fetched, getCanOpen and getCanDownload are true, there is no record, and the plan id is
     * "123". With b_ng=0 and c_ng=2 this adds the enabled confirmation button. With c_ng=4 it adds
     * a disabled "more than 3" button, and with b_ng=1 a disabled key-item button whatever c_ng
     * is.
     */
    private void buildOperateButtons() {
        // Clearing first keeps repeated refreshes from stacking duplicate buttons.
        pagePojo.getOperateBtnList().clear();
        // The pull button is enabled only when a record exists. Otherwise a disabled,
        // non-clickable placeholder explains that the record must be confirmed first.
        if (isSyncFromSupervisory && mPresenter != null && mPresenter.hasGybSure()) {
            pagePojo.getOperateBtnList().add(new AL_AppBtnPojo("拉取监管文件", this::confirmPullSupervisoryFile));
        } else if (isSyncFromSupervisory) {
            pagePojo.getOperateBtnList().add(new AL_AppBtnPojo().setButtonName("拉取监管文件(需先确认备忘录)").setEnabled(false).setClickEnabled(false));
        }
        // Both branches require that the record info query succeeded, so nothing record-related is
        // offered before it answers.
        if (mPresenter.getCanRefresh() && pagePojo.isGybSureInfoHasAskSuccess() && mPresenter.getCanOpen()) {
            if (!mPresenter.hasGybSure()) {//没有备忘录的情况下
                // The failure counts are read only when getCanDownload is true and the plan id
                // parses to a positive long. Otherwise the confirmation button is offered without
                // counting.
                if(mPresenter.getCanDownload() && LbStrUtil.getLongFromStr(checkPlanId)>0){
                    int b_ng = AL_CheckLogDetailUtil.getInstance().countBNgList(LbStrUtil.getLongFromStr(checkPlanId));
                    int c_ng = AL_CheckLogDetailUtil.getInstance().countCNgList(LbStrUtil.getLongFromStr(checkPlanId));
                    // The order matters: zero failures first, then any b-failure, then more than 3
                    // c-failures. For example, b_ng=1 with c_ng=5 still gets the key-item message.
                    if (b_ng == 0 && c_ng==0) {
                        pagePojo.getOperateBtnList().add(new AL_AppBtnPojo().setButtonName("【合格】项目全部符合,不需整改").setEnabled(false).setClickEnabled(false));
                    } else if (b_ng > 0) {
                        pagePojo.getOperateBtnList().add(new AL_AppBtnPojo().setButtonName("【不合格】存在关键项目不符合,不需整改").setEnabled(false).setClickEnabled(false));
                    } else if (c_ng > 3) {
                        pagePojo.getOperateBtnList().add(new AL_AppBtnPojo().setButtonName("【不合格】一般项目不符合数超过3个,不需整改").setEnabled(false).setClickEnabled(false));
                    }else{
                        pagePojo.getOperateBtnList().add(new AL_AppBtnPojo(String.format("%s确认(不合格项自动进入整改流程)", pagePojo.getGybTip()), this::checkVideoThenGenerateRecord));
                    }
                }else{
                    pagePojo.getOperateBtnList().add(new AL_AppBtnPojo(String.format("%s确认(不合格项自动进入整改流程)", pagePojo.getGybTip()), this::checkVideoThenConfirmRecord));
                }
            } else {//有备忘录的情况
                // With a record present, delete and reform buttons appear only when getNeedsReload
                // (from the isReform extra) is false.
                if (!mPresenter.getNeedsReload() && mPresenter.hasGybSure()) {
                    pagePojo.getOperateBtnList().add(new AL_AppBtnPojo(String.format("%s删除", pagePojo.getGybTip()), this::confirmDeleteVersion));
                    pagePojo.getOperateBtnList().add(new AL_AppBtnPojo("进入整改流程", this::checkVideoThenReform));
                }
            }
        } else if (mPresenter.getCanRefresh() && pagePojo.isGybSureInfoHasAskSuccess() && mPresenter.isBwlFile()) {
            if (!mPresenter.hasGybSure()) {
                pagePojo.getOperateBtnList().add(new AL_AppBtnPojo("备忘录确认", this::confirmGenerateBackupRecord));
            }
        }

        // The list was handed to the adapter in initOperateRecycler and is changed in place here,
        // so this notify is what refreshes the rows.
        operateBtnAdapter.notifyDataSetChanged();
    }


    /**
     * Binds the adapter to pagePojo's button list once. Nested scrolling is disabled for the list.
     */
    private void initOperateRecycler() {
        pagePojo.getOperateBtnList().clear();
        operateBtnAdapter = new AL_AppBtnAdapter(getBindActivity(), pagePojo.getOperateBtnList());
        operateRecyclerView.setAdapter(operateBtnAdapter);
        operateRecyclerView.setNestedScrollingEnabled(false);
        operateRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Menu refresh calls refreshFile(false, true). After a successful sign, onActivityResult uses
     * (true, true) instead.
     */
    private void refreshFile(View v) {
        mPresenter.refreshFile(false, true);
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Shares the signing link right away, then closes the popup.
     */
    private void confirmShareSignLink(View v) {
        shareSignUrl();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Shares the signing QR code, then closes the popup. The loading indicator is handled inside
     * shareSignQrCode.
     */
    private void confirmShareSignQrcode(View v) {
        shareSignQrCode();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Failure callback for the QR share. An exception with message "timeout" gives
     * "分享失败！原因:timeout", while a null exception or blank message leaves only "分享失败！".
     */
    private void showShareFailed(Throwable e) {
        hideLoading();
        AL_DialogUtil.showToast(getBindActivity(), String.format("分享失败！%s", ((e != null && LbStrUtil.isNotBlank(e.getMessage())) ? String.format("原因:%s", e.getMessage()) : "")));
    }

    /**
     * The lambda captures this entry's title and link, so each history entry opens its own URL.
     */
    private void confirmViewHistory(String menuTitle, String link, View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("确认查看\"%s\"", menuTitle),
                str -> showHistoryVersion(menuTitle, link, str));
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Three cases, each of which closes the popup. If the tenant cannot print, a message is shown.
     * If the printer is already connected, the print preview opens. Otherwise Bluetooth and
     * location permission is requested, and the printer picker opens after it is granted.
     */
    private void clickPrint(View v) {
        if (!AL_TenantUtil.isCanPrint()) {
            showMessage("未连接打印机");
            if (menuPopup != null) {
                menuPopup.dismiss();
            }
        } else if (BL_JcPrintUtil.getInstance().isConnected()) {
            gotoPrintPreview();//打印检测记录
            if (menuPopup != null) {
                menuPopup.dismiss();
            }
        } else {
            askPm(LbPmUtil.PM_BLUETOOTH, PM_BT, new LbPmTips("打印", "蓝牙,定位",
                    "用于连接附近打印机进行打印"), this::openBluetoothPrinterAfterPermission);
            if (menuPopup != null) {
                menuPopup.dismiss();
            }
        }
    }

    /**
     * Menu order: refresh is always first, then the four signing entries when isAutograph is set,
     * then share, print, one entry per non-blank history link, and last the update and delete
     * record entries.
     */
    private void buildMenu() {
        List<BL_MenuPojo> items3 = new ArrayList<>();
        BL_MenuPojo refreshMenu = new BL_MenuPojo();
        refreshMenu.setMenuTitle(LbStrUtil.getResStr(R.string.bl_refresh));
        refreshMenu.setMenuIconShow(true);
        refreshMenu.setMenuIconResId(R.drawable.ic_gf_rotate);
        refreshMenu.setClickListener(this::refreshFile);
        items3.add(refreshMenu);
        //签名相关菜单
        if (isAutograph) {
            BL_MenuPojo openSignPojo = new BL_MenuPojo();
            openSignPojo.setMenuTitle(LbStrUtil.getResStr(R.string.bl_sign));
            openSignPojo.setMenuIconShow(false);
            openSignPojo.setMenuIconResId(R.drawable.al_text_sign);
            openSignPojo.setClickListener(this::confirmOpenSign);
            items3.add(openSignPojo);
        }
        if (isAutograph) {
            BL_MenuPojo shareMenu = new BL_MenuPojo();
            shareMenu.setMenuTitle("分享签名链接");
            shareMenu.setMenuIconShow(false);
            shareMenu.setMenuIconResId(R.drawable.al_pdf_share);
            shareMenu.setClickListener(this::confirmShareSignLink);
            items3.add(shareMenu);
        }
        if (isAutograph) {
            BL_MenuPojo shareMenu = new BL_MenuPojo();
            shareMenu.setMenuTitle("分享签名二维码");
            shareMenu.setMenuIconShow(false);
            shareMenu.setMenuIconResId(R.drawable.al_pdf_share);
            shareMenu.setClickListener(this::confirmShareSignQrcode);
            items3.add(shareMenu);
        }//删除当前保存的签名
        if (isAutograph) {
            BL_MenuPojo shareMenu = new BL_MenuPojo();
            shareMenu.setMenuTitle("删除签名");
            shareMenu.setMenuIconShow(true);
            shareMenu.setMenuIconResId(R.drawable.bl_vector_delete_white);
            shareMenu.setBgColorResId(R.color.bl_bg_red);
            shareMenu.setClickListener(this::confirmDeleteSign);
            items3.add(shareMenu);
        }
        if (isShare) {
            BL_MenuPojo shareMenu = new BL_MenuPojo();
            shareMenu.setMenuTitle(LbStrUtil.getResStr(R.string.bl_share));
            shareMenu.setMenuIconShow(true);
            shareMenu.setMenuIconResId(R.drawable.al_pdf_share);
            shareMenu.setClickListener(this::confirmShareFile);
            items3.add(shareMenu);
        }
        if (isPrint) {
            BL_MenuPojo shareMenu = new BL_MenuPojo();
            shareMenu.setMenuTitle(LbStrUtil.getResStr(R.string.bl_print));
            shareMenu.setMenuIconShow(true);
            shareMenu.setMenuIconResId(R.drawable.bl_vector_print_white);
            shareMenu.setClickListener(this::clickPrint);
            items3.add(shareMenu);
        }
        //历史版本菜单
        if (!pagePojo.getGzsBackUpLinkUrlList().isEmpty()) {//历史版本链接不为空
            for (int i = 0; i < pagePojo.getGzsBackUpLinkUrlList().size(); i++) {
                String link = pagePojo.getGzsBackUpLinkUrlList().get(i);
                String custMenuTitle = String.format("历史版本%s", (i == 0 ? "" : (i + 1) + ""));
                if (!LbStrUtil.isBlank(link)) {
                    BL_MenuPojo menuPojo = new BL_MenuPojo();
                    menuPojo.setMenuTitle(custMenuTitle);
                    menuPojo.setMenuIconShow(false);
                    menuPojo.setClickListener(v -> confirmViewHistory(custMenuTitle, link, v));
                    items3.add(menuPojo);
                }
            }
        }
        //更新备忘录
        if (mPresenter.getCanRefresh() && !mPresenter.getCanOpen() && mPresenter.isBwlFile() && pagePojo.isGybSureInfoHasAskSuccess() && mPresenter.hasGybSure()) {
            BL_MenuPojo updateBackupRecord = new BL_MenuPojo();
            updateBackupRecord.setMenuTitle("更新备忘录");
            updateBackupRecord.setMenuIconShow(false);
            updateBackupRecord.setClickListener(this::confirmUpdateBackupRecord);
            items3.add(updateBackupRecord);
        }
        //删除备忘录
        if (mPresenter.getCanRefresh() && !mPresenter.getCanOpen() && mPresenter.isBwlFile() && pagePojo.isGybSureInfoHasAskSuccess() && mPresenter.hasGybSure()) {
            BL_MenuPojo updateBackupRecord = new BL_MenuPojo();
            updateBackupRecord.setMenuTitle("删除备忘录");
            updateBackupRecord.setMenuIconShow(false);
            updateBackupRecord.setClickListener(this::confirmDeleteBackupRecord);
            items3.add(updateBackupRecord);
        }
        //更新标题栏右侧的菜单
        if (items3.size() <= 0) {
            rightImgLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
        } else if (items3.size() == 1) {
            moreImg.setVisibility(View.GONE);
            if (items3.get(0).isMenuIconShow()) {
                rightImgLayout.setVisibility(View.VISIBLE);
                rightTitleLayout.setVisibility(View.GONE);
                rightImg.setImageResource(items3.get(0).getMenuIconResId());
                rightImgLayout.setOnClickListener(items3.get(0).getClickListener());
            } else {
                rightImgLayout.setVisibility(View.GONE);
                rightTitleLayout.setVisibility(View.VISIBLE);
                rightTitle.setText(items3.get(0).getMenuTitle());
                rightTitleLayout.setOnClickListener(items3.get(0).getClickListener());
            }
        } else {
            rightImgLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setVisibility(View.GONE);
            rightImg.setImageResource(items3.get(0).getMenuIconResId());
            rightImg.setOnClickListener(items3.get(0).getClickListener());
            items3.remove(0);
            moreImg.setVisibility(View.VISIBLE);
            moreImg.setImageResource(R.drawable.bl_vector_more_white);
            moreImg.setOnClickListener(v -> showMoreMenu(items3, v));
        }
    }

    /**
     * Toggles the popup. The first call creates it and later calls replace its items. It drops
     * down under the whole top bar, not under the tapped view.
     */
    private void showMoreMenu(List<BL_MenuPojo> items3, View anchorView) {
        if (menuPopup == null) {
            createMenuPopup(items3);
        } else {
            menuPopup.setItems(items3);
        }
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            menuPopup.showAsDropDown(topBarLayout);
        }
    }

    /**
     * Needs at least one id. checkLogId is preferred, so with checkLogId "" and checkPlanId "88"
     * the URL ends in "?checkLogIds=88".
     */
    private void gotoPrintPreview() {
        if (LbStrUtil.isBlank(checkLogId) && LbStrUtil.isBlank(checkPlanId)) {
            showMessage("checkPlanId信息为空,不能打印");
            return;
        }
        Intent intent = new Intent(getBindActivity(), WebTbsViewActivityComm.class);
        intent.putExtra("bl_page_title", "打印预览");
        intent.putExtra("bl_tenant_id", pagePojo.getFilePojo().getTenantId());
        intent.putExtra("bl_webview_url", LaConfig.getPrintUrl() + "?checkLogIds=" +
                (LbStrUtil.isNotBlank(checkLogId) ? checkLogId : LbStrUtil.toValidStr(checkPlanId)));
        getBindActivity().startActivity(intent);
    }

    /**
     * Each field or presenter flag changes only when its extra is present, so the field defaults
     * otherwise hold. The flags map as follows: canEdit to setCanRefresh, enabledCheckReform to
     * setCanOpen, enabledCheckReformJyLfn to setCanDownload, isReform to setNeedsReload, and
     * isVideoRecordNotUpload to setDataChanged.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent().hasExtra("bl_is_share")) {
            isShare = getIntent().getBooleanExtra("bl_is_share", true);
        }
        if (getIntent().hasExtra("bl_is_print")) {
            isPrint = getIntent().getBooleanExtra("bl_is_print", false);
        }
        if (getIntent().hasExtra("isSyncFromSupervisoryPlatform")) {
            isSyncFromSupervisory = getIntent().getBooleanExtra("isSyncFromSupervisoryPlatform", false);
        }
        if (getIntent().hasExtra("isSyncFromSupervisoryPlatformSc")) {
            isSyncFromSupervisorySc = getIntent().getBooleanExtra("isSyncFromSupervisoryPlatformSc", false);
        }
        if (getIntent().hasExtra("canEdit")) {
            mPresenter.setCanRefresh(getIntent().getBooleanExtra("canEdit", false));
        }
        if (getIntent().hasExtra("enabledCheckReform")) {
            mPresenter.setCanOpen(getIntent().getBooleanExtra("enabledCheckReform", false));
        }
        if (getIntent().hasExtra("enabledCheckReformJyLfn")) {
            mPresenter.setCanDownload(getIntent().getBooleanExtra("enabledCheckReformJyLfn", false));
        }
        if (getIntent().hasExtra("isReform")) {
            mPresenter.setNeedsReload(getIntent().getBooleanExtra("isReform", false));
        }
        if (getIntent().hasExtra("isVideoRecordNotUpload")) {
            mPresenter.setDataChanged(getIntent().getBooleanExtra("isVideoRecordNotUpload", false));
        }
        if (getIntent().hasExtra("isAutograph")) {
            isAutograph = getIntent().getBooleanExtra("isAutograph", false);
        }
        if (getIntent().hasExtra("propertyCompanyName")) {
            propertyCompanyName = getIntent().getStringExtra("propertyCompanyName");
        }
        if (getIntent().hasExtra("checkPlanId")) {
            checkPlanId = LbStrUtil.toValidStr(getIntent().getStringExtra("checkPlanId"));
        }
        if (getIntent().hasExtra("checkLogId")) {
            checkLogId = LbStrUtil.toValidStr(getIntent().getStringExtra("checkLogId"));
        }
        if (getIntent().hasExtra("checkDocId")) {
            checkDocId = LbStrUtil.toValidStr(getIntent().getStringExtra("checkDocId"));
        }
        if (getIntent().hasExtra("custId")) {
            custId = LbStrUtil.toValidStr(getIntent().getStringExtra("custId"));
        }
        // The file pojo is replaced only by a LaFilePojo extra. Otherwise pagePojo keeps its own,
        // which checkFileAndLoad null-checks.
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            pagePojo.setFilePojo((LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }
    }


    /**
     * readIntentExtras must come before the fetch branch and the permission request, because both
     * depend on the presenter flags and checkPlanId it sets.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //检查显示水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // The watermark shows the current user's name.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }
        readIntentExtras();//解析intent参数
        initOperateRecycler();//初始化操作按钮列表
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        refreshTitle("");
        // With a Gzs file and the tenant's backup-inform setting on, the history links are
        // fetched. Otherwise, when getCanOpen or isBwlFile holds, the record info is fetched
        // instead. A blank plan id skips both.
        if (mPresenter.isGzsFile() && AL_TenantUtil.getInstance().isBackUpCheckInform()
                && LbStrUtil.isNotBlank(checkPlanId)) {
            mPresenter.fetchLinkUrl2(checkPlanId);
        } else if ((mPresenter.getCanOpen() || mPresenter.isBwlFile()) && LbStrUtil.isNotBlank(checkPlanId)) {//备忘录版本信息
            mPresenter.getCheckBackUpInfo2(checkPlanId);
        }
        // Storage permission comes before any file access. On grant, checkFileAndLoad shows or
        // fetches the PDF.
        askPm(LbPmUtil.PM_EXTERNAL, PM_FILE, new LbPmTips("文件预览", "存储"), this::checkFileAndLoad);
    }


    @Override
    protected void initView() {
        // Binds the title-bar, PDF and button-list views that the rest of the class uses.
        topBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        moreImg = findViewById(R.id.bl_iha_right_img3);
        pdfView = findViewById(R.id.bmp_comm_fvpg_pdfview);
        operateRecyclerView = findViewById(R.id.bmp_comm_fvpg_operate_recyclerview);
    }

    /**
     * Opens the reform task detail with "1" and continues in gotoEditPage.
     */
    @Override
    public void gotoReformTask() {
        GoToUtil.getInstance().gotoReformTaskDetail(getBindActivity(), "1", this::gotoEditPage);
    }

    /**
     * Continuation of gotoReformTask. It opens the reform task in edit mode for this plan, posts
     * AL_EB_REFORM_CLOSED on EventBus, and closes this page.
     */
    private void gotoEditPage(Intent intent) {
        //进入整改任务编辑页面
        intent.putExtra("bl_page_id", checkPlanId);
        intent.putExtra("bl_page_tag", "bl_page_edit");//编辑
        startActivity(intent);
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_REFORM_CLOSED));
        killMyself();
    }

    @Override
    public void killMyself() {
        // RESULT_OK is set only once the presenter reports a successful save, which tells the
        // caller something changed.
        if (mPresenter.getSaveSucceeded()) {
            setResult(RESULT_OK);
        }
        super.killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful sign (REQUEST_SAVE) reloads the file with refreshFile(true, true). A
        // successful printer pick (REQUEST_PRINT) opens the preview. Anything else goes to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SAVE) {
            mPresenter.refreshFile(true, true);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PRINT) {
            gotoPrintPreview();//打印检测记录
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 返回时关闭页面
     */
    @Override
    public void onBackPressed() {
        // Back is routed through killMyself so the result code is set the same way as on the back
        // button.
        killMyself();
    }


    public void refreshTitle(String menuTitle) {
        centerTitleLayout.setVisibility(View.VISIBLE);
        // With pageTitle "报告" and menuTitle "历史版本2", the title is "报告(历史版本2)". A blank menuTitle
        // drops the parentheses.
        centerTitle.setText(String.format("%s%s", (LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view)),
                (LbStrUtil.isNotBlank(menuTitle) ? String.format("(%s)", menuTitle) : "")));
    }

    @Override
    public void refreshMenuAndButtons() {
        // The menu is built before the buttons. Both read the same presenter flags and pagePojo
        // state.
        buildMenu();
        buildOperateButtons();
    }

    /**
     * Builds the signing link and opens the share flow. The query
     * keeps any parameters already in the configured sign URL, then sets cdid, cpid, cid and
     * fileType, each blank when unset, and ct as the current time in milliseconds.
     */
    @Override
    public void shareSignUrl() {
        //分享签名链接
        String url = BL_NetUtil.truncateUrlBase(LaConfig.getSignUrl());
        // The parameters already in the sign URL are loaded first, so putting a key with the same
        // name replaces its value.
        Map<String, String> params = BL_NetUtil.urlSplit(LaConfig.getSignUrl());
        params.put("cdid", LbStrUtil.toValidStr(checkDocId));
        params.put("cpid", LbStrUtil.toValidStr(checkPlanId));
        params.put("cid", LbStrUtil.toValidStr(custId));
        params.put("fileType", LbStrUtil.toValidStr(pagePojo.getFilePojo().getFileBusType()));
        params.put("ct", System.currentTimeMillis() + "");
        url = BL_NetUtil.zipUrl(url, params);
        // The share text names the tenant, then the company name or "未知" when it is blank, the
        // document through getGybTip, and the link.
        CommShareUtil.gotoShareUrl(getBindActivity(), String.format("%s 检测机构邀请您《 %s 使用单位》完成%s的签名，签名链接%s，有效期24小时，请您及时完成签署。", LbStrUtil.toValidStr(AL_TenantUtil.getInstance().getTenantPojo().getTenantName()),
                (LbStrUtil.isNotBlank(propertyCompanyName) ? propertyCompanyName : "未知"), pagePojo.getGybTip(), url));
    }

    /**
     * Only a valid local file is shared, together with its business id and type. Otherwise a "file
     * does not exist" message is shown.
     */
    public void shareFile() {
        if (pagePojo.getFilePojo().isFileLocalValid()) {
            CommShareUtil.gotoShareFileAndSaveRecord(pagePojo.getFilePojo().getFileBusId(), pagePojo.getFilePojo().getFileBusType(),
                    new File(pagePojo.getFilePojo().getFileLocalPath()));
        } else {
            showMessage("分享失败,文件不存在!");
        }
    }


    /**
     * Shows the local file, then rebuilds the menu and operate buttons. A null file pojo or a
     * blank path passes "", so loadPdfFile reports an invalid file.
     */
    @Override
    public void refreshFileView() {
        refreshTitle("");
        loadPdfFile((pagePojo.getFilePojo() != null && LbStrUtil.isNotBlank(pagePojo.getFilePojo().getFileLocalPath()) ? pagePojo.getFilePojo().getFileLocalPath() : ""));
        refreshMenuAndButtons();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_file_view_pdf_gyb;
    }

    @Override
    public void onClick(View view) {
        // Only the back button layout is registered with this listener, in initData.
        int viewId = view.getId();
        if (viewId == R.id.bl_iha_left_img_layout) {
            killMyself();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects pagePojo and the presenter, with this activity as the view.
        DaggerFileViewPdfGybComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Opens the signing page. bl_page_tag is 2 for a memo (bwl) file type
     * and 1 otherwise. The result comes back under REQUEST_SAVE.
     */
    @Override
    public void gotoSign() {
        //进入签名页面
        Intent intent = new Intent(getBindActivity(), SignActivity.class);
        intent.putExtra("bl_page_tag", (CommGybUtil.isBusTypeBwl(pagePojo.getFilePojo().getFileBusType())) ? 2 : 1);
        intent.putExtra("checkDocId", LbStrUtil.toValidStr(checkDocId));
        intent.putExtra("checkPlanId", LbStrUtil.toValidStr(checkPlanId));
        intent.putExtra("custId", LbStrUtil.toValidStr(custId));
        intent.putExtra("fileBusType", LbStrUtil.toValidStr(pagePojo.getFilePojo().getFileBusType()));
        startActivityForResult(intent, REQUEST_SAVE);
        // Plays the forward transition after the sign page starts.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Builds the same signing link as shareSignUrl and shares it as a QR
     * code. The loading indicator shown here is hidden by the success callback or by
     * showShareFailed.
     */
    @Override
    public void shareSignQrCode() {
        //分享签名二维码
        String url = BL_NetUtil.truncateUrlBase(LaConfig.getSignUrl());
        Map<String, String> params = BL_NetUtil.urlSplit(LaConfig.getSignUrl());
        params.put("cdid", LbStrUtil.toValidStr(checkDocId));
        params.put("cpid", LbStrUtil.toValidStr(checkPlanId));
        params.put("cid", LbStrUtil.toValidStr(custId));
        params.put("fileType", LbStrUtil.toValidStr(pagePojo.getFilePojo().getFileBusType()));
        params.put("ct", System.currentTimeMillis() + "");
        url = BL_NetUtil.zipUrl(url, params);
        showLoading();
        CommShareUtil.gotoShareQrcode(url, this::hideLoadingCallback, this::showShareFailed);
    }

    /**
     * The argument is a local PDF path. A blank path only shows an
     * invalid-file message and leaves the viewer unchanged.
     */
    @Override
    public void loadPdfFile(String localPath) {
        if (LbStrUtil.isBlank(localPath)) {
            showMessage("无效的本地文件!");
            return;
        }
        // The path is non-blank here and is handed to BL_PdfUtil to render into pdfView.
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, localPath);
    }
}
