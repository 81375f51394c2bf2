/*
 * Shows a downloaded PDF in a PDFView, with header actions that depend on flags set in an injected
 * FilePdfPagePojo. initData reads the intent extras into that pojo, then asks for storage
 * permission. If the local file is already valid, hideUploadDialog renders the PDF and builds the
 * menus; otherwise the presenter is asked to open the file. The menu actions open the signing
 * screen, share a signing link or QR code, delete a signature, copy task ids, or share the PDF as
 * a file or as converted images. Signing returns through request code 6001, which makes the
 * presenter open the file again.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FileUploadView;
import com.project.bmp_z_comm.di.component.DaggerFileViewPdfComponent;
import com.project.bmp_z_comm.mvp.presenter.FileViewPdfPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommShareUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.widget.AL_WaterMark;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_PdfUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 文件预览Activity
 */
public class FileViewPdfActivity extends BL_Activity<FileViewPdfPresenter> implements FileUploadView {

    /**
     * Header container; the overflow popup is shown as a drop-down anchored to it.
     */
    private LinearLayout headerLayout;

    private LinearLayout leftImgLayout;
    private ImageView leftImg;

    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    private LinearLayout rightImgLayout;
    private ImageView rightImg;

    /**
     * Overflow button; it is only set up when more than one menu item exists, and it opens the
     * remaining items in menuPopup.
     */
    private ImageView moreImg;

    private PDFView pdfView;
    /**
     * Created lazily on the first overflow click and reused after that; each action handler
     * dismisses it if it exists.
     */
    private PopMenu menuPopup;

    /**
     * Page state injected by Dagger in setupActivityComponent. readIntentExtras fills it, and
     * every action reads its ids and flags from it.
     */
    @Inject
    FilePdfPagePojo filePagePojo;

    /**
     * Custom header title from the intent; when blank, showCenterTitle falls back to the default
     * string resource.
     */
    private String pageTitle = "";

