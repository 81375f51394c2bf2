package com.project.bmp_a_top;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_a_top.network.ApiServiceTop;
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
 * The server stand-in as the list-part tests use it: started, signed in as the seed inspector with
 * the dictionaries kept locally (as the sign-in's data sync keeps them), and read back through the
 * app's own ApiServiceTop.
 */
final class TopStandIn {

    private TopStandIn() {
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

    static ApiServiceTop api() {
        return service(ApiServiceTop.class);
    }
}
