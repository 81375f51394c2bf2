/*
 * Starts the app from its launcher through AppDriver, then replays each line of start/signin.txt
 * as an action and records the simple class name of the top screen after every line. The test
 * passes when MainActivity appeared at some point and the last screen is a CheckTaskDetailActivity
 * whose Intent carries bl_page_id 7007. StandIns.start runs before each test and
 * StandInServer.stop after it.
 */
package cloud.syrovan.app.dtwb;

import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import standin.server.StandInServer;
import start.AppDriver;
import start.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app from its launcher as the start command runs it: the README's example actions sign in and
 * open a check task from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class AppStartPathTest {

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
    public void exampleActionsSignInAndOpenACheckTaskFromTheMainScreen() throws Exception {
        driver.startLauncher();
        Set<String> seen = new HashSet<>();
        // The path is resolved against the working directory the tests run in.
        for (String line : Files.readAllLines(Paths.get("start/signin.txt"))) {
            driver.play(line);
            // The set records every screen reached, so MainActivity counts even when later lines
            // move on from it.
            seen.add(driver.top().getClass().getSimpleName());
        }
        assertTrue(seen.contains("MainActivity"));
        assertTrue(driver.top() instanceof CheckTaskDetailActivity);
        assertEquals("7007", driver.top().getIntent().getStringExtra("bl_page_id"));
    }
}
