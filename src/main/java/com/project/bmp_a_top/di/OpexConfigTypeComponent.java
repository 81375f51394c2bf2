/*
 * Declares an activity-scoped Dagger component that injects OpexConfigTypeActivity, drawing
 * app-wide services from AppComponent and screen bindings from OpexConfigModule. Its builder must
 * receive the TimedStatusView and the AppComponent, and the bound view is then injectable inside
 * the graph.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.TimedStatusView;
import com.project.bmp_a_top.di.providers.OpexConfigModule;
import com.project.bmp_a_top.mvp.ui.activity.OpexConfigTypeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = OpexConfigModule.class
)
public interface OpexConfigTypeComponent {
	void inject(OpexConfigTypeActivity activity);
	@Component.Builder
	interface Builder {
		@BindsInstance
		OpexConfigTypeComponent.Builder view(TimedStatusView opexConfigTypeView);
		OpexConfigTypeComponent.Builder appComponent(AppComponent appComponent);
		OpexConfigTypeComponent build();
	}
}
