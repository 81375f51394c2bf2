/*
 * Declares an activity-scoped Dagger component that fills OpexDetailActivity through
 * injectOpexDetailActivity, using AppComponent and OpexDetailModule. The builder's opexDetailView
 * method binds the OpexView instance, and appComponent supplies the parent services, before
 * build().
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.OpexView;
import com.project.bmp_a_top.di.providers.OpexDetailModule;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = OpexDetailModule.class
)
public interface OpexDetailComponent {
	void injectOpexDetailActivity(OpexDetailActivity activity);
	@Component.Builder
	interface Builder {
		@BindsInstance
		OpexDetailComponent.Builder opexDetailView(OpexView opexDetailView);
		OpexDetailComponent.Builder appComponent(AppComponent appComponent);
		OpexDetailComponent build();
	}
}
