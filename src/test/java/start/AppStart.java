package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import standin.hat.HatLink;
import standin.hat.HatStandIn;
import standin.printer.ShadowJcImageSdkApi;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (see README): creates the application from the manifest under Robolectric,
 * starts the stand-ins from stubs/ (server, face cloud, label printer, WeChat, a helmet camera),
 * grants the permissions that the app asks for, places the phone at a named place, opens the
 * launcher activity (or -Dstart.activity=CLASS),
 * follows the activities and runs the services that the app starts, plays -Dstart.actions=FILE and prints each screen,
 * saving PNGs in shots/. Not a test: the normal test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi", shadows = {HatLink.Device.class, HatLink.Retriever.class, HatLink.Player.class, HatLink.Video.class, ShadowJcImageSdkApi.class},
        instrumentedPackages = "com.jingchen.jcimagesdk")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIns.start();
        // the person allows each permission that the app asks for
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // and lets it draw over other apps (its floating progress window), once in the settings
        ShadowSettings.setCanDrawOverlays(true);
        // its shared storage is mounted, as on a phone, with 16 GB of its 32 GB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_000_000, 4_000_000, 4_000_000);
        // the phone is at a place that its GPS reports, whose street address the location service names
        ScreensStandIn.placePhoneAt(30.27, 120.15, "浙江省杭州市上城区延安路98号");
        // a helmet camera to bind and connect from its screen
        HatLink.attach(new HatStandIn(), "00:11:22:33:44:55", "安全帽-01");
        AppDriver driver = new AppDriver(new File(System.getProperty("start.shots", "shots")));
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            driver.startLauncher();
        } else {
            driver.start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(name)));
        }
        driver.printScreen();
        String actions = System.getProperty("start.actions", "");
        if (!actions.isEmpty()) {
            for (String line : Files.readAllLines(new File(actions).toPath(), StandardCharsets.UTF_8)) {
                driver.play(line);
            }
        }
    }
}
