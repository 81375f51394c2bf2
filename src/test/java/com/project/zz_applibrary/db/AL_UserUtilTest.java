package com.project.zz_applibrary.db;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.impl.AL_UserImpl;
import com.project.zz_applibrary.db.util.AL_UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user as the sign-in stores it (AL_UserUtil.updateUserPojo and "current_id") and
 * as the screens read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AL_UserUtilTest {

    @Test
    public void signedInUserIsStoredOnceAndReadBack() throws Exception {
        forgetTheUtil();
        AL_UserUtil util = AL_UserUtil.getInstance();
        util.updateUserPojo(user("Zhang San", "check,finance"));
        AL_SpUtil.putString("current_id", "42");

        assertEquals("42", util.getUserId());
        assertEquals("zhangsan", util.getAccount());
        assertEquals("T1", util.getTenantId());
        assertTrue(util.isCheck());
        assertTrue(util.isFinance());
        assertFalse(util.isAdmin());

        // signing in again updates the stored row instead of adding one
        util.updateUserPojo(user("Zhang San 2", "market"));
        AL_UserImpl dao = new AL_UserImpl(RuntimeEnvironment.getApplication());
        assertEquals(1, dao.queryAll().size());
        AL_UserPojo stored = dao.query(AL_SpUtil.getString("current_id"));
        assertEquals("Zhang San 2", stored.getName());
        assertEquals("market", stored.getAuthority());
        assertFalse(util.isCheck());
    }

    @Test
    public void checkMasterRoleReadsTheStoredUser() throws Exception {
        forgetTheUtil();
        // a user signed in earlier: stored row and "current_id", not yet read in this process
        new AL_UserImpl(RuntimeEnvironment.getApplication()).add(user("Li Si", "check,finance"), false);
        AL_SpUtil.putString("current_id", "42");
        assertTrue(AL_UserUtil.getInstance().isRoleCheckMaster());

        // a user without any authority is no check master
        AL_UserUtil.getInstance().updateUserPojo(user("Li Si", null));
        assertFalse(AL_UserUtil.getInstance().isRoleCheckMaster());
    }

    // the util is a process-wide singleton bound to the first application's database: start from
    // this test's application
    private static void forgetTheUtil() throws Exception {
        for (String name : new String[]{"userUtil", "userPojo"}) {
            java.lang.reflect.Field f = AL_UserUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static AL_UserPojo user(String name, String authority) {
        AL_UserPojo pojo = new AL_UserPojo();
        pojo.setId(42);
        pojo.setAccount("zhangsan");
        pojo.setName(name);
        pojo.setTenantId("T1");
        pojo.setAuthority(authority);
        return pojo;
    }
}
