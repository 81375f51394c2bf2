package com.project.bmp_business.mvp.presenter;

import android.app.Activity;

import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What UserPresenter itself does with a sign-in the server accepts (the screen's own checks and a
 * refused password are BusinessSignInTest's): it keeps the user, the tokens and the account, and
 * drops the dictionaries only when the user now belongs to another tenant.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPresenterSignInTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private boolean signIn(UserPresenter presenter) {
        Map<String, String> body = new HashMap<>();
        body.put("account", "inspector");
        body.put("password", "Check#2024");
        body.put("grantType", "password");
        boolean[] done = new boolean[1];
        presenter.loginByPassword(body, ok -> done[0] = true, error -> done[0] = true);
        return PresenterRig.await(driver, () -> done[0]);
    }

    @Test
    public void acceptedSignInKeepsUserTokenAndAccountAndDropsAnotherTenantsDictionaries() {
        Activity login = driver.start(ScreensStandIn.intent(LoginActivity.class));
        driver.settle(2000);
        UserPresenter presenter = PresenterRig.presenter(login);
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, "");

        // same tenant as before: the cached dictionaries stay
        assertTrue(signIn(presenter));
        assertEquals("1001", AL_UserUtil.getInstance().getUserId());
        assertFalse(AL_SpUtil.getString(AL_Configure.AL_SP_ACCESS_TOKEN).isEmpty());
        assertEquals("inspector", AL_SpUtil.getString("current_userId"));
        assertNotNull(AL_DictDataUtil.getInstance().getDictByValue("check_type", "检验类型"));

        // the phone last held a user of another tenant: its dictionaries go
        AL_UserPojo other = AL_UserUtil.getInstance().getUserPojo();
        other.setTenantId("999");
        AL_UserUtil.getInstance().updateUserPojo(other);
        assertTrue(signIn(presenter));
        assertEquals("100001", AL_UserUtil.getInstance().getTenantId());
        assertNull(AL_DictDataUtil.getInstance().getDictByValue("check_type", "检验类型"));
    }
}
