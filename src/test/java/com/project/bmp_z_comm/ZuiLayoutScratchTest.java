package com.project.bmp_z_comm;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

// throwaway: every bmp_comm layout inflates
@RunWith(RobolectricTestRunner.class)
public class ZuiLayoutScratchTest {
    @Test
    public void inflateAll() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout p = new FrameLayout(a);
        StringBuilder bad = new StringBuilder();
        int n = 0;
        for (Field f : R.layout.class.getFields()) {
            if (!f.getName().startsWith("bmp_comm_")) continue;
            try { LayoutInflater.from(a).inflate(f.getInt(null), p, false); n++; }
            catch (Throwable t) { bad.append(f.getName()).append(": ").append(t).append('\n'); }
        }
        System.out.println("ZUI inflated " + n + "\n" + bad);
        if (bad.length() > 0) throw new AssertionError(bad.toString());
    }
}
