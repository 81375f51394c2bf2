/*
 * Declares an activity-scoped Dagger component, backed by AppComponent and PayIncomeModule, that
 * injects PayIncomeListTabActivity and PayIncomeListFragment. One built instance serves both
 * targets, so its scoped bindings are shared between the activity and its fragments. The builder
 * binds the PayIncomeView through payIncomeListView and takes the AppComponent.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.di.providers.PayIncomeModule;
import com.project.bmp_a_top.applyform.PayIncomeListFragment;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = PayIncomeModule.class
)
public interface PayIncomeListComponent {
	void injectPayIncomeListTabActivity(PayIncomeListTabActivity activity);
	void injectPayIncomeListFragment(PayIncomeListFragment fragment);
	@Component.Builder
	interface Builder {
		@BindsInstance
		PayIncomeListComponent.Builder payIncomeListView(PayIncomeView payIncomeListView);
		PayIncomeListComponent.Builder appComponent(AppComponent appComponent);
		PayIncomeListComponent build();
	}
}
