/*
 * Exercises CheckUtil's person and edit rules against one check plan built before each test. In
 * that plan the signed-in user 7 is a vice checker, the main checker comes from checkBy "5", a
 * verifier "9" is listed, and a third entry has an empty user id. Each test then changes the plan
 * step by step, so every assertion depends on the setter calls made before it in the same test.
 */
package com.project.bmp_z_comm.app.check;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Who works a check task and when it may be edited: the task's persons (main from checkBy, vice,
 * verify), the lock that limits the vice checker, and the task states that allow editing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilTest {

    private AL_CheckPlanPojo plan;
    private AL_CheckPersonPojo vice;
    private AL_CheckPersonPojo verifier;

    @Before
    public void signInAsViceChecker() throws Exception {
        // f.set(null, null) only works on static fields, so AL_UserUtil keeps userUtil and
        // userPojo statically; clearing both keeps a user left by another test from surviving into
        // this one.
        for (String name : new String[]{"userUtil", "userPojo"}) {
            java.lang.reflect.Field f = AL_UserUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        AL_UserPojo user = new AL_UserPojo();
        user.setId(7);
        user.setAccount("li");
        user.setTenantId("100001");
        AL_UserUtil.getInstance().updateUserPojo(user);
        // The stored current_id, the user's id and the vice person's checkUserId are all "7", so
        // the plan sees the signed-in user as its vice checker.
        AL_SpUtil.putString("current_id", "7");

        plan = new AL_CheckPlanPojo();
        plan.setCheckBy("5");
        plan.setCheckByName("王");
        plan.setPlanStatus("2");
        // person() arguments are userId, main, vice, verify and lock. "7" is only vice, "9" is
        // only verify, and the empty-id entry carries just the vice flag.
        vice = person("7", 0, 1, 0, 0);
        verifier = person("9", 0, 0, 1, 0);
        plan.setPlanOtherByList(Arrays.asList(vice, verifier, person("", 0, 1, 0, 0)));
    }

    @Test
    public void personsComeFromTheTaskWithTheMainCheckerFromCheckBy() {
        // Three other persons plus the main checker from checkBy would make four, yet the list
        // holds three, so one entry of the other list is left out; the checkBy person comes first.
        List<AL_CheckPersonPojo> persons = CheckUtil.getPersonList(plan);
        assertEquals(3, persons.size());
        assertEquals("5", persons.get(0).getCheckUserId());
        assertTrue(CheckUtil.isPersonMain(persons.get(0)));
        assertTrue(CheckUtil.isPersonViceCur(plan));
        assertFalse(CheckUtil.isPersonMainCur(plan));
        // a verifier only checks when allowed to
        assertEquals(2, CheckUtil.getPersonListCheck(plan).size());
        assertTrue(CheckUtil.isPersonVerifyOnly(verifier));
        verifier.setIsVerifyCanCheck(1);
        assertTrue(CheckUtil.isPersonVice(verifier));
        assertEquals(3, CheckUtil.getPersonListCheck(plan).size());
        assertTrue(CheckUtil.isLockMust(plan));
    }

    @Test
    public void theLockLimitsTheViceCheckerUntilItHoldsIt() {
        // With no lock held, the result depends only on the flags: false for (false, false) and
        // true for (true, false).
        assertFalse(CheckUtil.isItemEditLimitByLock(plan, false, false));
        assertTrue(CheckUtil.isItemEditLimitByLock(plan, true, false));
        // Once the vice checker holds the lock, and the empty-id entry is gone from the list, the
        // same (true, false) call returns false.
        vice.setIsLock(1);
        plan.setPlanOtherByList(Arrays.asList(vice, verifier));
        assertFalse(CheckUtil.isItemEditLimitByLock(plan, true, false));
        // the task itself stays the main checker's while checking, the lock holder's in reform
        assertTrue(CheckUtil.isTaskEditLimitByLock(plan, true, false));
        assertFalse(CheckUtil.isTaskEditLimitByLock(plan, true, true));
    }

    @Test
    public void aTaskIsEditedWhileCheckingOrInReformAndNeverWhenSuspended() {
        // Starts from planStatus "2" with no reform status, which allows editing with false;
        // statuses "1" and "3" do not.
        assertTrue(CheckUtil.isTaskCheckEdit(plan, false));
        plan.setPlanStatus("1");
        assertFalse(CheckUtil.isTaskCheckEdit(plan, false));
        plan.setPlanStatus("3");
        assertFalse(CheckUtil.isTaskCheckEdit(plan, false));
        // reformStatus "2" with the true flag allows editing even on planStatus "3", but the false
        // flag on planStatus "2" now refuses.
        plan.setReformStatus("2");
        assertTrue(CheckUtil.isTaskCheckEdit(plan, true));
        plan.setPlanStatus("2");
        assertFalse(CheckUtil.isTaskCheckEdit(plan, false));
        plan.setReformStatus("3");
        assertFalse(CheckUtil.isTaskCheckEdit(plan, true));
        // The reform status is cleared, so this is the start state that allowed editing, but with
        // suspension "1" it is refused.
        plan.setReformStatus("");
        plan.setIsSuspension("1");
        assertFalse(CheckUtil.isTaskCheckEdit(plan, false));
    }

    private static AL_CheckPersonPojo person(String userId, int main, int vice, int verify, int lock) {
        AL_CheckPersonPojo person = new AL_CheckPersonPojo();
        person.setCheckUserId(userId);
        person.setIsCheckBy(main);
        person.setIsViceCheckBy(vice);
        person.setIsVerifyBy(verify);
        person.setIsLock(lock);
        return person;
    }
}
