/*
 * A headless Fragment that is attached to an Activity and turns its own lifecycle callbacks into
 * Lifecycle events for that Activity. e() adds one instance under a fixed tag and runs the
 * transaction at once. Each callback calls super first, then tells the optional a_2 listener
 * (create, start and resume only), then passes the matching event to a(). Pause, stop and destroy
 * reach only a(), and onDestroy then drops the listener.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

/**
 * 无界面的 Fragment，把自身的生命周期事件分发给宿主 Activity 的 Lifecycle。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class k extends Fragment {

    /**
     * The tag lookup keeps a second fragment from being added; executePendingTransactions makes
     * the add happen now rather than on a later main-thread pass.
     */
    public static void e(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new k(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }

    /**
     * Listener hook that gets only create, start and resume; pause, stop and destroy have no
     * counterpart here.
     */
    interface a_2 {
        void onCreate();

        void onResume();

        void onStart();
    }


    /**
     * b, d and c each forward one call to the listener and do nothing when it is null.
     */
    private void b(a_2 callback) {
        if (callback != null) {
            callback.onCreate();
        }
    }

    private void d(a_2 callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    private void c(a_2 callback) {
        if (callback != null) {
            callback.onResume();
        }
    }

    /**
     * The event reaches a Lifecycle only when the host is a LifecycleRegistryOwner, or a
     * LifecycleOwner whose Lifecycle is a LifecycleRegistry. Otherwise, including a null activity,
     * it is dropped.
     */
    private void a(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        d(a);
        a(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();

        c(a);
        a(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();

        a(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();

        a(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        a(Lifecycle.Event.ON_DESTROY);
        // Releases the listener after the last event so the fragment no longer holds it.
        a = null;
    }

    private a_2 a;

    /**
     * ON_CREATE is sent from onActivityCreated, which runs after the host Activity's onCreate has
     * returned, rather than from the fragment's own onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(a);
        a(Lifecycle.Event.ON_CREATE);
    }
}
