/*
 * Activity-scoped Dagger component that injects two activities and one fragment from the same
 * AcceptFormListModule graph. Each of them needs a LoadingView bound when the component is built.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.AcceptFormListModule;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivity;
import com.project.bmp_business.check.fragment.AcceptFormListFragment;
import com.project.bmp_business.contract.LoadingView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = com.jess.arms.di.component.AppComponent.class,
    modules = AcceptFormListModule.class)
public interface AcceptFormListComponent {
  void inject(AcceptFormListActivity activity);

  void inject(AcceptFormListTabActivity activity);

  void inject(AcceptFormListFragment fragment);

  @Component.Builder
  interface AcceptFormListComponentBuilder {
    /**
     * The single LoadingView bound here is served to every object that this built component
     * injects. This binding and appComponent are both required before build().
     */
    @BindsInstance
    AcceptFormListComponentBuilder view(LoadingView view);

    AcceptFormListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    AcceptFormListComponent build();
  }
}
