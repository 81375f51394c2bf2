package com.project.bmp_maintain;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_maintain.network.ApiServiceMt;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.common.AL_Configure;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The server stand-in as the maintenance tests use it: started, signed in as the seed inspector,
 * and read back through the app's own ApiServiceMt.
 */
final class MaintainStandIn {

    private MaintainStandIn() {
    }

    static void startSignedIn() {
        // the video stores are process-wide singletons bound to the first test's database: start
        // them from this test's application
        reset(LaVideoRecordUtil.class, "instance");
        reset(LaVideoUploadUtil.class, "instance");
        reset(AL_UserUtil.class, "userUtil");
        reset(AL_UserUtil.class, "userPojo");
        // and the Bluetooth clients that earlier tests' devices left connected
        reset(com.project.bmp_z_comm.clientBlue.BlueClientManager.class, "instance");
        StandInServer.start();
        Map<String, String> params = new HashMap<>();
        params.put("account", "inspector");
        params.put("password", "Check#2024");
        AL_NormalPojoResult<AL_LoginBean> login = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(AL_Service.class)
                .loginByPassWord(BL_NetUtil.mapToFormBody(params)).blockingFirst();
        AL_SpUtil.putString(AL_Configure.AL_SP_ACCESS_TOKEN, login.getData().getAccessToken());
        // the signed-in user as the app keeps it
        AL_UserPojo user = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(AL_Service.class).getUserInfo().blockingFirst().getData();
        AL_UserUtil.getInstance().updateUserPojo(user);
        AL_SpUtil.putString("current_id", String.valueOf(user.getId()));
    }

    private static void reset(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static ApiServiceMt api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(ApiServiceMt.class);
    }

    /** The plans the stand-in keeps in one state (1 waiting, 2 maintaining, 3 done), newest first. */
    static List<MtTaskListPojo> plans(int state) {
        Map<String, String> page = new HashMap<>();
        page.put("size", "100");
        return (state == 1 ? api().getMtTaskListDataWait(page) : state == 2 ? api().getMtTaskListDataIng(page)
                : api().getMtTaskListDataHas(page)).blockingFirst().getData().getRecords();
    }
}
