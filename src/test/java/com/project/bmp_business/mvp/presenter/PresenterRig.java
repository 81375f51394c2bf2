package com.project.bmp_business.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.base.BaseActivity;
import com.project.bmp_z_comm.mvp.ui.ScreensStandIn;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import start.AppDriver;

/**
 * Opens a business screen signed in against the server stand-in and hands back the presenter its
 * Dagger component injected, so a test drives the presenter as the screen does.
 */
final class PresenterRig {

    private PresenterRig() {
    }

    static Activity open(AppDriver driver, Class<? extends Activity> screen, String id, int deviceSpecies) {
        Intent intent = ScreensStandIn.intent(screen).putExtra("bl_page_id", id).putExtra("deviceSpecies", deviceSpecies);
        Activity activity = driver.start(intent);
        driver.settle(3000);
        return activity;
    }

    /**
     * The task lists store a plan on the phone before they open it (CheckGenerateListPresenter
     * saves the listed plans), and the task screens take the plan from the phone by the id they
     * are given.
     */
    static void storeListedPlan(String planId) {
        AL_CheckPlanPojo plan = new AL_CheckPlanPojo();
        plan.setCheckPlanId(Long.parseLong(planId));
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(plan);
    }

    @SuppressWarnings("unchecked")
    static <P> P presenter(Activity activity) {
        try {
            Field field = BaseActivity.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return (P) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the presenter's background requests finish, until the condition holds or 10 s pass. */
    static boolean await(AppDriver driver, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            driver.settle(300);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }
}
