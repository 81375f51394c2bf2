/*
 * Dagger component for the web-view activity scope: it depends on AppComponent, uses ListModule
 * and injects LbWebViewActivity. Its builder takes the AppComponent and binds the LbWebViewView
 * instance directly into the graph.
 */
package com.project.zz_baselibrary.di.webview;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_baselibrary.contract.LbWebViewView;
import com.project.zz_baselibrary.base.di.module.ListModule;
import com.project.zz_baselibrary.mvp.ui.LbWebViewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：Dagger注解的Component接口，作用就是联系着ui层和p层的桥梁
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ListModule.class)
public interface WebViewComponent {

    void inject(LbWebViewActivity activity);

    @Component.Builder
    interface ComponentBuilder {

        ComponentBuilder appComponent(AppComponent appComponent);

        @BindsInstance
        ComponentBuilder view(LbWebViewView view);

        WebViewComponent build();
    }
}
