/*
 * Declares an activity-scoped Dagger component, backed by AppComponent and ExpenseModule, that
 * injects ExpenseListTabActivity and ExpenseListFragment. An @ActivityScope binding is created
 * once per built component, so an activity and a fragment injected by the same instance share it.
 * The builder takes the ExpenseAuditSelectView and the AppComponent.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.di.providers.ExpenseModule;
import com.project.bmp_a_top.applyform.ExpenseListFragment;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = ExpenseModule.class
)
public interface ExpenseListComponent {
	void inject(ExpenseListTabActivity activity);
	void inject(ExpenseListFragment fragment);
	@Component.Builder
	interface Builder {
		@BindsInstance
		ExpenseListComponent.Builder view(ExpenseAuditSelectView expenseListView);
		ExpenseListComponent.Builder appComponent(AppComponent appComponent);
		ExpenseListComponent build();
	}
}
