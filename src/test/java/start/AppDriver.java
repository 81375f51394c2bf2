package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.printer.PrinterStandIn;

/**
 * Plays a person's hands on the app under Robolectric: keeps the stack of activities that the app
 * itself starts (and runs the services that it starts), plays actions (type, click, back, wait) and prints each screen (activity, visible
 * texts with their view ids) and saves it as a PNG. Used by the start command and by tests.
 */
public class AppDriver {

    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Stand-ins of other apps on the device, by package: they take the intents sent to them. */
    public static final Map<String, Consumer<Intent>> OTHER_APPS = new HashMap<>();

    private final List<Entry> stack = new ArrayList<>();
    /** The app's running services, by class name */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private final File shotDir;
    private int shots;
    private int toastsShown;
    private int labelsShown;
    public boolean print = true;

    public AppDriver(File shotDir) {
        this.shotDir = shotDir;
        if (shotDir != null) shotDir.mkdirs();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Starts an activity as the launcher does, then follows what it starts. */
    public Activity start(Intent intent) {
        push(intent, -1);
        settle(1500);
        return top();
    }

    public Activity startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        if (intent.getComponent() == null) { // an implicit start goes to the activity whose intent filter takes it
            ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (r != null) intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Consumer<Intent> other = intent.getComponent() == null ? null : OTHER_APPS.get(intent.getComponent().getPackageName());
        if (other != null) {
            log("=> sent to " + intent.getComponent().getPackageName());
            Entry covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (covered != null && !covered.stopped) { // the other app's screen comes over the app
                covered.controller.pause().stop();
                covered.stopped = true;
            }
            other.accept(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (Exception e) {
            log("(not followed: " + intent + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    while (stack.size() > i + 1) destroy(stack.remove(stack.size() - 1));
                    Entry e = stack.get(i);
                    e.controller.newIntent(intent).resume();
                    e.stopped = false;
                    return;
                }
            }
        }
        Entry parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean cover = parent != null && !parent.activity().isFinishing() && !parent.stopped;
        if (cover) parent.controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(c, requestCode));
        try { // the orientation that the manifest gives the screen, as Android applies it when it starts one
            c.get().setRequestedOrientation(c.get().getPackageManager().getActivityInfo(new ComponentName(c.get(), cls), 0).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        c.setup();
        if (cover) {
            parent.controller.stop();
            parent.stopped = true;
        }
        log("=> started " + cls.getName());
    }

    private void destroy(Entry e) {
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ex) {
            log("(teardown of " + e.activity().getClass().getSimpleName() + ": " + ex + ")");
        }
        try { // Android closes the windows that a destroyed activity leaves open (its dialogs, popups)
            Map<View, WindowManager.LayoutParams> windows = windows();
            IBinder token = e.activity().getWindow().getAttributes().token;
            for (View v : windows.keySet()) {
                if (token != null && appToken(v, windows) == token) e.activity().getWindowManager().removeViewImmediate(v);
            }
        } catch (ReflectiveOperationException ex) {
            log("(windows of " + e.activity().getClass().getSimpleName() + ": " + ex + ")");
        }
    }

    /** Runs the main looper and the app's background work until it is quiet, following starts and finishes. */
    public void settle(long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 6) {
            // the app's clock goes on as the time passes: main-thread posts with a delay come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed = followStarts() | dropFinished() | followServices() | turn();
            if (changed) quiet = 0;
            else quiet++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (top() != null) drawScreen(); // a frame, as the phone draws them: scrolls and page turns under way end
    }

    private boolean followStarts() {
        // Robolectric logs each start in two lists (the started list, and the for-result list with
        // its request code, -1 for a plain start): follow it once, dropping its twin.
        boolean changed = false;
        for (int i = 0; i < stack.size(); i++) {
            Activity a = stack.get(i).activity();
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                push(next.intent, next.requestCode);
                changed = true;
            }
        }
        Intent fromApp = stack.isEmpty() ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
        if (fromApp != null) {
            push(fromApp, -1);
            changed = true;
        }
        return changed;
    }

    /** Runs the services that the app starts, as Android does; one that stopped itself ends. */
    @SuppressWarnings("unchecked")
    private boolean followServices() {
        boolean changed = false;
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                changed = true;
            }
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                    log("=> service " + name);
                }
                services.get(name).get().onStartCommand(intent, 0, ++serviceStarts);
            } catch (Exception e) {
                log("(service not followed: " + intent + ": " + e + ")");
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Turns the phone (held upright) to the orientation that the top screen asks for, as Android turns it:
     * the screen is recreated, unless its manifest entry declares the configChanges of the turn
     * (then it gets onConfigurationChanged). The recreated screen keeps the orientation asked for.
     */
    private boolean turn() {
        if (stack.isEmpty()) return false;
        Entry e = stack.get(stack.size() - 1);
        Activity a = e.activity();
        int asked = a.getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        int now = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation;
        if (a.isFinishing() || now == (land ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT)) return false;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        e.controller.configurationChange();
        if (e.activity() != a) { // the new page shows in the turned window
            e.activity().setRequestedOrientation(asked);
            e.controller.visible().topActivityResumed(true);
        }
        log("=> turned to " + (land ? "landscape" : "portrait") + (e.activity() != a ? ", recreated " : ", kept ") + a.getClass().getName());
        return true;
    }

    private boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing() && !e.activity().isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            destroy(e);
            changed = true;
            log("<= finished " + e.activity().getClass().getName());
            if (wasTop && !stack.isEmpty()) {
                Entry under = stack.get(stack.size() - 1);
                if (e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(e.activity());
                    shadowOf(under.activity()).receiveResult(e.activity().getIntent(), s.getResultCode(), s.getResultIntent());
                }
                try {
                    under.controller.restart().resume();
                    under.stopped = false;
                } catch (RuntimeException ex) {
                    log("(resume of " + under.activity().getClass().getSimpleName() + ": " + ex + ")");
                }
            }
        }
        return changed;
    }

    // ---- actions ----

    /**
     * One action line: "type ID TEXT", "click ID", "click ID X Y", "click-text TEXT", "scroll TEXT", "enter ID", "draw ID", "scan TEXT",
     * "page METHOD TEXT", "back", "wait MS". "ID#N" is the N-th shown view with that id.
     */
    public void play(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] p = line.split("\\s+", 3);
        log("> " + line);
        switch (p[0]) {
            case "type": {
                View v = reach(() -> seenById(p[1]));
                if (!(v instanceof TextView)) throw new IllegalStateException("no text field " + p[1]);
                if (!touchable(v)) break;
                v.requestFocus(); // a person taps the field before typing
                ((TextView) v).setText(p.length > 2 ? p[2] : "");
                break;
            }
            case "click": {
                View v = reach(() -> seenById(p[1]));
                if (v == null) throw new IllegalStateException("no view " + p[1]);
                if (p.length > 2) {
                    if (touchable(v)) tap(v, p[2].trim().split("\\s+")); // a finger's tap at x y (dp) of the view
                } else click(v);
                break;
            }
            case "click-text": {
                String text = line.substring(line.indexOf(' ') + 1).trim();
                View v = reach(() -> seenByText(text));
                if (v == null) throw new IllegalStateException("no view showing \"" + text + "\"");
                click(v);
                break;
            }
            case "scroll": { // the lists scroll down until this text shows
                String text = line.substring(line.indexOf(' ') + 1).trim();
                View v = reach(() -> seenByText(text));
                if (v == null) throw new IllegalStateException("no view showing \"" + text + "\"");
                show(v);
                break;
            }
            case "enter": { // the keyboard's action key (search, done ...) on a text field
                View v = findById(p[1]);
                if (!(v instanceof TextView)) throw new IllegalStateException("no text field " + p[1]);
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "draw": { // a finger stroke across the view
                View v = findById(p[1]);
                if (v == null) throw new IllegalStateException("no view " + p[1]);
                if (!touchable(v)) break;
                long t = SystemClock.uptimeMillis();
                for (int i = 0; i <= 10; i++) {
                    int a = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    MotionEvent e = MotionEvent.obtain(t, t + 20 * i, a, v.getWidth() * (0.1f + 0.08f * i), v.getHeight() * (i % 2 == 0 ? 0.3f : 0.7f), 0);
                    v.dispatchTouchEvent(e);
                    e.recycle();
                }
                break;
            }
            case "scan": { // the camera sees a QR code of the text
                List<View> cameras = find(x -> x instanceof QRCodeView);
                if (cameras.isEmpty()) throw new IllegalStateException("no camera view");
                Bitmap frame = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.WHITE);
                new Canvas(frame).drawBitmap(QRCodeEncoder.syncEncodeQRCode(line.substring(line.indexOf(' ') + 1).trim(), 400), 40, 40, null);
                ((QRCodeView) cameras.get(0)).onPreviewFrame(frame);
                break;
            }
            case "page": // the shown web page's script calls that method of the app's JavaScript interface
                callPage(p[1], p.length > 2 ? p[2] : null);
                break;
            case "back":
                if (top() != null) top().onBackPressed();
                break;
            case "wait": {
                // the whole time: the app's background work may go quiet for a while before a screen
                // opens (settle lets the app's clock go on with it)
                long end = System.currentTimeMillis() + Long.parseLong(p[1]);
                while (System.currentTimeMillis() < end) settle(end - System.currentTimeMillis());
                printScreen();
                return;
            }
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
        settle(2000);
        printScreen();
    }

    /**
     * Calls the method of the JavaScript interface that the shown web view registered, with the text
     * (none without one), off the main thread as a WebView's script calls it.
     */
    private void callPage(String method, String text) {
        for (View v : find(x -> x instanceof WebView)) {
            Map<String, Object> registered = ReflectionHelpers.getField(shadowOf((WebView) v), "javascriptInterfaces");
            for (Object o : registered.values()) {
                for (Method m : o.getClass().getMethods()) {
                    if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
                            && m.getParameterCount() == (text == null ? 0 : 1)) {
                        Thread bridge = new Thread(() -> {
                            try {
                                if (text == null) m.invoke(o);
                                else m.invoke(o, text);
                            } catch (ReflectiveOperationException e) {
                                log("(page call " + method + ": " + (e.getCause() == null ? e : e.getCause()) + ")");
                            }
                        }, "JavaBridge");
                        bridge.start();
                        long end = System.currentTimeMillis() + 10000;
                        while (bridge.isAlive() && System.currentTimeMillis() < end) {
                            shadowOf(Looper.getMainLooper()).idle();
                            try {
                                bridge.join(50);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("no web page whose JavaScript interface has " + method);
    }

    private void tap(View v, String[] at) {
        float density = v.getResources().getDisplayMetrics().density;
        float x = Float.parseFloat(at[0]) * density, y = Float.parseFloat(at[1]) * density;
        long t = SystemClock.uptimeMillis();
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + (a == MotionEvent.ACTION_UP ? 80 : 0), a, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    public void click(View v) {
        if (!touchable(v)) return;
        View c = v;
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        if (c != null && !c.isClickable() && c.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
            return;
        }
        View target = c == null ? v : c;
        target.setPressed(true); // as under a finger: some listeners act only on a pressed view
        target.performClick();
        target.setPressed(false);
    }

    /** The shown view with that id (the app's, else Android's), or with "ID#N" the N-th of them. */
    public View findById(String name) {
        String[] at = name.split("#", 2);
        int id = idOf(at[0]);
        int n = at.length > 1 ? Integer.parseInt(at[1]) : 1;
        List<View> found = id == 0 ? new ArrayList<>() : find(v -> v.getId() == id);
        return found.size() < n ? null : found.get(n - 1);
    }

    /** The id of that name, the app's, else Android's (0 for none). */
    private static int idOf(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * As findById, but of several with the id the first that comes on the screen when scrolled to: the one a
     * person finds, not one of a page turned away.
     */
    private View seenById(String name) {
        if (name.contains("#")) return findById(name);
        int id = idOf(name);
        return id == 0 ? null : seenFirst(x -> x.getId() == id);
    }

    /** As findByText, but of several the first that comes on the screen. */
    private View seenByText(String text) {
        return seenFirst(x -> x instanceof TextView && text.equals(String.valueOf(((TextView) x).getText()).trim()));
    }

    private View seenFirst(Predicate<View> match) {
        List<View> all = find(match);
        for (View v : all) if (v.getGlobalVisibleRect(new Rect())) return v;
        for (View v : all) {
            show(v); // as a person scrolls to it
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** The shown views that match, top window first. */
    public List<View> find(Predicate<View> match) {
        List<View> out = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), match, out);
        return out;
    }

    private void collect(View v, Predicate<View> match, List<View> out) {
        if (!v.isShown()) return;
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, out);
        }
    }

    /** The view that the lookup finds, scrolling the lists down a page at a time until it shows. */
    private View reach(Supplier<View> lookup) {
        View v = lookup.get();
        for (int i = 0; v == null && i < 30; i++) {
            List<View> lists = find(x -> x.canScrollVertically(1));
            if (lists.isEmpty()) break;
            for (View list : lists) {
                if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(list.getHeight());
                else list.scrollBy(0, list.getHeight());
            }
            shadowOf(Looper.getMainLooper()).idle();
            v = lookup.get();
        }
        return v;
    }

    /** Scrolls the view's scrolling parents (scroll views, lists) until the view is in their visible part. */
    private void show(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Brings the view into view as a finger scrolls to it; true when a finger can touch it there: shown,
     * with a width and a height, and inside the screen. Else prints "cannot touch ID: WxH" (always).
     */
    private boolean touchable(View v) {
        show(v);
        if (v.isShown() && v.getGlobalVisibleRect(new Rect())) return true;
        String name = idName(v) != null ? idName(v) : v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
        System.out.println("cannot touch " + name + ": " + v.getWidth() + "x" + v.getHeight()); // also where screens are not printed
        return false;
    }

    public View findByText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findText(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Root views of the windows on the screen, bottom first: the top activity's window and the windows over it
     * (dialogs, popups), and the app's windows that belong to no activity (toasts, overlays).
     */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        try {
            Map<View, WindowManager.LayoutParams> windows = windows();
            List<IBinder> covered = new ArrayList<>();
            for (int i = 0; i < stack.size() - 1; i++) covered.add(stack.get(i).activity().getWindow().getAttributes().token);
            for (View v : windows.keySet()) {
                IBinder token = appToken(v, windows);
                if (v.isShown() && (token == null || !covered.contains(token))) out.add(v);
            }
        } catch (Exception e) {
            if (top() != null) out.add(top().getWindow().getDecorView());
        }
        return out;
    }

    /** The app's windows, bottom first: each root view with its layout params. */
    @SuppressWarnings("unchecked")
    private static Map<View, WindowManager.LayoutParams> windows() throws ReflectiveOperationException {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object inst = g.getMethod("getInstance").invoke(null);
        Field views = g.getDeclaredField("mViews"), params = g.getDeclaredField("mParams");
        views.setAccessible(true);
        params.setAccessible(true);
        List<View> v = new ArrayList<>((List<View>) views.get(inst));
        List<WindowManager.LayoutParams> p = new ArrayList<>((List<WindowManager.LayoutParams>) params.get(inst));
        Map<View, WindowManager.LayoutParams> out = new LinkedHashMap<>();
        for (int i = 0; i < v.size() && i < p.size(); i++) out.put(v.get(i), p.get(i));
        return out;
    }

    /**
     * The token of the activity that the window belongs to (its window's token, which a dialog shares), following a
     * popup to the window that it lies over; null for a window of no activity.
     */
    private static IBinder appToken(View root, Map<View, WindowManager.LayoutParams> windows) {
        IBinder token = windows.get(root).token;
        for (int hops = 0; token != null && hops < windows.size(); hops++) {
            View under = null;
            for (View w : windows.keySet()) if (w != root && w.getWindowToken() == token) under = w;
            if (under == null) break;
            root = under;
            token = windows.get(under).token;
        }
        return token;
    }

    // ---- output ----

    public String screenText() {
        StringBuilder b = new StringBuilder();
        Activity a = top();
        b.append("== screen: ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        for (View r : roots()) describe(r, b);
        return b.toString();
    }

    private void describe(View v, StringBuilder b) {
        if (!v.isShown() || offScreen(v)) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // as drawn: a password field shows its dots
            String text = String.valueOf(t.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? t.getTransformationMethod().getTransformation(t.getText(), t) : t.getText()).trim();
            String hint = t.getHint() == null ? "" : t.getHint().toString().trim();
            if (!text.isEmpty() || !hint.isEmpty() || id != null) {
                b.append("  [").append(id == null ? "-" : id).append("] ")
                        .append(v instanceof EditText ? "input " : "").append('"').append(text).append('"');
                if (text.isEmpty() && !hint.isEmpty()) b.append(" (hint \"").append(hint).append("\")");
                if (v instanceof CompoundButton) b.append(((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
                b.append('\n');
            }
        } else if (id != null && v.isClickable()) {
            b.append("  [").append(id).append("] (").append(v.getClass().getSimpleName()).append(")\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), b);
        }
    }

    /** True when the view lies wholly outside its window on the screen (a page beside the shown one, a row scrolled away). */
    private static boolean offScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        return at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public void printScreen() {
        if (!print) return;
        System.out.print(screenText());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  toast \"" + toastText(toasts.get(toastsShown)) + "\"");
        }
        if (StandIns.printer != null) {
            List<PrinterStandIn.Page> labels = StandIns.printer.pages();
            for (; labelsShown < labels.size(); labelsShown++) {
                PrinterStandIn.Page label = labels.get(labelsShown);
                System.out.println("  printer: label " + (labelsShown + 1) + " printed, " + label.width + " x " + label.height
                        + " dots, " + label.blackDots() + " black" + saveLabel(label, labelsShown + 1));
            }
        }
        File png = savePng();
        if (png != null) System.out.println("  png: " + png.getPath());
    }

    /** The printed label as a PNG in the shots directory: ", png: PATH", or "" without one. */
    private String saveLabel(PrinterStandIn.Page label, int n) {
        if (shotDir == null) return "";
        Bitmap bmp = Bitmap.createBitmap(label.width, label.height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < label.height; y++) {
            for (int x = 0; x < label.width; x++) bmp.setPixel(x, y, label.dots[y][x] ? Color.BLACK : Color.WHITE);
        }
        File f = new File(shotDir, String.format("label-%02d.png", n));
        try (FileOutputStream o = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (Exception e) {
            return "";
        }
        return ", png: " + f.getPath();
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(Shadow.extract(toast)));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(e);
        }
    }

    public File savePng() {
        if (shotDir == null || top() == null) return null;
        Bitmap bmp = drawScreen();
        File f = new File(shotDir, String.format("%02d-%s.png", ++shots, top().getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (Exception e) {
            return null;
        }
        return f;
    }

    /** The screen as the phone draws it: the top activity's window, and the windows over it dimming what is below. */
    private Bitmap drawScreen() {
        View base = top().getWindow().getDecorView();
        List<View> roots = roots();
        roots.remove(base);
        roots.add(0, base);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View r = roots.get(i);
            int save = canvas.save();
            if (i > 0) {
                canvas.drawColor(0x66000000);
                canvas.translate(Math.max(0, (w - r.getWidth()) / 2f), Math.max(0, (h - r.getHeight()) / 2f));
            }
            r.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bmp;
    }

    private void log(String s) {
        if (print) System.out.println(s);
    }
}
