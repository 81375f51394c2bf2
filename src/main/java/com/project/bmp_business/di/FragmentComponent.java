package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.check.fragment.MainHomeAdminFragment;
import com.project.bmp_business.check.fragment.MainHomeCheckFragment;
import com.project.bmp_business.check.fragment.MainHomeFragment;
import com.project.bmp_business.check.fragment.MarketHomeFragment;
import com.project.bmp_business.di.module.MainHomePageModule;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = MainHomePageModule.class)
public interface FragmentComponent {
    /**
     * The overloads choose the method by the fragment's static type, so each fragment calls inject
     * with itself.
     */
    void inject(MainHomeAdminFragment fragment);
    void inject(MainHomeCheckFragment fragment);
    void inject(MainHomeFragment fragment);
    void inject(MarketHomeFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(TodoView view);
        Builder appComponent(AppComponent appComponent);

        FragmentComponent build();
    }
}
