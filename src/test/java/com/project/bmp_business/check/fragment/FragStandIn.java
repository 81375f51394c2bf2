package com.project.bmp_business.check.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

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
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_NormalPojoResult<AL_LoginBean> login = service(AL_Service.class)
                .loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getData().getAccessToken());
        AL_UserUtil.getInstance().updateUserPojo(new AL_UserPojo().init(login.getData()));
        List<AL_DictDataPojo> dicts = service(AL_Service.class).getDictData(new HashMap<>()).blockingFirst().getData();
        AL_DictDataUtil.getInstance().deleteAll();
        AL_DictDataUtil.getInstance().addDictDataList(dicts);
    }

    static <T> T service(Class<T> api) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(api);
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