    /**
     * Builds the list of actions from the pojo flags and lays them out in the header. The refresh
     * item is always added first, so the list is never empty. The first item takes the header slot
     * and any others go into the overflow popup. Called again on each refreshMenus.
     */
    private void initMenuItems() {
        List<BL_MenuPojo> popMenuItemList = new ArrayList<>();

        BL_MenuPojo pojo1 = new BL_MenuPojo();
        pojo1.setMenuTitle(LbStrUtil.getResStr(R.string.bl_refresh));
        pojo1.setMenuIconShow(true);
        pojo1.setMenuIconResId(R.drawable.ic_gf_rotate);
        // Refresh is the first item, so it takes the header icon whenever other items follow.
        pojo1.setClickListener(v -> onRefreshClick(v));

        popMenuItemList.add(pojo1);

        // The four signature items (sign, share link, share QR code, delete signature) are all
        // gated on the same isAutograph flag, so they appear or disappear together.
        if (filePagePojo.isAutograph()) {
            BL_MenuPojo pojo3 = new BL_MenuPojo();
            pojo3.setMenuTitle(LbStrUtil.getResStr(R.string.bl_sign));
            pojo3.setMenuIconShow(false);
            pojo3.setMenuIconResId(R.drawable.al_text_sign);
            pojo3.setClickListener(v -> onSignClick(v));

            popMenuItemList.add(pojo3);
        }

        if (filePagePojo.isAutograph()) {
            BL_MenuPojo pojo4 = new BL_MenuPojo();
            pojo4.setMenuTitle("分享签名链接");
            pojo4.setMenuIconShow(false);
            pojo4.setMenuIconResId(R.drawable.al_pdf_share);
            pojo4.setClickListener(v -> onShareUrlClick(v));

            popMenuItemList.add(pojo4);
        }

        if (filePagePojo.isAutograph()) {
            BL_MenuPojo pojo4 = new BL_MenuPojo();
            pojo4.setMenuTitle("分享签名二维码");
            pojo4.setMenuIconShow(false);
            pojo4.setMenuIconResId(R.drawable.al_pdf_share);
            pojo4.setClickListener(v -> onShareQrcodeClick(v));

            popMenuItemList.add(pojo4);
        }

        if (filePagePojo.isAutograph()) {
            BL_MenuPojo pojo6 = new BL_MenuPojo();
            pojo6.setMenuTitle("删除签名");
            pojo6.setMenuIconShow(true);
            pojo6.setMenuIconResId(R.drawable.bl_vector_delete_white);
            pojo6.setBgColorResId(R.color.bl_bg_red);
            pojo6.setClickListener(v -> onDeleteSignClick(v));

            popMenuItemList.add(pojo6);
        }


        // This item has an icon but no visible title text.
        if (filePagePojo.isAllowCopy()) {
            BL_MenuPojo pojo5 = new BL_MenuPojo();
            pojo5.setMenuTitle("");
            pojo5.setMenuIconShow(true);
            pojo5.setMenuIconResId(R.drawable.al_copy);
            pojo5.setClickListener(v -> onCopyClick(v));

            popMenuItemList.add(pojo5);
        }

        //是否分享
        if (filePagePojo.isShare()) {
            BL_MenuPojo pojo2 = new BL_MenuPojo();
            pojo2.setMenuTitle(LbStrUtil.getResStr(R.string.bl_share));
            pojo2.setMenuIconShow(true);
            pojo2.setMenuIconResId(R.drawable.al_pdf_share);
            pojo2.setClickListener(v -> onShareClick(v));

            popMenuItemList.add(pojo2);
        }

        if (filePagePojo.isSharePic()) {
            BL_MenuPojo pojo7 = new BL_MenuPojo();
            pojo7.setMenuTitle(LbStrUtil.getResStr(R.string.bl_share_pic));
            pojo7.setMenuIconShow(true);
            pojo7.setMenuIconResId(R.drawable.al_pdf_share);
            pojo7.setClickListener(v -> onSharePicClick(v));

            popMenuItemList.add(pojo7);
        }

        // A single item goes straight into the header: as an icon if isMenuIconShow is true,
        // otherwise as text in the right title slot.
        if (popMenuItemList.size() <= 0) {
            rightImgLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
        } else if (popMenuItemList.size() == 1) {
            if (popMenuItemList.get(0).isMenuIconShow()) {
                rightImgLayout.setVisibility(View.VISIBLE);
                rightTitleLayout.setVisibility(View.GONE);

                rightImg.setImageResource(popMenuItemList.get(0).getMenuIconResId());
                rightImgLayout.setOnClickListener(popMenuItemList.get(0).getClickListener());
            } else {
                rightImgLayout.setVisibility(View.GONE);
                rightTitleLayout.setVisibility(View.VISIBLE);

                rightTitle.setText(popMenuItemList.get(0).getMenuTitle());
                rightTitleLayout.setOnClickListener(popMenuItemList.get(0).getClickListener());
            }
        } else {
            // With several items, the first is shown as the header icon. Its listener is set on
            // rightImg itself rather than on its layout. Example: isAutograph and isShare true
            // gives six items: refresh goes in the header, and five go to the popup.
            rightImgLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setVisibility(View.GONE);

            rightImg.setImageResource(popMenuItemList.get(0).getMenuIconResId());
            rightImg.setOnClickListener(popMenuItemList.get(0).getClickListener());

            // Removes the header item so it is not repeated in the overflow popup; the lambda
            // below captures this shortened list.
            popMenuItemList.remove(0);

            moreImg.setVisibility(View.VISIBLE);
            moreImg.setImageResource(R.drawable.bl_vector_more_white);
            moreImg.setOnClickListener(v -> onMoreClick(popMenuItemList, v));
        }
    }

