/*
 * Activity-scoped Dagger component that injects FeedBackListActivity from FeedBackListModule plus
 * the AppComponent's objects.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.FeedBackListModule;
import com.project.bmp_business.mvp.ui.activity.FeedBackListActivity;
import com.project.bmp_business.contract.LoadMoreView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = com.jess.arms.di.component.AppComponent.class,
    modules = FeedBackListModule.class)
public interface FeedBackListComponent {
  void inject(FeedBackListActivity activity);

  @Component.Builder
  interface FeedBackListComponentBuilder {
    /**
     * The LoadMoreView given here is bound as an instance. It and the app component are both
     * required before build().
     */
    @BindsInstance
    FeedBackListComponentBuilder view(LoadMoreView view);

    FeedBackListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    FeedBackListComponent build();
  }
}
