// Stand-in for the WeChat app on the device (package com.tencent.mm): it takes the sign-in request
// that the WeChat SDK sends it and answers the calling app's .wxapi.WXEntryActivity through the
// SDK's own message channel, as WeChat does. Its signed-in WeChat user is the auth code that the
// backend stand-in knows (a userThirdAccount record); with nobody signed in it refuses.
package standin.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatStandIn {
    public static final String PACKAGE = "com.tencent.mm";

    private static volatile String userCode;

    private WeChatStandIn() {
    }

    /** Signs a WeChat user in on this device (the code its sign-ins hand out), or out with null. */
    public static void signIn(String code) {
        userCode = code;
    }

    /** The request an app sent to WeChat: a sign-in request is answered; WeChat ignores others from this app. */
    public static void receive(Context context, Intent request) {
        Bundle in = request.getExtras();
        if (in == null || in.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req(in);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = userCode;
        resp.errCode = userCode == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK;
        resp.authResult = userCode != null;
        Bundle out = new Bundle();
        resp.toBundle(out);
        out.putString("wx_token_key", "com.tencent.mm.openapi.token");

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.content = request.getStringExtra("_mmessage_content");
        args.bundle = out;
        MMessageActV2.send(new ContextWrapper(context.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
