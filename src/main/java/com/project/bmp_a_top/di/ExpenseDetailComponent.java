/*
 * Declares an activity-scoped Dagger component that injects ExpenseDetailActivity using services
 * from AppComponent and bindings from ExpenseDetailModule. Its builder needs the ActionView
 * instance and the AppComponent before build(), and that view then becomes injectable anywhere in
 * this graph.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.ActionView;
import com.project.bmp_a_top.di.providers.ExpenseDetailModule;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = ExpenseDetailModule.class
)
public interface ExpenseDetailComponent {
	void inject(ExpenseDetailActivity activity);
	@Component.Builder
	interface Builder {
		@BindsInstance
		ExpenseDetailComponent.Builder view(ActionView expenseDetailView);
		ExpenseDetailComponent.Builder appComponent(AppComponent appComponent);
		ExpenseDetailComponent build();
	}
}
