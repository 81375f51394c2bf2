package com.project.zz_applibrary.common;

import com.project.zz_applibrary.common.extend.AL_Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's addresses follow the stored environment code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AL_Application.class)
public class LaConfigTest {

    @Test
    public void addressesFollowTheStoredEnvironment() {
        // nothing stored: production, where the API host is "app" and the pages are on "jc"
        assertEquals("https://app.platform.example", LaConfig.getBaseUrl());
        assertEquals("https://jc.platform.example/train/#/tool", LaConfig.getToolUrl());
        assertFalse(LaConfig.showEnvName());

        LaConfig.saveEnvCode(36521);
        assertEquals("https://jc-test.platform.example", LaConfig.getBaseUrl());
        assertEquals("https://jc-test.platform.example/online-signature/#/signature", LaConfig.getSignUrl());
        assertEquals("https://jc-test.platform.example/api/elev-file/download/file?isReGen=0&type=3&busId=B1",
                LaConfig.getDownUrl("B1", "3", "0"));
        assertTrue(LaConfig.showEnvName());

        // an unknown code falls back to the production hosts
        LaConfig.saveEnvCode(1);
        assertEquals("https://app.platform.example", LaConfig.getBaseUrl());
        assertEquals("https://jc.platform.example/#/app/checkInformQrPrint", LaConfig.getPrintUrl());
    }

    @Test
    public void linksOnTheProductionPageHostMoveToTheCurrentEnvironment() {
        LaConfig.saveEnvCode(36511);
        assertEquals("https://pre-jc.platform.example/a?b=1", LaConfig.reInitLinkUrl("https://jc.platform.example/a?b=1"));
        // already on the environment's host: not prefixed twice
        assertEquals("https://pre-jc.platform.example/a", LaConfig.reInitLinkUrl("https://pre-jc.platform.example/a"));
        // other hosts stay
        assertEquals("https://app.platform.example/a", LaConfig.reInitLinkUrl("https://app.platform.example/a"));
        assertEquals("", LaConfig.reInitLinkUrl(""));
    }
}
