/*
 * Activity-scoped Dagger component that injects IndexActivity, using EmptyModuleTwo and the
 * AppComponent dependency.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.EmptyModuleTwo;
import com.project.bmp_business.mvp.ui.activity.IndexActivity;
import com.project.bmp_business.contract.BaseListView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EmptyModuleTwo.class)
public interface IndexComponent {
  void inject(IndexActivity activity);

  @Component.Builder
  interface IndexComponentBuilder {
    /**
     * Binds the supplied BaseListView instance; build() needs both it and the app component.
     */
    @BindsInstance
    IndexComponentBuilder view(BaseListView view);

    IndexComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    IndexComponent build();
  }
}
