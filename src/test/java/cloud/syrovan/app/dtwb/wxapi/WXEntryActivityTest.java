package cloud.syrovan.app.dtwb.wxapi;

import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.zz_applibrary.db.util.AL_UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.wechat.WeChatStandIn;
import start.AppDriver;
import start.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat sign-in from the sign-in screen: the WeChat app (its stand-in) answers through the SDK to
 * WXEntryActivity, which hands the code to the screen, and the server signs in the user that the
 * code belongs to; a refusal in WeChat keeps the sign-in screen with WeChat's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() throws Exception {
        driver.print = false;
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void signInThroughWeChatReachesTheMainScreenUnlessWeChatRefuses() {
        driver.startLauncher();
        driver.play("click bmp_al_protocol_area");

        WeChatStandIn.signIn(null);
        driver.play("click bmp_al_login_wx");
        assertTrue(driver.top() instanceof LoginActivity);
        assertTrue(driver.screenText().contains("用户拒绝授权"));

        WeChatStandIn.signIn(StandIns.WECHAT_USER_CODE);
        driver.play("click bmp_al_login_wx");
        driver.play("wait 4000");
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("1001", AL_UserUtil.getInstance().getUserId());
    }
}
