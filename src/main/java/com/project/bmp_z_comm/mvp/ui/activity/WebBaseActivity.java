/*
 * Hosts a page in an X5 WebView and exposes this activity to the page's JavaScript as "android",
 * so the page can ask the phone for location, QR scanning, printing, image upload, file download
 * and title-bar changes, and can read the user's token and details. Bridge calls arrive off the UI
 * thread and are posted to it. Results go back to the page by loading javascript: URLs such as
 * receiveLocation and receiveUploadImg. Print requests are queued and sent in batches of up to
 * four records from one tenant, one batch at a time. Subclasses supply QR scanning and check
 * handling.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.mvp.presenter.WebBaseViewPresenter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_applibrary.util.LaJsonUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.blue.print.BL_JcPrintUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_EncodeUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WebBaseActivity extends LaBaseFileActivity<WebBaseViewPresenter> implements DeviceConflictView {
    private static final String TAG = "WebBaseActivity";

    //***************************************************************************************************
    //***************************************************************************************************
    // 基本UI界面变量
    protected LinearLayout titleLayout;
    protected LinearLayout leftImgLayout;
    protected ImageView leftImg;
    protected LinearLayout centerTitleLayout;
    protected TextView centerTitle;
    protected LinearLayout rightImgLayout;
    protected ImageView rightImg;

    //***************************************************************************************************
    //***************************************************************************************************
    // 基本UI界面变量
    protected FrameLayout rootLayout;
    protected LinearLayout contentLayout;
    protected ProgressBar progressBar;
    protected WebView webView = null;
    protected View customView = null;
    protected IX5WebChromeClient.CustomViewCallback customViewCallback = null;
    protected ValueCallback<Uri[]> filePathCallback = null;

    protected String url = "";
    protected String tenantId = "";
    protected String pageTitle = "";
    protected String pageId = "";

    //***************************************************************************************************
    //***************************************************************************************************
    // 基本业务变量
    protected String imageSize = "15";
    /**
     * True while a batch is with the printer. It is set in schedulePrint and cleared on success,
     * on error, or when printBatch sends nothing, so at most one batch is in flight.
     */
    private boolean printing = false;
    /**
     * Pending print records from the page. A record leaves the queue only after its batch prints,
     * or when its tenant has no matching printer method.
     */
    private List<Map<String, String>> printRecords = new ArrayList<>();
    /**
     * Key/value pairs the page stores through postData. This same map object is passed to the web
     * client in initWebView.
     */
    private final Map<String, String> postedData = new HashMap<>();
    /**
     * URL of the page now loading, set in onPageStarted. It is volatile because the bridge methods
     * that check it run on another thread.
     */
    private volatile String pageUrl = "";

    //***************************************************************************************************
    //***************************************************************************************************
    // 返回上一层
    @Override
    public void onBackPressed() {
        // Back steps through the web history first, and only closes the activity when there is no
        // history left.
        if (canWebGoBack()) {
            goBackInWeb();
        } else {
            killMyself();
        }
    }

    /**
     * The left button behaves like back. The right button starts a scan using the WebView's
     * current URL, or the start URL when the current one is blank.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            if (canWebGoBack()) {
                goBackInWeb();
            } else {
                killMyself();
            }
        } else if (v.getId() == R.id.bl_iha_right_img) {
            if (LbStrUtil.isNotBlank(webView.getUrl())) {
                startQrcodeScan(webView.getUrl());
            } else {
                startQrcodeScan(this.url);
            }
        }
    }

    /**
     * After going back, the page's needChangeTitle is called so that it can report its title again
     * through changeTitle.
     */
    public void goBackInWeb() {
        webView.goBack();
        webView.loadUrl("javascript:needChangeTitle()");
    }

    public boolean canWebGoBack() {
        return webView.canGoBack();
    }

    /**
     * Every way of closing the page returns the page id to the caller with RESULT_OK, so the
     * caller can tell which web page finished.
     */
    @Override
    public void killMyself() {
        Intent intent = new Intent();
        intent.putExtra("bl_page_id", pageId);
        setResult(Activity.RESULT_OK, intent);

        super.killMyself();
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 调用手机功能，然后返回web
    @JavascriptInterface
    @SuppressLint("NewApi")
    public void gotoGetLocation() {
        // Bridge entry point: the permission check and location request must run on the UI thread.
        Log.v(TAG, "gotoGetLocation()方法");

        getBindActivity().runOnUiThread(() -> checkLocationPermission());
    }

    /**
     * Takes a JSON array of record maps. A null or empty array is ignored. Each usable record
     * needs qrCode and checkDate and may carry a tenantId.
     */
    @JavascriptInterface
    public void gotoPrint(String qrcodeStr) {
        Log.v(TAG, "gotoPrint()方法；qrcodeStr=" + qrcodeStr);

        List qrCodes = LaJsonUtil.initJsonArrayValues(qrcodeStr, List.class);

        if(qrCodes!=null && qrCodes.size()>0){
            // New records are appended behind those still queued. If a batch is already printing,
            // they are reached through onPrintSuccess's next schedulePrint.
            getBindActivity().runOnUiThread(() -> {
                printRecords.addAll(qrCodes);

                schedulePrint();
            });
        }
    }

    /**
     * Starts the subclass scanner for the given URL on the UI thread.
     */
    @JavascriptInterface
    public void gotoScan(String urlStr) {
        Log.v(TAG, "gotoScan( " + urlStr + " )方法");

        getBindActivity().runOnUiThread(() -> startScan(urlStr));
    }

    /**
     * Stores confCode as the user's toolnum and saves the user again. A blank confCode leaves the
     * user unchanged.
     */
    @JavascriptInterface
    public void gotoUpdateToolBox(String confCode, String frequency) {
        if (LbStrUtil.isBlank(confCode)) {
            return;
        }

        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();

        userPojo.setToolnum(LbStrUtil.toValidStr(confCode));

        AL_UserUtil.getInstance().updateUserPojo(userPojo);
    }

    /**
     * size is kept in imageSize until the image comes back in onFileResult. path picks the source:
     * "2" for camera, "3" for album, anything else shows a menu.
     */
    @JavascriptInterface
    public void gotoUploadCalibartionImg(String size, String path) {
        Log.v(TAG, "gotoUploadCalibartionImg()方法");

        this.imageSize = size;

        // 选择图片
        getBindActivity().runOnUiThread(() -> pickUploadImage(path));
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // The app's own pages: its server's host, or the host of its web pages (signature, study, tool, print)
    private static boolean isAppPage(Uri uri) {
        // The host comparison ignores case.
        return AL_AppUtil.LaWebViewClient.isBaseUrlHost(uri) || Uri.parse(LaConfig.getSignUrl()).getHost().equalsIgnoreCase(uri.getHost());
    }

    // 基本信息获取的方法
    @JavascriptInterface
    public String getAccessToken() {
        // The stored access token is handed out only while the current page is an app page. Any
        // other page gets an empty string.
        return isAppPage(Uri.parse(pageUrl)) ? AL_SpUtil.getString(getBindActivity(), "access_token") : "";
    }

    /**
     * Returns the signed-in user as a JSON object of strings, only for app pages; other pages get
     * "". isManager becomes "1" or "0", and id and hasToolBox are turned into text by string
     * concatenation.
     */
    @JavascriptInterface
    public String getUserInfo() {
        if (!isAppPage(Uri.parse(pageUrl))) {
            return "";
        }
        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(getBindActivity());

        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("id", "" + userPojo.getId());
        userInfoMap.put("name", LbStrUtil.toValidStr(userPojo.getName()));
        userInfoMap.put("account", LbStrUtil.toValidStr(userPojo.getAccount()));
        userInfoMap.put("tenantId", LbStrUtil.toValidStr(userPojo.getTenantId()));
        userInfoMap.put("tenantName", LbStrUtil.toValidStr(userPojo.getTenantName()));
        userInfoMap.put("roleid", LbStrUtil.toValidStr(userPojo.getRoleid()));
        userInfoMap.put("authority", LbStrUtil.toValidStr(userPojo.getAuthority()));
        userInfoMap.put("deptid", LbStrUtil.toValidStr(userPojo.getDeptid()));
        userInfoMap.put("isManager", userPojo.isManager() ? "1" : "0");
        userInfoMap.put("identityId", LbStrUtil.toValidStr(userPojo.getIdentityId()));
        userInfoMap.put("identityName", LbStrUtil.toValidStr(userPojo.getIdentityName()));
        userInfoMap.put("hasToolBox", userPojo.getHasToolBox() + "");

        return new Gson().toJson(userInfoMap);
    }

    /**
     * Opens the login screen on the UI thread and passes msg on for display.
     */
    @JavascriptInterface
    public void appLoginExit(String msg) {
        getBindActivity().runOnUiThread(() -> navigateToLogin(msg));
    }

    /**
     * A status of "1" shows the scan button on the right; any other value hides it.
     */
    @JavascriptInterface
    public void changeRightScan(String status) {

        Log.v(TAG, "changeRightScan( " + status + " )方法");

        getBindActivity().runOnUiThread(() -> updateRightScanVisibility(status));
    }

    /**
     * Stores the pair directly on the bridge thread. A repeated key overwrites the earlier value.
     */
    @JavascriptInterface
    public void postData(String key, String value) {
        postedData.put(key, value);
    }

    /**
     * Sets the centre title on the UI thread.
     */
    @JavascriptInterface
    public void changeTitle(String title) {

        Log.v(TAG, "调用changeTitle( " + title + " )方法");

        getBindActivity().runOnUiThread(() -> setTitleText(title));
    }

    /**
     * Lets the page close the activity, which goes through killMyself so the page id is still
     * returned.
     */
    @JavascriptInterface
    public void closeWeb() {

        getBindActivity().runOnUiThread(() -> finishActivity());
    }

    /**
     * Asks for storage permission, then downloads fileUrl through the presenter.
     */
    @JavascriptInterface
    public void openFile(String fileUrl) {

        Log.v(TAG, "openFile()方法；fileUrl=" + fileUrl);

        getBindActivity().runOnUiThread(() -> saveFileWithPermission(fileUrl));
    }

    /**
     * Passes the page's check request to the subclass's handleQrcode on the UI thread.
     */
    @JavascriptInterface
    public void startCheck(String deviceCode, String checkItemCode, String mode) {
        getBindActivity().runOnUiThread(() -> dispatchCheck(deviceCode, checkItemCode, mode));
    }

    /**
     * Downloads the report for preview. A blank reportCode only shows a message.
     */
    @JavascriptInterface
    public void historyReport(String reportCode, String reportName, String deviceNumber, String totalCount, String presentCount) {

        getBindActivity().runOnUiThread(() -> submitHistoryReport(reportCode, reportName, deviceNumber, totalCount, presentCount));
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 以下是父类方法
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: the intent extras must be read before the title is set and the URL
        // is loaded, and the WebView clients and the "android" bridge must be installed before
        // loadWebUrl.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        readIntentExtras();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImgLayout.setOnLongClickListener(view -> onBackLongClick(view));
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_view));

        rightImg.setOnClickListener(this);

        // 开始加载界面
        initWebView();

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);

        loadWebUrl(url);
    }

    /**
     * Binds the title bar and WebView fields. These views are used by initData and all later
     * calls, so this must run before them.
     */
    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);

        rootLayout = findViewById(R.id.bmp_comm_wbv_root_layout);
        contentLayout = findViewById(R.id.bmp_comm_wbv_content_layout);
        progressBar = findViewById(R.id.bmp_comm_wbv_progressbar);
        webView = findViewById(R.id.bmp_comm_wbv_webview);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_web_base_view;
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 返回文件选择的结果
    @Override
    protected void onFileResult(int type, int subtype, List<String> fileStrs) {
        // Request codes are built in openImageChooser as base*100 + 1 for camera or + 2 for album.
        // 302 gives 30201/30202 for the page's upload request, and 301 gives 30101/30102 for the
        // WebView file chooser.
        switch (type) {
            // 上传图片（拍照或选择照片）的返回结果
            case 30201:
            case 30202:
                // Only the first file is uploaded, using the size the page gave. Cancel or no file
                // reports "0" with a message to the page's receiveUploadImg.
                if (subtype == Activity.RESULT_OK && fileStrs != null && fileStrs.size() > 0) {
                    mPresenter.uploadImage(imageSize, fileStrs.get(0));
                } else {
                    showDeviceConflict("0", "前往获取图片失败!!");
                }
                break;

            // 网页文件选择的返回结果
            case 30101:
            case 30102:
                // The Uri array has one slot per returned path. A blank path leaves its slot null.
                if (subtype == Activity.RESULT_OK && fileStrs != null && fileStrs.size() > 0) {
                    Uri[] results = new Uri[fileStrs.size()];
                    for (int fi = 0; fi < fileStrs.size(); fi++) {
                        if (fileStrs.get(fi) != null && LbStrUtil.isNotBlank(fileStrs.get(fi))) {
                            results[fi] = AL_FileUtil.getUri(getBindActivity(), new File(fileStrs.get(fi)));
                        }
                    }

                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(results);
                    }
                }
                else {
                    // On cancel the pending chooser request is answered with an empty array, so
                    // the page is not left waiting.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The window's pixel format is set to translucent before the layout is inflated.
     */
    @Override
    public void setContentView(int layoutResID) {
        //windows透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.setContentView(layoutResID);
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 交给子类处理的方法及上传结果回调
    protected abstract void startQrcodeScan(String urlStr);

    /**
     * Receives deviceCode, checkItemCode and mode exactly as the page passed them to startCheck.
     */
    protected abstract void handleQrcode(String deviceCode, String checkItemCode, String mode);

    /**
     * Calls the page's receiveUploadImg(msg, filePath). The upload path uses this both for the
     * failure message and for results.
     */
    @Override
    public void showDeviceConflict(String msg, String filePath) {
        webView.loadUrl("javascript:receiveUploadImg('" + LbStrUtil.toValidStr(msg) + "','" + LbStrUtil.toValidStr(filePath) + "')");
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 打印相关方法
    private void schedulePrint() {
        // Returns while a batch is printing. The rest of the queue is picked up when that batch
        // succeeds.
        if (printing) {
            return;
        }

        if (printRecords == null || printRecords.size() <= 0)
            return;
        printing = true;

        printBatch();
    }

    /**
     * Collects up to four valid records in queue order. The first tenantId seen fixes the tenant,
     * records with another tenantId are skipped, and records with no tenantId key are taken. For
     * example, A(t1), B(t2), C(no tenant), D(t1), E(t1), F(t1) gives A, C, D, E.
     */
    private void printBatch() {
        List<Map<String, String>> bns = new ArrayList<>();

        // 每次最多打印同一租户的4条记录
        String tenant = "";
        for (int i = 0; i < printRecords.size() && 4 > bns.size(); i++) {
            Map<String, String> temp = printRecords.get(i);
            // Records missing qrCode or checkDate are skipped here, not removed, so they stay in
            // the queue.
            if (temp == null || !temp.containsKey("qrCode") || !temp.containsKey("checkDate")) {
                continue;
            }
            if (temp.containsKey("tenantId")) {
                if (LbStrUtil.isNotBlank(tenant)) {
                    if (!tenant.equals(temp.get("tenantId"))) {
                        continue;
                    }
                } else {
                    tenant = temp.get("tenantId");
                }
            }

            bns.add(printRecords.get(i));
        }

        // Nothing printable was found, so the flag is cleared and the queue is left as it is.
        if (bns.isEmpty()) {
            printing = false;
            return;
        }

        // The printer reports on its own thread; the queue and flag are only touched on the UI thread.
        LbConsumer<Object> sucAction = val -> runOnUiThread(() -> onPrintSuccess(bns, val));
        LbConsumer<Throwable> errAction = err -> runOnUiThread(() -> onPrintError(err));
        // The tenant picks the print layout. If no record named a tenant, tenant stays "" and
        // falls through to the else branch.
        if (tenant.equals(AL_TenantUtil.TENANT_ZHONGTENG)) {
            showLoading();

            BL_JcPrintUtil.getInstance().printZtClientNotice(bns, sucAction, errAction);
        } else if (tenant.equals(AL_TenantUtil.TENANT_TEAN)) {
            showLoading();

            BL_JcPrintUtil.getInstance().printTaClientNotice(bns, sucAction, errAction);
        } else if (tenant.equals(AL_TenantUtil.TENANT_HANBI)) {
            showLoading();

            BL_JcPrintUtil.getInstance().printHbClientNotice(bns, sucAction, errAction);
        } else if (tenant.equals(AL_TenantUtil.TENANT_ZJCY)) {
            showLoading();

            BL_JcPrintUtil.getInstance().printZjcyClientNotice(bns, sucAction, errAction);
        } else if (tenant.equals(AL_TenantUtil.TENANT_ZJWQ)) {
            showLoading();

            BL_JcPrintUtil.getInstance().printZjwqClientNotice(bns, sucAction, errAction);
        } else {
            // An unknown tenant has no layout, so its batch is dropped from the queue instead of
            // being retried.
            printing = false;
            printRecords.removeAll(bns);
            showMessage("打印信息不匹配!");
        }
    }

    /**
     * Removes the batch that printed, then schedules the next one. This keeps printing until no
     * valid batch is left.
     */
    private void onPrintSuccess(List<Map<String, String>> bns, Object val) {
        hideLoading();
        printing = false;

        printRecords.removeAll(bns);

        schedulePrint();
    }

    /**
     * The failed batch stays queued, so the next schedulePrint, started by the next gotoPrint,
     * sends it again.
     */
    private void onPrintError(Throwable err) {
        hideLoading();
        printing = false;

        showMessage((err != null && LbStrUtil.isNotBlank(err.getMessage())) ? err.getMessage() : "打印失败！");
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 读取Intent中的变量

    private void readIntentExtras() {
        // Each extra is read only when present. Missing ones keep their "" defaults.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_webview_url")) {
            this.url = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_webview_url"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            this.pageId = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_tenant_id")) {
            this.tenantId = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_tenant_id"));
        }
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 选择上传图片的方法
    private void pickUploadImage(String type) {
        // Base code 302 marks the page's upload request, so the result reaches the upload branch
        // of onFileResult.
        openImageChooser(type, 302);
    }

    /**
     * subTyp is the base request code. For example, 302 gives 30201 for camera and 30202 for
     * album. The album config passes 1 to LaMatisseConfig.
     */
    private void openImageChooser(String chooseType, int subTyp) {
        if (LbStrUtil.toValidStr(chooseType).equals("2")) {
            // 拍照
            openCamera(subTyp * 100 + 1);
        } else if (LbStrUtil.toValidStr(chooseType).equals("3")) {
            // 选择照片
            choosePicture(subTyp * 100 + 2, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        } else {
            // With no preset source, a bottom menu lets the user pick camera or album, and the
            // choice goes to onChooserItemSelected.
            BottomMenu.build(getBindActivity())
                    .setMenuTextList(Arrays.<CharSequence>asList("拍照", "请相册选择"))
                    .setOnMenuItemClickListener((text, index) -> onChooserItemSelected(subTyp, text, index))
                    .show();
        }
    }

    /**
     * Only the exact "拍照" text opens the camera. Any other item opens the album.
     */
    private void onChooserItemSelected(int subType, String text, int index) {
        if (text.equals("拍照")) {
            // 拍照
            openCamera(subType * 100 + 1);
        } else {
            // 选择照片
            choosePicture(subType * 100 + 2, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 获取定位地址并返回web
    private void checkLocationPermission() {
        // Request code 7001. When granted, requestLocation runs; when denied, the page is told
        // that location failed.
        askPm(LbPmUtil.PM_LOCATION, 7001,
                new LbPmTips("获取位置信息", "定位"),
                this::requestLocation,
                this::onLocationPermissionDenied);
    }

    /**
     * Shows loading until the location callback or error callback hides it.
     */
    private void requestLocation(int subType) {
        showLoading();

        LaLocationUtilBd.getLocationCb(
                pojo -> onLocationReceived(pojo),
                err -> onLocationError(err));
    }

    private void onLocationReceived(AL_LocationPojo locationPojo) {
        hideLoading();

        // The WebView may already be gone by the time the callback arrives.
        if (webView == null) {
            return;
        }

        // A missing or invalid fix is reported to the page as latitude and longitude '0','0' with
        // a failure text.
        if (locationPojo == null || !locationPojo.isValid()) {
            showMessage("获取位置信息失败");
            webView.loadUrl("javascript:receiveLocation('0','0','获取位置失败!')");
            return;
        }

        showToast("获取成功");

        webView.loadUrl("javascript:receiveLocation('" + locationPojo.getLatitude() + "','" + locationPojo.getLongitude()
                + "','" + LbStrUtil.toValidStr(locationPojo.getAddressStr()) + "')");
    }

    /**
     * Adds the error message after a comma when there is one, then sends the page the same '0','0'
     * failure as an invalid fix.
     */
    private void onLocationError(Throwable err) {
        hideLoading();

        showMessage(String.format("获取位置信息失败%s", err == null || LbStrUtil.isBlank(err.getMessage()) ? "" : ("," + err.getMessage())));

        if (webView == null) {
            return;
        }

        webView.loadUrl("javascript:receiveLocation('0','0','获取位置失败!')");
    }

    /**
     * Without the location permission, the page still gets the failure callback, so it is not left
     * waiting.
     */
    private void onLocationPermissionDenied(int subType) {
        showMessage("获取位置信息失败,未获取到授权");

        if (webView == null) {
            return;
        }

        webView.loadUrl("javascript:receiveLocation('0','0','获取位置失败!')");
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 返回web，打开扫描功能
    private void startScan(String urlStr) {
        // Scanning is left to the subclass's startQrcodeScan.
        startQrcodeScan(urlStr);
    }

    /**
     * A long press closes the page at once, skipping the web history. Returning false means the
     * long press is not reported as consumed.
     */
    private boolean onBackLongClick(@SuppressWarnings("unused") View v) {
        killMyself();

        return false;
    }
    //***************************************************************************************************
    //***************************************************************************************************
    // 打开附属文件
    private void saveFileWithPermission(String fileUrl) {
        // Request code 7002. The download runs only after storage permission is granted; no denial
        // handler is given.
        askPm(LbPmUtil.PM_EXTERNAL, 7002,
                new LbPmTips("文件预览", "存储"),
                subType -> saveFile(fileUrl, subType)
        );
    }

    private void saveFile(String retUrl, int subType) {
        // The local name is the Base64 of the URL plus its suffix, so the same URL always maps to
        // the same file name.
        String imgFileName = BL_EncodeUtil.encodeStrByBase64(retUrl) + "." + AL_FileUtil.getFileSuffix(retUrl);

        if (mPresenter != null) {
            mPresenter.downloadFile(tenantId, retUrl, imgFileName);
        }
    }

    /**
     * Runs on the UI thread for closeWeb.
     */
    private void finishActivity() {
        killMyself();
    }

    //***************************************************************************************************
    //***************************************************************************************************
    // 历史预览
    private void submitHistoryReport(String reportCode, String reportName, String deviceNumber, String totalCount, String presentCount) {

        // The report file name comes from reportName through CommFileUtil. reportCode identifies
        // the report for the presenter's download.
        if (LbStrUtil.isBlank(reportCode)) {
            showMessage("未找到报告对应基本信息");
            return;
        }

        mPresenter.downloadViewReport(tenantId, CommFileUtil.getCpRnFileName(LbStrUtil.toValidStr(reportName)),
                reportCode, deviceNumber, totalCount, presentCount);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("all")
    private void initWebView() {
        // Installs the chrome client (geolocation, full-screen video, progress, file chooser) and
        // the web client that tracks the page URL and adds headers.
        BL_AppUtil.initWebView(getBindActivity(), webView, new WebChromeClient() {
            // Every origin is granted geolocation, and the grant is not retained.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Undoes onShowCustomView: tells the player the view is hidden, returns to portrait
            // without full screen, shows the normal content again and removes the video view.
            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    return;
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }

                // The animated layout transition is only used from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(rootLayout);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                contentLayout.setVisibility(View.VISIBLE);

                rootLayout.removeView(customView);
                customView = null;
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            // Moves the progress bar that initData shows at 0.
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            // Shows full-screen video in landscape by laying the player view over rootLayout and
            // hiding the normal content. A second request while one is showing closes both
            // instead.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // if a custom view is already shown then hide it and stop
                if (customView != null) {
                    onHideCustomView();
                    callback.onCustomViewHidden();
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(rootLayout);
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                customView = view;
                rootLayout.addView(customView, contentLayout.getLayoutParams());
                contentLayout.setVisibility(View.GONE);
                customViewCallback = callback;
            }

            // The callback is kept until onFileResult answers it. Only image accept types are
            // handled.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                filePathCallback = valueCallback;

                // With no accept types, false lets the WebView fall back to its default handling.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    boolean containImage = false;
                    List<String> types = Arrays.asList(fileChooserParams.getAcceptTypes());
                    for (String type : types) {
                        if (type.contains("image")) {
                            containImage = true;
                            break;
                        }
                    }
                    // Passing "1" matches neither "2" nor "3", so the camera/album menu is shown,
                    // with base code 301.
                    if (containImage) {
                        openImageChooser("1", 301);
                    } else {
                        // Non-image requests are answered with null at once, and the stored
                        // callback is cleared.
                        valueCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    return true;
                }
                else {
                    return false;
                }
            }
        }, new AL_AppUtil.LaWebViewClient(progressBar, LaCommNetUtil.initAppHeaders(null), postedData) {
            // Records each page URL before the parent runs, so that getAccessToken and getUserInfo
            // check the page that is actually loading.
            @Override
            public void onPageStarted(WebView webView, String startedUrl, Bitmap bitmap) {
                pageUrl = startedUrl;
                super.onPageStarted(webView, startedUrl, bitmap);
            }

            // Every navigation is loaded here instead of by the WebView. App pages get the app
            // headers and other hosts get an empty header map. Returning true stops the default
            // load.
            @SuppressWarnings("all")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                    webView.loadUrl(String.valueOf(webResourceRequest.getUrl()), isAppPage(webResourceRequest.getUrl()) ? LaCommNetUtil.initAppHeaders(null) : new HashMap<>());
                    return true;
                }
                return false;
            }
        });

        // Page scripts reach the @JavascriptInterface methods above as window.android.
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * Any "{{blade-auth}}" placeholder in the start URL is replaced by the stored access token
     * before loading.
     */
    private void loadWebUrl(String urlStr) {
        // 日志中只输出未替换令牌的地址
        String logUrl = urlStr;
        if (urlStr.contains("{{blade-auth}}")) {
            String token = AL_SpUtil.getString(getBindActivity(), "access_token");
            urlStr = urlStr.replace("{{blade-auth}}", token);
        }

        // The log prints the URL before the token is put in.
        System.out.println("web_url=" + logUrl);

        // The start URL always gets the app headers, whatever its host.
        Map<String, String> headerMap = LaCommNetUtil.initAppHeaders(null);
        webView.loadUrl(urlStr, headerMap);
    }

    /**
     * Opens the login screen by intent action.
     */
    private void navigateToLogin(String msg) {
        Intent it = new Intent("com.example.app.dtwb.login");
        // CLEAR_TASK together with NEW_TASK removes this task's activities, so login starts in a
        // fresh task. A non-blank msg is sent as the "toastMessage" extra.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (LbStrUtil.isNotBlank(msg)) {
            it.putExtra("toastMessage", msg);
        }

        startActivity(it);
    }

    /**
     * The scan icon is set each time the button is shown.
     */
    private void updateRightScanVisibility(String status) {
        if (LbStrUtil.toValidStr(status).equals("1")) {
            rightImgLayout.setVisibility(View.VISIBLE);
            rightImg.setImageResource(R.drawable.al_icon_scan);
        } else {
            rightImgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The title shown is exactly what the page sent.
     */
    private void setTitleText(String title) {
        centerTitle.setText(LbStrUtil.toValidStr(title));
    }

    /**
     * Forwards the check request unchanged to the subclass's handleQrcode.
     */
    private void dispatchCheck(String deviceCode, String checkItemCode, String mode) {
        handleQrcode(deviceCode, checkItemCode, mode);
    }
}
