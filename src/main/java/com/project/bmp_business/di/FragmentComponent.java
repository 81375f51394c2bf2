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
    void injectAdminHome(MainHomeAdminFragment fragment);
    void injectCheckHome(MainHomeCheckFragment fragment);
    void injectHome(MainHomeFragment fragment);
    void injectMarketHome(MarketHomeFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder moduleInstance(TodoView view);
        Builder appComponent(AppComponent appComponent);

        FragmentComponent build();
    }
}
