/*
 * Declares a Dagger component for two web view screens, one of them a fragment, and a help
 * activity. Callers set the app component and an ApprovalBaseView on the builder, call build(),
 * then call the inject method for their target type.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.check.fragment.WebTbsViewFragment;
import com.project.bmp_business.di.module.EmptyModuleOne;
import com.project.bmp_business.mvp.ui.activity.HelpActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dependencies come from the view bound through the builder and what the app component exposes;
 * EmptyModuleOne adds none.
 */
@ActivityScope
@Component(modules = EmptyModuleOne.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface WebHelpComponent {

    /**
     * The parameter type, not the method name, decides which class's injectable members are
     * filled.
     */
    void injectWebTbsView(WebTbsViewActivity webTbsViewActivity);

    void inject(HelpActivity helpActivity);

    void injectFragment(WebTbsViewFragment webTbsViewFragment);


    @Component.Builder
    interface Builder {
        /**
         * Supplies the component dependency whose exposed bindings these targets can draw on.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds this object so that any ApprovalBaseView requested by the targets resolves to it.
         */
        @BindsInstance
        Builder view(ApprovalBaseView approvalBaseView);

        WebHelpComponent build();
    }

}
