package com.project.bmp_business.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens' art as a person sees it: every image shown on the sign-in and main screens draws
 * something, and a control's two states (protocol ticked or not, tab selected or not) look apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessArtTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void signInAndMainScreensShowEveryImageAndTellStatesApart() {
        driver.startLauncher();
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals(new ArrayList<String>(), blankImages());
        int unticked = colour(driver.findById("bmp_al_protocol_choose"));
        driver.play("click bmp_al_protocol_area");
        assertNotEquals(unticked, colour(driver.findById("bmp_al_protocol_choose")));

        driver.play("type bmp_al_account_input inspector");
        driver.play("type bmp_al_password_input Check#2024");
        driver.play("click bmp_al_operate_login");
        BusinessApp.waitFor(driver, MainActivity.class);
        assertEquals(new ArrayList<String>(), blankImages());
        assertNotEquals(colour(driver.findById("al_imbt_home_img")),
                colour(driver.findById("al_imbt_mine_img")));
    }

    /** The ids of the shown image views of the top screen that have nothing to draw. */
    private List<String> blankImages() {
        List<String> blank = new ArrayList<>();
        collectBlank(driver.top().getWindow().getDecorView(), blank);
        return blank;
    }

    private static void collectBlank(View v, List<String> blank) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) {
            blank.add(v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectBlank(((ViewGroup) v).getChildAt(i), blank);
        }
    }

    /** The colour the image view's current drawable fills near its top edge, off its word. */
    private static int colour(View v) {
        Drawable d = ((ImageView) v).getDrawable().getCurrent();
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 48, 48);
        d.draw(new Canvas(b));
        return b.getPixel(24, 4);
    }
}
