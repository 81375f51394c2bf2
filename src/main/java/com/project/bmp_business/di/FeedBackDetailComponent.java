package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ApplyFormSubmitView;
import com.project.bmp_business.di.module.FeedBackDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.FeedBackDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the feedback detail screen. App-level objects come from the app
 * component and the page pojo from FeedBackDetailPageModule.
 */
@ActivityScope
@Component(
    dependencies = com.jess.arms.di.component.AppComponent.class,
    modules = FeedBackDetailPageModule.class)
public interface FeedBackDetailComponent {
  void inject(FeedBackDetailActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ApplyFormSubmitView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    FeedBackDetailComponent build();
  }
}
