/*
 * Exercises AL_Service as the Retrofit service that the app component's repository manager builds,
 * against the server StandInServer runs for each test. Each test starts that server before it
 * obtains the service and stops it afterwards. The tests cover a password login followed by a
 * token-bearing user lookup, a 401 that starts the login screen, and the error text that
 * HttpException bodies and BL_NetErrorMsg carry.
 */
package com.project.zz_applibrary.network;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.extend.AL_Application;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * AL_Service as the app builds it (the ConfigModule named in the manifest: base URL, interceptors,
 * converters), talking to the server stand-in that app.server.url points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AL_Application.class)
public class AL_ServiceTest {

    private AL_Service service;

    @Before
    public void setUp() {
        // The server must be running before the first request; the service comes from the app
        // component, so it carries the base URL and interceptors the application set up.
        StandInServer.start();
        service = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(AL_Service.class);
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp, so each test runs against its own start of the server.
        StandInServer.stop();
    }

    @Test
    public void signedInRequestCarriesTheAppHeadersToTheServer() {
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        // blockingFirst waits for the Observable's first emission, so the login result is read
        // synchronously; the form body is built from the account and password map.
        AL_NormalPojoResult<AL_LoginBean> login = service.loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals("操作成功", login.getMsg());

        // the header interceptor turns the stored token into the auth headers the server checks
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getData().getAccessToken());
        // This call takes no token argument and succeeds only because the token was stored just
        // above, so the store must come first; the account returned is the one that logged in.
        AL_NormalPojoResult<AL_UserPojo> me = service.getUserInfo().blockingFirst();
        assertTrue(me.isSuccess());
        assertEquals("inspector", me.getData().getAccount());
    }

    @Test
    public void requestWithoutTokenSendsTheUserToLogin() {
        try {
            // No token is stored in this test, so the request is refused, and Retrofit throws the
            // non-2xx status from blockingFirst as an HttpException.
            service.getUserInfo().blockingFirst();
            fail("401 expected");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // Beyond the exception, the 401 starts an activity on the application: its action, an
        // AUTO_LOGIN extra set to false (the default of true makes a missing extra fail) and the
        // manifest's resolution to LoginActivity are all checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cloud.syrovan.app.dtwb.login", intent.getAction());
        assertFalse(intent.getBooleanExtra("AUTO_LOGIN", true));
        assertEquals("com.project.bmp_business.mvp.ui.activity.LoginActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void failedAnswerMessageNamesTheService() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "wrong");
        try {
            // A wrong password yields 400; the error body is read through e.response().errorBody()
            // and parsed as JSON to reach its msg field.
            service.loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
            fail("400 expected");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            // AL_ErrorMsgInterceptor puts the service of the path (api/elev-auth/...) before the message
            assertEquals("【auth】用户名或密码不正确", new JSONObject(e.response().errorBody().string()).getString("msg"));
        }
    }

    @Test
    public void expiredSignInShowsTheServerReason() {
        try {
            // Same unauthorised call as above; here BL_NetErrorMsg.convertStatusCode turns the
            // exception into the text the user sees, which keeps the server's msg with the service
            // prefix.
            service.getUserInfo().blockingFirst();
            fail("401 expected");
        } catch (HttpException e) {
            // the token interceptor reads the 401 body to send the user to login; the screen still
            // shows the reason the server gave
            assertEquals("【system】缺失令牌,鉴权失败", BL_NetErrorMsg.convertStatusCode(e));
        }
    }
}
