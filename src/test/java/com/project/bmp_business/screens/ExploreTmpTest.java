package com.project.bmp_business.screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;

import standin.server.StandInServer;
import start.AppDriver;

// temporary exploration (not kept)
@RunWith(RobolectricTestRunner.class)
public class ExploreTmpTest {
    private final AppDriver d = new AppDriver(null);

    @After
    public void tearDown() { StandInServer.stop(); }

    void run(String... lines) {
        for (String l : lines) {
            try {
                if (l.startsWith("open ")) {
                    String[] p = l.substring(5).split(" ");
                    android.content.Intent in = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                            Class.forName("com.project.bmp_business.mvp.ui.activity." + p[0]));
                    for (int i = 1; i < p.length; i++) {
                        String[] kv = p[i].split("=", 2);
                        if (kv[1].matches("-?\\d+") && kv[0].equals("deviceSpecies") || kv[0].equals("bl_page_tag") && kv[1].matches("\\d+")) in.putExtra(kv[0], Integer.parseInt(kv[1]));
                        else if (kv[1].equals("true") || kv[1].equals("false")) in.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                        else in.putExtra(kv[0], kv[1]);
                    }
                    d.start(in);
                    continue;
                }
                d.play(l);
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] st = w.toString().split("\n");
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < Math.min(st.length, 14); i++) b.append(st[i]).append('\n');
                System.out.println("EXPLOREFAIL " + l + "\n" + b);
            }
        }
    }

    String topText() {
        if (d.top() == null) return "(none)";
        StringBuilder b = new StringBuilder();
        walk(d.top().getWindow().getDecorView(), b);
        return b.toString();
    }

    void walk(android.view.View v, StringBuilder b) {
        if (!v.isShown()) return;
        String id = "-";
        try { if (v.getId() != android.view.View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        if (v instanceof android.widget.TextView) {
            b.append("  [").append(id).append("] \"").append(((android.widget.TextView) v).getText()).append("\"\n");
        } else if (!"-".equals(id) && v.isClickable()) {
            b.append("  [").append(id).append("] (").append(v.getClass().getSimpleName()).append(")\n");
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), b);
        }
    }

    @Test
    public void explore() {
        d.print = Boolean.getBoolean("explore.print");
        StandInServer.start();
        BusinessApp.grantPermissions();
        d.startLauncher();
        run("click bmp_al_protocol_area", "type bmp_al_account_input inspector", "type bmp_al_password_input Check#2024",
                "click bmp_al_operate_login", "wait 3000", "wait 3000");
        String[] items = System.getProperty("explore.items", "").split(";");
        for (String it : items) {
            if (it.trim().isEmpty()) continue;
            System.out.println("EXPLORE >>> " + it);
            for (String a : it.split("\\|")) run(a.trim());
            System.out.println("EXPLORETOP " + (d.top() == null ? null : d.top().getClass().getSimpleName()));
            System.out.println(topText());
        }
    }
}
