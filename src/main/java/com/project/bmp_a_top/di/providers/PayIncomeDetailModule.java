/*
 * Dagger module binding one activity-scoped PayIncomeDetailPagePojo, made with its no-argument
 * constructor and shared within that scope's component.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PayIncomeDetailModule {
    @ActivityScope
    @Provides
    static PayIncomeDetailPagePojo providePayIncomeDetailPage() {
        return new PayIncomeDetailPagePojo();
    }
}