    /**
     * Copies intent extras into pageTitle and filePagePojo. Each field is overwritten only when
     * its extra is present, so injected defaults stay for any missing key. String extras pass
     * through toValidStr before being stored.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }

        if (getIntent().hasExtra("isAutograph")) {
            filePagePojo.setAutograph(getIntent().getBooleanExtra("isAutograph", false));
        }

        if (getIntent().hasExtra("propertyCompanyName")) {
            filePagePojo.setPropertyCompanyName(LbStrUtil.toValidStr(getIntent().getStringExtra("propertyCompanyName")));
        }

        if (getIntent().hasExtra("custId")) {
            filePagePojo.setCustId(LbStrUtil.toValidStr(getIntent().getStringExtra("custId")));
        }

        if (getIntent().hasExtra("checkDocId")) {
            filePagePojo.setCheckDocId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkDocId")));
        }

        if (getIntent().hasExtra("checkPlanId")) {
            filePagePojo.setCheckPlanId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkPlanId")));
        }

        if (getIntent().hasExtra("deviceId")) {
            filePagePojo.setDeviceId(LbStrUtil.toValidStr(getIntent().getStringExtra("deviceId")));
        }

        if (getIntent().hasExtra("fileBusType")) {
            filePagePojo.setFileType(LbStrUtil.toValidStr(getIntent().getStringExtra("fileBusType")));
        }

        if (getIntent().hasExtra("bl_tenant_id")) {
            filePagePojo.setTenantId(LbStrUtil.toValidStr(getIntent().getStringExtra("bl_tenant_id")));
        }

        // Because of the hasExtra guard, the default of true is used only if the stored extra is
        // not a boolean.
        if (getIntent().hasExtra("bl_is_share")) {
            filePagePojo.setShare(getIntent().getBooleanExtra("bl_is_share", true));
        }

        if (getIntent().hasExtra("bl_is_share_pic")) {
            filePagePojo.setSharePic(getIntent().getBooleanExtra("bl_is_share_pic", false));
        }

        if (getIntent().hasExtra("templateId")) {
            filePagePojo.setTemplateId(LbStrUtil.toValidStr(getIntent().getStringExtra("templateId")));
        }

        if (getIntent().hasExtra("checkLogId")) {
            filePagePojo.setCheckLogId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkLogId")));
        }

        // isAllowCopy arrives as a string, and the pojo's isAllowCopy() later turns it into the
        // copy-menu flag.
        if (getIntent().hasExtra("isAllowCopy")) {
            filePagePojo.setIsAllowCopy(LbStrUtil.toValidStr(getIntent().getStringExtra("isAllowCopy")));
        }

        if (getIntent().hasExtra("reportIds")) {
            filePagePojo.setReportIds(LbStrUtil.toValidStr(getIntent().getStringExtra("reportIds")));
        }

        if (getIntent().hasExtra("busIds")) {
            filePagePojo.setBusIds(LbStrUtil.toValidStr(getIntent().getStringExtra("busIds")));
        }

        if (getIntent().hasExtra("busType")) {
            filePagePojo.setBusType(LbStrUtil.toValidStr(getIntent().getStringExtra("busType")));
        }

        // The file description is applied only when the serializable extra is an LaFilePojo. It is
        // merged into the existing file pojo through init, not assigned as a new object.
        if (getIntent().hasExtra("bl_page_pojo") && (getIntent().getSerializableExtra("bl_page_pojo") != null) &&
                (getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo)) {
            LaFilePojo pojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            filePagePojo.getFilePojo().init(pojo);
        }
    }

    private void createMenuPopup(List<BL_MenuPojo> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // The popup is bound to the current activity and holds the items left after the header
        // item is removed.
        menuPopup = new PopMenu(getBindActivity(), -2, items);
    }

    /**
     * Asks the presenter to open the file again with the flags false, true; onActivityResult uses
     * true, true and the permission path uses false, false.
     */
    private void onRefreshClick(View v) {
        if (mPresenter != null) {
            mPresenter.openFile(false,true);
        }

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Toggles the overflow popup: it is created on first use, otherwise its items are replaced. A
     * click while it is showing closes it.
     */
    private void onMoreClick(List<BL_MenuPojo> items, View v) {
        if(menuPopup==null) {
            createMenuPopup(items);
        }else{
            menuPopup.setItems(items);
        }

        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            menuPopup.showAsDropDown(headerLayout);
        }
    }

