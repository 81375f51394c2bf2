/*
 * Runs logging under BL_Application, the app's own start-up. It checks that an error reaches both
 * the Android log captured by Robolectric and the day file. It also checks that cleaning the log
 * directory keeps today's file and the fifteen days before it, while deleting older files and
 * names that are not dates. Day files are named yyyy-MM-dd with an optional .log suffix, as
 * daysAgo builds them.
 */
package com.project.zz_baselibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Log;

import com.project.zz_baselibrary.common.extend.BL_Application;

import lib.log.core.AppRoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Logging as the application sets it up (LbLogUtil.init from BL_Application): messages go to the
 * Android log and to a file per day in the log directory, and old day files are cleaned up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BL_Application.class)
public class LbLogUtilTest {

    /**
     * Uses Locale.US so the digits match the day file names whatever the default locale is.
     */
    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    @Test
    public void errorReachesLogAndDayFile() throws Exception {
        // BL_Application runs it once per process; run here so that the files go to this test's
        // directories.
        LbLogUtil.init();
        AppRoot.logError("保存分享记录失败", new IllegalStateException("no network"));

        boolean logged = false;
        // The entry must be an error under the DtwbLog tag and must carry the message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DtwbLog")) {
            logged |= item.type == Log.ERROR && item.msg.contains("保存分享记录失败");
        }
        assertTrue(logged);
        File day = new File(LbLogUtil.getLogDirPath(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        String text = "";
        // The file is written asynchronously, so this polls every 20 ms for up to 100 tries, about
        // two seconds, until the exception text shows up.
        for (int i = 0; i < 100 && !text.contains("IllegalStateException"); i++) {
            Thread.sleep(20);
            text = day.exists() ? new String(Files.readAllBytes(day.toPath()), StandardCharsets.UTF_8) : "";
        }
        // A line holds the level and tag between || separators, then the message, the exception
        // with its message, and a stack frame of this test method.
        assertTrue(text, text.contains(" || ERROR || DtwbLog:"));
        assertTrue(text, text.contains("保存分享记录失败"));
        assertTrue(text, text.contains("IllegalStateException: no network"));
        assertTrue(text, text.contains("LbLogUtilTest.errorReachesLogAndDayFile"));
    }

    @Test
    public void cleanupKeepsTheFifteenDaysBeforeToday() throws Exception {
        File dir = logDir();
        File yesterday = new File(dir, daysAgo(1));
        // Day 15 with .log is the oldest file kept; day 16 and a name that is not a date must be
        // deleted.
        File oldestKept = new File(dir, daysAgo(15) + ".log");
        File tooOld = new File(dir, daysAgo(16));
        File other = new File(dir, "notes.txt");
        for (File file : new File[]{yesterday, oldestKept, tooOld, other}) {
            assertTrue(file.createNewFile());
        }

        LbLogUtil.initLogCache();

        assertTrue(yesterday.exists());
        assertTrue(oldestKept.exists());
        assertFalse(tooOld.exists());
        assertFalse(other.exists());
    }

    @Test
    public void cleanupKeepsTodaysFile() throws Exception {
        File dir = logDir();
        // Written by an earlier start of the app on the same day.
        File today = new File(dir, daysAgo(0));
        // The file may already exist, so either an existing file or a newly created one passes.
        assertTrue(today.exists() || today.createNewFile());

        LbLogUtil.initLogCache();

        assertTrue(today.exists());
    }

    private static File logDir() {
        // Grants the storage permissions first, then makes sure the log directory exists before
        // files are placed in it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(LbLogUtil.getLogDirPath());
        dir.mkdirs();
        return dir;
    }
}
