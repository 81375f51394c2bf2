/*
 * Base activity for the MVP screens: it supplies the layout through getLayoutResource, runs
 * initView once that layout is set, and implements BL_View's loading, message, toast and progress
 * dialogs on top of dialog helper classes. It also wraps two asynchronous round trips. Runtime
 * permission requests keep their tips and their success and error callbacks per request code in
 * three maps, which are read back in onRequestPermissionsResult. startActivityForResult keeps a
 * single pending code and callback, set by goToPage and matched in onActivityResult.
 */
package com.project.zz_baselibrary.common.extend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbPmCb;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * activity基类
 * <p>
 */
public abstract class BL_Activity<P extends IPresenter> extends BaseActivity<P> implements BL_View, View.OnClickListener {

    //加载框
    private ProgressDialog pgDialog;

    //跳转 请求码
    protected Integer mGotoCode;
    /**
     * Receives the returned Intent, or null when the result code is not RESULT_OK; it is paired
     * with mGotoCode, and only one pair is pending at a time.
     */
    protected LbConsumer<Intent> mGotoCb; //跳转结果回调


    //权限 权限弹框回调[多]
    private Map<Integer, LbPmTips> mPmTipsMap = new HashMap<>();
    /**
     * Keyed by permission request code; an entry here decides whether onRequestPermissionsResult
     * handles a code itself.
     */
    private Map<Integer, LbPmCb> mPmCbMapSuc = new HashMap<>();
    private Map<Integer, LbPmCb> mPmCbMapErr = new HashMap<>();


    /**
     * 提供layout布局文件的资源ID
     */
    protected abstract int getLayoutResource();


    /**
     * 提供view的显示和事件监听绑定
     */
    protected abstract void initView();


