/*
 * Declares a Dagger component that fills the injectable members of a fragment and four user
 * activities. Dagger generates its implementation from these method signatures and from the
 * builder. Callers set the app component and an UpdateView on the builder, call build(), then call
 * the inject method that matches their screen.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.check.fragment.MineFragment;
import com.project.bmp_business.di.module.EmptyModuleB;
import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.UserInfoEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserPasswordEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserQrcodeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings come from the view bound through the builder and what the app component exposes;
 * EmptyModuleB adds none. ActivityScope ties scoped bindings to one component instance.
 */
@ActivityScope
@Component(modules = EmptyModuleB.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface UserComponent {

    /**
     * Each method's parameter type picks the class whose injectable members Dagger fills; the
     * method name itself has no effect on the bindings.
     */
    void injectPersonalFragment(MineFragment personalFragment);

    void injectLogin(LoginActivity loginActivity);

    void injectUserInfoEdit(UserInfoEditActivity userInfoEditActivity);

    void injectUserQrcode(UserQrcodeActivity userQrcodeActivity);

    void injectUserPasswordEdit(UserPasswordEditActivity passwordEditActivity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the app component dependency under the name activityComponent; only the
         * bindings that component exposes are available here.
         */
        Builder activityComponent(com.jess.arms.di.component.AppComponent appComponent);
        /**
         * Binds this object so that any UpdateView requested by the targets above resolves to it.
         */
        @BindsInstance Builder view(UpdateView updateView);
        UserComponent build();
    }

}