    /**
     * onUploadSuccess starts SignActivity for result 6001.
     */
    private void onSignClick(View v) {
        //打开签名页
        onUploadSuccess();

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * 分享签名链接
     */
    private void onShareUrlClick(View v) {
        // onUploadStart builds the signing URL and hands a text invitation to the share helper.
        onUploadStart();

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * 分享签名二维码
     */
    private void onShareQrcodeClick(View v) {
        // resetUpload builds the same signing URL and shares it as a QR code, with a loading
        // indicator shown meanwhile.
        resetUpload();

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Runs as the dialog callback; the result value is not inspected before the signature is
     * deleted through the presenter.
     */
    private void onDeleteSignConfirmed(Object result){
        if(mPresenter!=null){
            mPresenter.deleteSignInfo();
        }
    }

    private void onDeleteSignClick(View v) {
        // Deletion runs only through the dialog callback, and the popup is dismissed right away
        // without waiting for the answer.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除签名", result -> onDeleteSignConfirmed(result));

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private void onCopyClick(View v) {
        // Stores the check log id and template id in the CheckTaskUtil singleton as task id and
        // template id, where other screens can read them.
        CheckTaskUtil.getInstance().setCheckTaskId(LbStrUtil.toValidStr(filePagePojo.getCheckLogId()));
        CheckTaskUtil.getInstance().setCheckTempId(LbStrUtil.toValidStr(filePagePojo.getTemplateId()));

        // The toast's default view is given an orange rounded background before showing.
        Toast toast = Toast.makeText(getBindActivity(), "复制成功", Toast.LENGTH_SHORT);
        View view = toast.getView();
        view.setBackgroundResource(R.drawable.bl_radius_orange);

        toast.setView(view);
        toast.show();

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private void onShareClick(View v) {
        // When report ids exist, the presenter first checks whether sharing is allowed for them
        // and tenant, with isSharePic false. Without report ids the PDF goes straight to
        // uploadFile.
        if (LbStrUtil.isNotBlank(filePagePojo.getReportIds())) {
            //提交接口校验
            mPresenter.checkShareAllowed(new File(LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileLocalPath())), filePagePojo.getReportIds(), false, filePagePojo.getTenantId());
        } else {
            //直接分享
            uploadFile(new File(LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileLocalPath())), false);
        }

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private void onSharePicClick(View v) {
        // Same flow as onShareClick, but with isSharePic true, so the page images are shared
        // instead of the PDF.
        if (LbStrUtil.isNotBlank(filePagePojo.getReportIds())) {
            //提交接口校验
            mPresenter.checkShareAllowed(new File(LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileLocalPath())), filePagePojo.getReportIds(), true, filePagePojo.getTenantId());
        } else {
            //直接分享
            uploadFile(new File(LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileLocalPath())), true);
        }

        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Shares the local PDF. It stops with a message if the file is null or absent on disk.
     */
    @Override
    public void uploadFile(File file, boolean isSharePic) {
        if ((file == null) || (!file.exists())) {
            //文件不存在
            showMessage("分享失败,文件不存在!");
            return;
        }

        // The direct PDF share also saves a share record, keyed by busIds and the file's business
        // type.
        if (!isSharePic) {
            //直接分享pdf文件
            CommShareUtil.gotoShareFileAndSaveRecord(LbStrUtil.toValidStr(filePagePojo.getBusIds()), LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()), file);
        } else {
            //将文件转换为图片后再分享
            String urlPath = "";
            // Image sharing needs the server-relative path: the configured base URL plus separator
            // is stripped from the download URL. Example: base "B" and download URL "B/docs/x.pdf"
            // give "docs/x.pdf".
            if (filePagePojo.getFilePojo() != null && LbStrUtil.isNotBlank(filePagePojo.getFilePojo().getFileDownUrl())) {
                if(filePagePojo.getFilePojo().getFileDownUrl().contains(LaConfig.getBaseUrl()+File.separator)) {
                    urlPath = filePagePojo.getFilePojo().getFileDownUrl().replace(LaConfig.getBaseUrl()+File.separator, "");
                }
            }

            // If the download URL lacks the base prefix, urlPath stays blank and sharing stops
            // here. Otherwise the presenter converts the PDF to an image file for the tenant and
            // reports to shareLocalFile or showShareError.
            if(LbStrUtil.isBlank(urlPath)){
                showMessage("分享失败,文件对应网络地址异常!");
                return;
            }
            //需要将分享文件调用接口转成图片文件

            mPresenter.convertPdfToPng(LbStrUtil.toValidStr(filePagePojo.getTenantId()), urlPath,
                    sharedFile -> shareLocalFile(sharedFile),
                    error -> showShareError(error)
            );
        }
    }

    /**
     * 分享本地文件，并保存分享记录
     * @param shareFile 分享文件
     */
    private void shareLocalFile(File shareFile){
        // The converted file may be missing even on the success path, so its existence is checked
        // before sharing and recording.
        if(shareFile==null || !shareFile.exists()){
            showMessage("分享失败,文件转换失败!");
        }else {
            CommShareUtil.gotoShareFileAndSaveRecord(LbStrUtil.toValidStr(filePagePojo.getBusIds()), LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()), shareFile);
        }
    }

    /**
     * 弹出的分享错误提示
     */
    private void showShareError(Throwable throwable){
        // Uses the error's own message when it has one, otherwise a generic conversion failure
        // text.
        showMessage((throwable!=null && LbStrUtil.isNotBlank(throwable.getMessage()))?throwable.getMessage():"分享失败,文件转换异常!");
    }

    /**
     * The permission result value is not read. A valid local file is rendered at once; otherwise
     * the presenter opens the file with both flags false.
     */
    private void onStoragePermissionResult(int permissionResult) {
        //本地文件已存在且有效
        if (filePagePojo.getFilePojo() != null && filePagePojo.getFilePojo().isFileLocalValid()) {
            // hideUploadDialog sets the title, loads the PDF and rebuilds the menus.
            hideUploadDialog();
            return;
        }

        if (mPresenter != null) {
            mPresenter.openFile(false,false);
        }
    }

    /**
     * Only hides the loading shown by resetUpload; the shared data is not used.
     */
    private void onQrcodeShared(Object data){
        //隐藏等待框
        hideLoading();
    }

    /**
     * Also hides the loading from resetUpload, then shows a toast that adds the reason only when
     * the error has a non-blank message.
     */
    private void onQrcodeShareError(Throwable throwable){
        //隐藏等待框
        hideLoading();

        AL_DialogUtil.showToast(getBindActivity(), String.format("分享失败！%s", (throwable!=null && LbStrUtil.isNotBlank(throwable.getMessage()))?String.format("原因:%s", throwable.getMessage()):""));
    }

    public void showCenterTitle(String msg) {
        centerTitleLayout.setVisibility(View.VISIBLE);

        // The title is the page title or the default file-view string, with "(msg)" appended only
        // when msg is non-blank. For example, msg "2/5" gives title(2/5).
        centerTitle.setText(String.format("%s%s", LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view),
                (LbStrUtil.isNotBlank(msg) ? String.format("(%s)", msg) : "")));
    }