    /**
     * 返回加载view的layout文件资源ID
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        return getLayoutResource();
    }


    /**
     * 初始化视图数据 + 相关方法初始化
     */
    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);


    /**
     * initView 后初始化 视图
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called right after the layout is attached, so view lookups in the subclass's initView
        // find the inflated views.
        this.initView();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter before dropping the reference to it.
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Dismisses the loading dialog before the framework saves state.
        this.hideLoading();
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean useFragment() {
        return true;
    }


    /**
     * view 是否使用 eventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 获取 绑定 Activity
     *
     * @return
     */
    @Override
    public AppCompatActivity getBindActivity() {
        return this;
    }


    /**
     * 启动 Intent(无回调监听)
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {
        if (intent == null) {
            return;
        }
        getBindActivity().startActivity(intent);
    }


    /**
     * 检查权限是否已授予
     *
     * @param pers
     */
    protected boolean checkPm(String[] pers) {
        return LbPmUtil.checkPm(pers);
    }


    /**
     * 申请权限
     *
     * @param pers     权限列表
     * @param code     权限码
     * @param cbSuc    权限 成功回调
     * @param cbErr    权限失败回调
     */
    protected void askPm(String[] pers, int code, LbPmTips tips, LbPmCb cbSuc, LbPmCb cbErr) {
        // Without permissions or a success callback, nothing is registered or requested. Null tips
        // or a null error callback remove earlier entries for the same code, so a reused code
        // never fires a stale dialog or callback.
        if (pers == null || cbSuc == null) return;
        if (tips != null) getPmTipsMap().put(code, tips);
        else getPmTipsMap().remove(code);
        getPmCbMapSuc().put(code, cbSuc);
        if (cbErr != null) getPmCbMapErr().put(code, cbErr);
        else getPmCbMapErr().remove(code);

        // Permissions that are already granted skip every dialog and call the success callback at
        // once.
        if (this.checkPm(pers)) {
            this.callPmCbSuc(code);
            return;
        }
        // With no tips, the system request goes out directly. Otherwise an explanatory dialog
        // comes first: confirming starts the request, and dismissing goes to the error callback.
        if (getPmTips(code) == null) {
            LbPmUtil.askPm(this, pers, code);
            return;
        }
        // 先显示 提示弹框 再申请权限
        LbPmUtil.showPmDialog(
                this,
                LbPmUtil.getTipsAskPm(getPmTips(code)),
                "允许",
                dialog -> LbPmUtil.askPm(this, pers, code),
                dialog -> this.callPmCbErr(code)
        );
    }

    protected void askPm(String[] pers, int code, LbPmCb cbSuc) {
        this.askPm(pers, code, null, cbSuc, null);
    }

    protected void askPm(String[] pers, int code, LbPmTips tips, LbPmCb cbSuc) {
        this.askPm(pers, code, tips, cbSuc, null);
    }


    /**
     * activity 回调[跳转之间 成败监测]
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mGotoCode is unboxed for the comparison, so the null check must come first. Example:
        // after goToPage(intent, 7, cb), a result with request code 7 and RESULT_CANCELED calls cb
        // with null; any other request code goes to the superclass.
        if (mGotoCode != null
                && mGotoCode == requestCode
                && mGotoCb != null) {
            mGotoCb.onAccept(resultCode != Activity.RESULT_OK ? null : data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int rId, @NonNull String[] perList, @NonNull int[] crList) {
        // Codes with no registered success callback are left to the superclass.
        if (!getPmCbMapSuc().containsKey(rId)) {
            super.onRequestPermissionsResult(rId, perList, crList);
        } else {
            // Re-checks the returned permission names with checkPm instead of reading the grant
            // results array.
            if (this.checkPm(perList)) {
                this.callPmCbSuc(rId);
            } else {
                // 显示 提示弹框[权限未开启] 并跳转系统权限
                if (getPmTips(rId) != null) {
                    // On denial with tips, confirming runs the error callback and then opens the
                    // system permission settings; dismissing only runs the error callback.
                    LbPmUtil.showPmDialog(
                            this,
                            "权限授予",
                            LbPmUtil.getTipsGotoPmSystem(getPmTips(rId)),
                            true,
                            "前去授予",
                            dialog -> {
                                this.callPmCbErr(rId);
                                LbPmUtil.gotoPmSystem();
                            },
                            dialog -> this.callPmCbErr(rId)
                    );
                } else {
                    this.callPmCbErr(rId);
                }
            }
        }
    }

    private LbPmTips getPmTips(int rId) {
        // Returns null when the map is empty or has no entry for the code.
        return getPmTipsMap().isEmpty() ? null : getPmTipsMap().containsKey(rId) ? getPmTipsMap().get(rId) : null;
    }

    /**
     * Recreates the map if the field is null, as the other two map getters do, so callers never
     * receive null.
     */
    private synchronized Map<Integer, LbPmTips> getPmTipsMap() {
        if (this.mPmTipsMap == null) this.mPmTipsMap = new HashMap<>();
        return mPmTipsMap;
    }

    private void callPmCbErr(int rId) {
        // A missing callback is silently ignored; the callback receives the request code back.
        if (getPmCbMapErr().isEmpty()) return;
        LbPmCb cb = getPmCbMapErr().containsKey(rId) ? getPmCbMapErr().get(rId) : null;
        if (cb == null) return;
        cb.onAccept(rId);
    }

    private void callPmCbSuc(int rId) {
        if (getPmCbMapSuc().isEmpty()) return;
        LbPmCb cb = getPmCbMapSuc().containsKey(rId) ? getPmCbMapSuc().get(rId) : null;
        if (cb == null) return;
        cb.onAccept(rId);
    }

    private synchronized Map<Integer, LbPmCb> getPmCbMapErr() {
        if (mPmCbMapErr == null) mPmCbMapErr = new HashMap<>();
        return mPmCbMapErr;
    }

    private synchronized Map<Integer, LbPmCb> getPmCbMapSuc() {
        if (mPmCbMapSuc == null) mPmCbMapSuc = new HashMap<>();
        return mPmCbMapSuc;
    }


    /**
     * activity启动方法
     *
     * @param intent
     */
    protected void goToPage(Intent intent) {
        this.goToPage(intent, null, null);
    }

    protected void goToPage(Intent intent, Integer mGotoCode) {
        this.goToPage(intent, mGotoCode, null);
    }

    protected void goToPage(Intent intent, Integer mGotoCode, LbConsumer<Intent> mGotoCb) {
        // The code and callback are stored before the null check, so even a null intent replaces
        // or clears the pending pair.
        this.mGotoCode = mGotoCode;
        this.mGotoCb = mGotoCb;
        if (intent == null) return;

        // A null code starts the activity without expecting a result.
        if (mGotoCode != null)
            this.startActivityForResult(intent, mGotoCode);
        else
            this.startActivity(intent);
    }


    /**
     * 取消 正在请求 加载框
     */
    @Override
    public void hideLoading() {
        TipDialog.dismiss();
    }


    /**
     * 显示 正在请求 加载框
     */
    @Override
    public void showLoading(String hit) {
        WaitDialog.show(this.getBindActivity(), hit);
    }

    @Override
    public void showLoading(int msg) {
        this.showLoading(LbStrUtil.getResStr(msg));
    }

    @Override
    public void showLoading() {
        this.showLoading(LbStrUtil.getResStr(R.string.bl_loading));
    }


    /**
     * 显示 弹框消息 [internet]
     */
    @Override
    public void showMessage(String message) {
        // A blank message is replaced by the bl_unknown string resource.
        if (!LbStrUtil.isNotBlank(message)) {
            message = LbStrUtil.getResStr(R.string.bl_unknown);
        }
        //internet 特殊信息 <link> format
        if (message.contains("<link>") && message.contains("</link>")) {
            // Takes the text between the tags (6 is the length of "<link>") and removes the tagged
            // part. Example: "Failed<link>faq</link>" shows "Failed" with help "faq".
            String keyWord = message.substring(message.indexOf("<link>") + 6, message.indexOf("</link>"));
            message = message.replace("<link>" + keyWord + "</link>", "");
            showMessageWithHelp(message, keyWord);
        } else {
            LbDialogUtil.showMsgDialog(this.getBindActivity(), message, true);
        }
    }

    @Override
    public void showMessage(int mId) {
        this.showMessage(LbStrUtil.getResStr(mId));
    }

    @Override
    public void showMessageWithHelp(String message, String help) {
        // A blank help falls back to showMessage, which still parses any <link> tags in the
        // message.
        if (LbStrUtil.isBlank(help)) {
            this.showMessage(message);
            return;
        }
        if (!LbStrUtil.isNotBlank(message)) {
            message = LbStrUtil.getResStr(R.string.bl_unknown);
        }

        LbDialogUtil.showMsgDialog(this.getBindActivity(), message, help);
    }

    @Override
    public void showMessageWithHelp(int mId, String help) {
        this.showMessageWithHelp(LbStrUtil.getResStr(mId), help);
    }


    /**
     * 显示 吐司
     *
     * @param mst
     */
    @Override
    public void showToast(String mst) {
        if (getBindActivity() == null) {
            return;
        }
        LbDialogUtil.showToast(getBindActivity(), mst);
    }

    @Override
    public void showToast(int mId) {
        this.showToast(LbStrUtil.getResStr(mId));
    }


    /**
     * 显示 加载框 带进度条
     *
     * @param title
     * @param progress
     */
    @Override
    public void showProgressDialog(String title, float progress) {
        // Creates the dialog lazily on first use and reuses it for later progress updates.
        if (this.pgDialog == null) {
            this.initPgDialog();
        }
        if (this.pgDialog == null) {
            return;
        }

        this.pgDialog.setProgress(title, progress).show();
    }

    @Override
    public void showProgressDialog(String title, int now, int all, float barLen) {
        if (this.pgDialog == null) {
            this.initPgDialog();
        }
        if (this.pgDialog == null) {
            return;
        }
        this.pgDialog.setProgressWithCount(title, now, all, barLen).show();
    }

    /**
     * 初始化 进度Dialog
     */
    private void initPgDialog() {
        this.pgDialog = new ProgressDialog(this.getBindActivity(), -2, -2);
    }


    /**
     * 隐藏 加载框 进度条
     */
    @Override
    public void hideProgressDialog() {
        if (pgDialog != null) {
            pgDialog.close();
        }
    }


    @Override
    public void killMyself() {
        finish();
    }


    /**
     * 清除 editText 焦点
     */
    @Override
    public void clearEtFocus() {

        // Only an EditText holding focus loses it; other focused views, or no focus at all, are
        // left alone.
        View v = getCurrentFocus();
        if (v == null) {
            return;
        } else if (v instanceof EditText) {
            v.clearFocus();
        }
    }


    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);


}
