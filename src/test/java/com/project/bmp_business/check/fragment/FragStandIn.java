package com.project.bmp_business.check.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.StandIns;

/**
 * The server stand-in as the fragment tests use it: started and signed in as the seed inspector
 * (token, user and dictionaries kept locally as the sign-in keeps them); records are made through
 * the app's own Retrofit services, as its screens make them.
 */
final class FragStandIn {

    private FragStandIn() {
    }

    static void startSignedIn() {
        StandInServer.start();
        StandIns.signInAsInspector();
    }

    static <T> T service(Class<T> api) {
        return StandIns.service(api);
    }

    /** The task checked today through the app's API: started, its answers saved (if any), finished. */
    @SafeVarargs
    static void check(String checkPlanId, Map<String, Object>... answers) {
        ApiServiceComm comm = service(ApiServiceComm.class);
        comm.startCheckTask(checkPlanId, new HashMap<>(), BL_NetUtil.mapToFormBody(new HashMap<>())).blockingFirst();
        if (answers.length > 0) {
            comm.saveCheckLogDetailData(BL_NetUtil.objToJsonBody(Arrays.asList(answers))).blockingFirst();
        }
        comm.finishCheckTask(checkPlanId).blockingFirst();
    }

    /** The fragment of that class that the activity shows (the first one when a pager keeps several), children included. */
    static <F extends Fragment> F fragment(Activity activity, Class<F> cls) {
        F f = find(((AppCompatActivity) activity).getSupportFragmentManager().getFragments(), cls);
        if (f == null) throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return (F) f;
            F child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    static int rows(Fragment f, int recyclerId) {
        RecyclerView list = f.getView().findViewById(recyclerId);
        return list.getAdapter().getItemCount();
    }
}