    /**
     * Shows a message and renders nothing when the local file fails isFileLocalValid.
     */
    public void loadPdfView() {
        if (!filePagePojo.getFilePojo().isFileLocalValid()) {
            showMessage("文件不存在!");
            return;
        }

        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePagePojo.getFilePojo().getFileLocalPath());
    }

    /**
     * Public entry point so the menus can be rebuilt after flags change; each call re-lays out the
     * header slots.
     */
    public void refreshMenus() {
        initMenuItems();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_file_view_pdf;
    }

    /**
     * Binds the shared header-bar widgets and the PDF view; the other methods need these before
     * they run.
     */
    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);

        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);

        moreImg = findViewById(R.id.bl_iha_right_img3);

        pdfView = findViewById(R.id.bmp_comm_fvp_pdfview);
    }

    /**
     * Order matters: the intent extras are read before anything uses filePagePojo, and the storage
     * permission request comes last, so its callback sees the filled pojo.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // The watermark shows the current user's name over this activity.
        if (AL_UserUtil.getInstance().isShowWaterMark()) {//显示水印
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        readIntentExtras();

        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity is the click listener here; onClick treats this layout id as back.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        if (mPresenter != null) {
            mPresenter.loadPmInfo();
        }

        // Storage permission under request code 7001; its callback decides between rendering the
        // cached file and opening it through the presenter.
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("文件预览", "存储"),
                result -> onStoragePermissionResult(result));
    }

    /**
     * Every exit from this screen reports RESULT_OK to the caller, including system back and the
     * header back button.
     */
    @Override
    public void killMyself() {
        setResult(RESULT_OK);

        super.killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A successful return from SignActivity (code 6001) reopens the file with both flags true.
        // Every other result goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == 6001) {
            if (mPresenter != null) {
                mPresenter.openFile(true,true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        killMyself();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
        }
    }

    /**
     * Dagger injects the presenter and filePagePojo here, with this activity as the view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFileViewPdfComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 直接在详情内打开签名流程，跳转SignActivity
     */
    @Override
    public void onUploadSuccess() {
        // Opens the signing screen, passing the document, plan, customer and file-type ids. Its
        // result comes back in onActivityResult under 6001.
        Intent intent = new Intent(getBindActivity(), SignActivity.class);
        // Page tag is 3 when the file business type equals "63", otherwise 4.
        intent.putExtra("bl_page_tag", LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()).equals("63")?3:4);
        intent.putExtra("checkDocId", LbStrUtil.toValidStr(filePagePojo.getCheckDocId()));
        intent.putExtra("checkPlanId", LbStrUtil.toValidStr(filePagePojo.getCheckPlanId()));
        intent.putExtra("custId", LbStrUtil.toValidStr(filePagePojo.getCustId()));
        intent.putExtra("fileBusType", LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()));
        startActivityForResult(intent, 6001);

        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Shares the signing URL as a QR code. The loading indicator shown here is hidden in both the
     * success and the error callback.
     */
    @Override
    public void resetUpload() {
        // The sign URL from config is split into a base and a map of its existing query
        // parameters, so the dynamic values can be added and zipUrl can rebuild the full URL.
        String url = BL_NetUtil.truncateUrlBase(LaConfig.getSignUrl());
        Map<String, String> params = BL_NetUtil.urlSplit(LaConfig.getSignUrl());

        //添加动态参数
        params.put("cdid", LbStrUtil.toValidStr(filePagePojo.getCheckDocId()));
        params.put("cpid", LbStrUtil.toValidStr(filePagePojo.getCheckPlanId()));
        params.put("cid", LbStrUtil.toValidStr(filePagePojo.getCustId()));
        params.put("devid", LbStrUtil.toValidStr(filePagePojo.getDeviceId()));
        params.put("fileType", LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()));
        // put replaces any config parameter with the same name. ct is the current millisecond
        // timestamp, so each generated URL differs.
        params.put("ct", String.valueOf(System.currentTimeMillis()));

        showLoading();

        CommShareUtil.gotoShareQrcode(BL_NetUtil.zipUrl(url, params), result -> onQrcodeShared(result), error -> onQrcodeShareError(error));
    }

    /**
     * 分享签名链接
     */
    @Override
    public void onUploadStart() {
        // Builds the same signing URL as resetUpload but shares it as text instead of a QR code.
        String url = BL_NetUtil.truncateUrlBase(LaConfig.getSignUrl());
        Map<String, String> params = BL_NetUtil.urlSplit(LaConfig.getSignUrl());

        //添加动态参数
        params.put("cdid", LbStrUtil.toValidStr(filePagePojo.getCheckDocId()));
        params.put("cpid", LbStrUtil.toValidStr(filePagePojo.getCheckPlanId()));
        params.put("cid", LbStrUtil.toValidStr(filePagePojo.getCustId()));
        params.put("devid", LbStrUtil.toValidStr(filePagePojo.getDeviceId()));
        params.put("fileType", LbStrUtil.toValidStr(filePagePojo.getFilePojo().getFileBusType()));
        params.put("ct", String.valueOf(System.currentTimeMillis()));

        // The invitation text includes the tenant name, the property company name (or 未知 when
        // blank) and the rebuilt URL.
        CommShareUtil.gotoShareUrl(getBindActivity(), String.format("%s 检测机构邀请您《 %s 使用单位》完成签名，签名链接%s，有效期24小时，请您及时完成签署。", LbStrUtil.toValidStr(AL_TenantUtil.getInstance().getTenantPojo().getTenantName()), (LbStrUtil.isNotBlank(filePagePojo.getPropertyCompanyName()) ? filePagePojo.getPropertyCompanyName() : "未知"), BL_NetUtil.zipUrl(url, params)));
    }

    /**
     * Called once the file is ready: sets the title with no suffix, renders the PDF, then lays out
     * the menus for the current flags.
     */
    @Override
    public void hideUploadDialog() {
        showCenterTitle("");

        loadPdfView();
        refreshMenus();
    }
}
