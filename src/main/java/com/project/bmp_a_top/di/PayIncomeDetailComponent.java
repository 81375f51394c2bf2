/*
 * Declares an activity-scoped Dagger component that injects PayIncomeDetailActivity with services
 * from AppComponent and bindings from PayIncomeDetailModule. The builder's payIncomeDetailView
 * method binds the PayIncomeRecordView instance, which, together with the AppComponent, is
 * supplied before build().
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordView;
import com.project.bmp_a_top.di.providers.PayIncomeDetailModule;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = PayIncomeDetailModule.class
)
public interface PayIncomeDetailComponent {
	void injectPayIncomeDetailActivity(PayIncomeDetailActivity activity);
	@Component.Builder
	interface Builder {
		@BindsInstance
		PayIncomeDetailComponent.Builder payIncomeDetailView(PayIncomeRecordView payIncomeDetailView);
		PayIncomeDetailComponent.Builder appComponent(AppComponent appComponent);
		PayIncomeDetailComponent build();
	}
}
