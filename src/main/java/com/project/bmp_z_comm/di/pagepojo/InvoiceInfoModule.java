/*
 * Provides two activity-scoped objects: a new empty ArrayList of BL_FilterBasePojo and a new
 * InvoiceInfoPagePojo. Each is cached once per scoped component.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class InvoiceInfoModule {
    /**
     * Because the list is mutable and shared per scope, items one injectee adds are visible to the
     * others.
     */
    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideBlFilterBaseList(){
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static InvoiceInfoPagePojo provideInvoiceInfoPagePojo(){
        return new InvoiceInfoPagePojo();
    }
}
