/*
 * Base MVP fragment that inflates its layout once and runs runtime-permission requests through
 * callback maps keyed by request code. It tracks one pending activity-for-result and implements
 * BL_View's loading, progress, toast and message dialogs. askPm records the tips and the success
 * and error callbacks under a code, then either calls the success callback right away when the
 * permissions are already held, asks directly, or first shows a tips dialog.
 * onRequestPermissionsResult looks the code up again and dispatches. goToPage keeps only the
 * latest code and callback, so a second call before the result arrives replaces the first.
 * Subclasses supply the layout, view setup, data and DI component.
 */
package com.project.zz_baselibrary.common.extend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jess.arms.base.BaseFragment;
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
 * Basic_封装Fragment
 */
public abstract class BL_Fragment<P extends IPresenter> extends BaseFragment<P> implements BL_View, View.OnClickListener {
    /** 布局文件 */
    protected View rootView;

    /** 设置布局资源 */
    protected abstract int getLayoutResource();

    /** 自定义view的初始化 */
    protected abstract void initView(View rootView);

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);

    @Override
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);


    /** 跳转请求code flag */
    protected Integer mGotoCode;
    /** 跳转结果回调 */
    protected LbConsumer<Intent> mGotoCb;

    /** 对应: key=code; value=tips */
    private Map<Integer, LbPmTips> mPmTipsMap = new HashMap<>();
    /** 对应: key=code; value=sucCb */
    private Map<Integer, LbPmCb> mPmCbMapSuc = new HashMap<>();
    /** 对应: key=code; value=errCb */
    private Map<Integer, LbPmCb> mPmCbMapErr = new HashMap<>();


    // ---------------------------------------------- 内部方法 ----------------------------------------------
    /** 初始化:进度条相关 */
    private void initPgDialog() {
        // Sized to wrap its content and bound to the host activity; it is created lazily the first
        // time a progress dialog is shown.
        pgDialog = new ProgressDialog(getBindActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 回调__权限拒绝
     * @param code
     */
    private void callPmCbErr(int code) {
        // Codes without an error callback are silently ignored; an empty map skips the lookup
        // entirely.
        if (getPmCbMapErr().isEmpty()) {return;}

        LbPmCb cb = null;
        if (getPmCbMapErr().containsKey(code)) {cb = getPmCbMapErr().get(code);}
        if (cb == null) {return;}

        // The callback receives the same request code it was registered under.
        cb.onAccept(code);
    }

    /**
     * 回调__权限允许
     * @param code
     */
    private void callPmCbSuc(int code) {
        if (getPmCbMapSuc().isEmpty()) {return;}

        LbPmCb cb = null;
        if (getPmCbMapSuc().containsKey(code)) {cb = getPmCbMapSuc().get(code);}
        if (cb == null) {return;}

        // Fired either straight from askPm when the permissions are already held, or from
        // onRequestPermissionsResult after a grant.
        cb.onAccept(code);
    }

    /** 防止空指针 */
    private synchronized Map<Integer, LbPmCb> getPmCbMapErr() {
        // Recreates the map if the field is null; synchronized so concurrent first callers on this
        // fragment get the same map.
        if (mPmCbMapErr == null) {
            mPmCbMapErr = new HashMap<>();
        }
        return mPmCbMapErr;
    }

    /** 防止空指针 */
    private synchronized Map<Integer, LbPmCb> getPmCbMapSuc() {
        if (mPmCbMapSuc == null) {
            mPmCbMapSuc = new HashMap<>();
        }
        return mPmCbMapSuc;
    }

    /** 获取权限对应提示 */
    private LbPmTips getPmTips(int code) {
        // Returns null both when no tips exist at all and when this code has none; callers treat
        // null as showing no explanatory dialog.
        if (getPmTipsMap().isEmpty()) {return null;}

        LbPmTips pmTips = null;
        if (getPmTipsMap().containsKey(code)) {pmTips = getPmTipsMap().get(code);}

        return pmTips;
    }

    /** 防止空指针 */
    private synchronized Map<Integer, LbPmTips> getPmTipsMap() {
        if (mPmTipsMap == null) {
            mPmTipsMap = new HashMap<>();
        }
        return mPmTipsMap;
    }


    // ---------------------------------------------- 内部方法 ----------------------------------------------


    // ---------------------------------------------- 权限功能 ----------------------------------------------
    /**
     * 权限申请__最简
     * @param permission
     * @param code
     * @param sucCb
     */
    protected void askPm(String[] permission, int code, LbPmCb sucCb) {
        // No tips and no error callback, so a denial reaches no caller code.
        askPm(permission, code, null, sucCb, null);
    }

    /**
     * 权限申请__简单
     * @param permission
     * @param code
     * @param pmTips
     * @param sucCb
     */
    protected void askPm(String[] permission, int code, LbPmTips pmTips, LbPmCb sucCb) {
        askPm(permission, code, pmTips, sucCb, null);
    }

    /**
     * 权限申请__完整
     * @param permission
     * @param code
     * @param pmTips
     * @param sucCb
     * @param errCb
     */
    protected void askPm(String[] permission, int code, LbPmTips pmTips, LbPmCb sucCb, LbPmCb errCb) {
        // A null permission array or a null success callback drops the request without recording
        // anything.
        if (permission == null) {return;}
        if (sucCb == null) {return;}

        // 记录权限对应tips
        if (pmTips != null) {getPmTipsMap().put(code, pmTips);}
        else {getPmTipsMap().remove(code);}

        // 记录权限对应回调
        getPmCbMapSuc().put(code, sucCb);
        // Passing null removes any callback or tips left from an earlier request with the same
        // code, so stale handlers are never reused.
        if (errCb != null) {getPmCbMapErr().put(code, errCb);}
        else {getPmCbMapErr().remove(code);}

        // 简单权限判断
        if (checkPm(permission)) {callPmCbSuc(code); return;}
        // 弹窗显示提示
        if (getPmTips(code) == null) {
            // 前去申请
            LbPmUtil.askPm(this, permission, code);
        }
        else {
            // With tips, the user sees an explanation first: the "允许" action launches the system
            // request, while the other path reports denial through callPmCbErr without requesting
            // at all.
            LbPmUtil.showPmDialog(getBindActivity(),
                    LbPmUtil.getTipsAskPm(getPmTips(code)),
                    "允许", obj -> LbPmUtil.askPm(this, permission, code),
                    obj -> callPmCbErr(code));
        }
    }

    /**
     * 简单权限判断
     * @param permission
     * @return
     */
    protected boolean checkPm(String[] permission) {
        // The grant decision is left entirely to LbPmUtil.checkPm.
        return LbPmUtil.checkPm(permission);
    }
    // ---------------------------------------------- 权限功能 ----------------------------------------------


    /**  简单跳转__无回调 */
    protected void goToPage(Intent intent) {
        // No code, so startActivity is used and any earlier pending code and callback are cleared.
        goToPage(intent, null, null);
    }

    /**  简单跳转__有回调 */
    protected void goToPage(Intent intent, Integer code) {
        // The result for this code reaches onActivityResult, but with no callback it falls through
        // to super.
        goToPage(intent, code, null);
    }

    /** 跳转页面__只能有一个跳转 */
    protected void goToPage(Intent intent, Integer code, LbConsumer<Intent> cb) {
        // request
        mGotoCode = code;
        // Stored before the null-intent check, so even a null intent clears a pending code and
        // callback.
        mGotoCb = cb;

        if (intent == null) {return;}

        if (mGotoCode != null) {
            // Only one outstanding request is tracked; onActivityResult matches against this code
            // alone.
            startActivityForResult(intent, code);
        } else {
            startActivity(intent);
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once; when the fragment's view is recreated the same rootView is returned
        // and the one-argument initView is not run again until onDestroy clears it.
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view
            // itself.
            rootView = inflater.inflate(getLayoutResource(), container, false);
            initView(rootView);
        }

        return rootView;
    }

    @Override
    public boolean useEventBus() {
        // Returns true so the base framework treats this fragment as using an event bus.
        return true;
    }

    /**
     * 保存状态前关闭加载框
     * @param savedInstanceState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Dismisses the loading dialog before the state is saved.
        hideLoading();
        super.onSaveInstanceState(savedInstanceState);
    }


    /** 清除EditText焦点 */
    @Override
    public void clearEtFocus() {
        // Only an EditText holding focus in the host activity loses it; other focused views keep
        // it.
        View focused = getBindActivity().getCurrentFocus();

        if (focused == null) {return;}

        if (focused instanceof EditText) {
            ((EditText)focused).clearFocus();
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the framework's own teardown, then both it and rootView
        // are dropped so the next initView inflates afresh.
        if (mPresenter != null) {mPresenter.onDestroy();}
        this.mPresenter = null;

        this.rootView = null;
    }

    /**
     * Intentionally empty for a fragment.
     */
    @Override
    public void killMyself() {

    }

    /** 权限回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode 是否是本页面的申请的权限申请
        if (!getPmCbMapSuc().containsKey(requestCode)) {super.onRequestPermissionsResult(requestCode, permissions, grantResults); return;}

        // 是否获取新申请的权限
        if (checkPm(permissions)) {
            // Rechecks the whole permission array through checkPm instead of reading grantResults.
            callPmCbSuc(requestCode);
        }

        // 未能获取权限，是否显示无法获取权限提示
        else {
            // 回调 + 弹窗提示
            if (getPmTips(requestCode) != null) {
                // After a denial with tips, the dialog offers system settings: confirming reports
                // the error callback and then opens settings, so the error callback fires on
                // either choice.
                LbPmUtil.showPmDialog(getBindActivity(),
                        "权限授予",
                        LbPmUtil.getTipsGotoPmSystem(getPmTips(requestCode)),
                        true,
                        "前去授予",
                        obj -> {
                            // 权限失败回调调用
                            callPmCbErr(requestCode);
                            LbPmUtil.gotoPmSystem();
                        },
                        obj -> callPmCbErr(requestCode));
            }

            // 仅回调
            else {
                // Without tips, a denial only triggers the error callback.
                callPmCbErr(requestCode);
            }
        }
    }

    /** 跳转回调 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mGotoCode is unboxed for the comparison. Example: goToPage(i, 5, cb) then a result with
        // code 5 and RESULT_CANCELED hands cb null, while RESULT_OK hands it data; the fields stay
        // set afterwards.
        if (mGotoCode != null && mGotoCode == requestCode && mGotoCb != null) {
            mGotoCb.onAccept(resultCode != Activity.RESULT_OK ? null : data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    // 进度加载

    /** 进度条
     * 加载框
     */
    private ProgressDialog pgDialog;


    @Override
    public void showLoading() {
        // Uses the library's default loading text resource.
        showLoading(LbStrUtil.getResStr(R.string.bl_loading));
    }

    @Override
    public void showLoading(int msgResId) {
        showLoading(LbStrUtil.getResStr(msgResId));
    }

    @Override
    public void showLoading(String msg) {
        // Shown on the host activity as a WaitDialog.
        WaitDialog
                .show(getBindActivity(), msg);
    }


    @Override
    public void hideLoading() {
        // Closes through TipDialog's static dismiss; no dialog instance is tracked here.
        TipDialog.dismiss();
    }

    /** 无刻度进度条 */
    @Override
    public void showProgressDialog(String title, float progress) {
        // The progress dialog is created on first use and reused afterwards.
        if (pgDialog == null) {initPgDialog();}
        if (pgDialog == null) {return;}

        pgDialog.setProgress(title, progress).show();
    }

    /** 有刻度进度条 */
    @Override
    public void showProgressDialog(String title, int max, int progress, float progressOri) {
        if (pgDialog == null) {initPgDialog();}
        if (pgDialog == null) {return;}

        // Shows counts out of max together with the separate float progress value.
        pgDialog.setProgressWithCount(title, max, progress, progressOri).show();
    }

    @Override
    public void hideProgressDialog() {
        if (pgDialog != null) {pgDialog.close();}
    }


    // Toast
    @Override
    public void showToast(String message) {
        // No toast when the fragment is not attached to an activity.
        if (getBindActivity() == null) {
            return;
        }
        LbDialogUtil.showToast(getBindActivity(), message);
    }

    @Override
    public void showToast(int msgResID) {
        showToast(LbStrUtil.getResStr(msgResID));
    }

    // Msg
    @Override
    public void showMessage(@NonNull String message) {
        // A blank message is replaced by the generic unknown-message resource text.
        if (LbStrUtil.isNotBlank(message)) {}
        else {
            message = LbStrUtil.getResStr(R.string.bl_unknown);
        }

        // 识别 <link></link>格式链接
        if (!message.contains("<link>") || !message.contains("</link>")) {
            LbDialogUtil.showMsgDialog(getBindActivity(), message, true);
        } else {
            int indexA = message.indexOf("<link>");
            int indexB = message.indexOf("</link>");
            // Example: "Error A<link>help</link>!" gives indexA 7, so the link starts at 13;
            // indexB is 17, so link is "help" and msg becomes "Error A!". Only the first tag pair
            // is extracted.
            String link = message.substring(indexA + 6, indexB);

            String msg = message.replace("<link>" + link + "</link>", "");

            showMessageWithHelp(msg, link);
        }
    }

    @Override
    public void showMessage(int msgResID) {
        showMessage(LbStrUtil.getResStr(msgResID));
    }


    @Override
    public void showMessageWithHelp(String message, String link) {
        // A blank link falls back to showMessage, which scans the text for tags again.
        if (LbStrUtil.isBlank(link)) {
            this.showMessage(message);
        } else {
            if (LbStrUtil.isNotBlank(message)) {}
            else {
                message = LbStrUtil.getResStr(R.string.bl_unknown);
            }

            // Shows the message together with the link in one dialog.
            LbDialogUtil.showMsgDialog(getBindActivity(), message, link);
        }
    }

    @Override
    public void showMessageWithHelp(int resId, String link) {
        showMessageWithHelp(LbStrUtil.getResStr(resId), link);
    }

    // kill
    @Override
    public AppCompatActivity getBindActivity() {
        // Cast of getActivity, so it is null before attach or after detach.
        return (AppCompatActivity) getActivity();
    }

    /** 立即执行意图 */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        if (intent == null) {return;}
        // Starts the activity from the host activity, not via the fragment, so no result returns
        // here.
        getBindActivity().startActivity(intent);
    }
}
