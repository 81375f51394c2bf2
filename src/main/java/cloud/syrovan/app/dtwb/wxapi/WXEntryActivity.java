/*
 * Receives the WeChat Open SDK reply to an authorisation request and forwards it to the login
 * callback held by the LaWxApi singleton. onCreate hands the launching Intent, with this activity
 * as the event handler, to LaWxApi. onResp then reports either success with the auth code or an
 * error Throwable, and every path through it ends in finish(). finish() is overridden to suppress
 * the exit animation.
 */
package cloud.syrovan.app.dtwb.wxapi;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.project.zz_applibrary.thirdapi.wx.LaWxApi;
import com.project.zz_applibrary.thirdapi.wx.base.LaWxLoginCallBack;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import lib.log.core.AppRoot;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override public void finish() {
        super.finish();
        // Passing 0 for both animations closes this screen with no visible transition.
        overridePendingTransition(0, 0);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only passes the Intent and this handler on; onCreate itself does not finish the
        // activity.
        LaWxApi.getInstance().initHandleIntent(getIntent(), this);
    }

    @Override public void onReq(BaseReq req) {
        // Requests are only logged, and this method does not call finish().
        AppRoot.log("WXEntryActivity onReq(xxx)回调触发...");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResp(BaseResp resp) {
        AppRoot.log("WXEntryActivity onResp(xxx)回调触发...");

        // Fetched once and possibly null, so each notification below is guarded, while finish()
        // still runs on every path.
        LaWxLoginCallBack wxLoginCb = LaWxApi.getInstance().getWxLoginCb();
        // A null response, or any type other than COMMAND_SENDAUTH, is reported as a callback
        // error before errCode is read.
        if (resp == null || resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            if (wxLoginCb != null) {
                wxLoginCb.onWxLoginErr(new Throwable("微信回调异常"));
            }
            finish();
            return;
        }


        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                if (wxLoginCb != null) {
                    wxLoginCb.onWxLoginErr(new Throwable("用户取消"));
                }
            }
            break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                if (wxLoginCb != null) {
                    wxLoginCb.onWxLoginErr(new Throwable("用户拒绝授权"));
                }
            }
            break;
            // Success needs both a SendAuth.Resp and a code that BL_StringUtil.isValidString
            // accepts; only then does onWxLoginSuc receive rep.code.
            case BaseResp.ErrCode.ERR_OK: {
                if (!(resp instanceof SendAuth.Resp)) {
                    if (wxLoginCb != null) {
                        wxLoginCb.onWxLoginErr(new Throwable("微信回调异常"));
                    }
                    // Early returns skip the shared finish() at the end of the method, so each one
                    // calls it itself.
                    finish();
                    return;
                }
                SendAuth.Resp rep = (SendAuth.Resp) resp;
                if (!BL_StringUtil.isValidString(rep.code)) {
                    if (wxLoginCb != null) {
                        wxLoginCb.onWxLoginErr(new Throwable("微信用户标识为空"));
                    }
                    finish();
                    return;
                }
                if (wxLoginCb != null) {
                    wxLoginCb.onWxLoginSuc(rep.code);
                }
            }
            break;
            // Any other error code is reported with the generic callback-error message.
            default: {
                if (wxLoginCb != null) {
                    wxLoginCb.onWxLoginErr(new Throwable("微信回调异常"));
                }
            }
            break;
        }
        finish();
    }
}
