/*
 * Declares the activity-scoped Dagger component that injects QrcodeActivity, combining bindings
 * from QrcodePageModule with app-wide objects from AppComponent. Both the view and the
 * AppComponent must be given to the builder before build().
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.AuthorizeView;
import com.project.bmp_business.di.module.QrcodePageModule;
import com.project.bmp_business.mvp.ui.activity.QrcodeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = QrcodePageModule.class)
public interface QrcodeComponent {
    /**
     * 注入 activity 中使用 {@code @Inject} 标识的对象
     */
    void inject(QrcodeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as AuthorizeView. Null is rejected.
         */
        @BindsInstance Builder view(AuthorizeView commView);

        /**
         * This supplies the AppComponent dependency named in the annotation. Without it, Dagger's
         * build() fails just as it does for a missing view.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        QrcodeComponent build();
    }
}
