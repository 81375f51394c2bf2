/*
 * Declares the Dagger graph that injects MainActivity from AppComponent and FilterListModule,
 * taking a PublishCredentialView through the builder before build().
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.PublishCredentialView;
import com.project.bmp_business.di.module.FilterListModule;
import com.project.bmp_business.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FilterListModule.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view into this component, and the builder Dagger generates rejects a
         * null here.
         */
        @BindsInstance
        Builder view(PublishCredentialView apiFormSubmitView);
        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
