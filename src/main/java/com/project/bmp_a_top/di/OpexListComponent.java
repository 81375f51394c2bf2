/*
 * Declares an activity-scoped Dagger component, backed by AppComponent and OpexModule, that
 * injects OpexListTabActivity and OpexListFragment. Scoped bindings are created once per built
 * component, so targets injected by one instance share them. The builder binds the SelectableView
 * through opexListView and takes the AppComponent.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.SelectableView;
import com.project.bmp_a_top.di.providers.OpexModule;
import com.project.bmp_a_top.applyform.OpexListFragment;
import com.project.bmp_a_top.mvp.ui.activity.OpexListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = OpexModule.class
)
public interface OpexListComponent {
	void injectOpexListTabActivity(OpexListTabActivity activity);
	void injectOpexListFragment(OpexListFragment fragment);
	@Component.Builder
	interface Builder {
		@BindsInstance
		OpexListComponent.Builder opexListView(SelectableView opexListView);
		OpexListComponent.Builder appComponent(AppComponent appComponent);
		OpexListComponent build();
	}
}
