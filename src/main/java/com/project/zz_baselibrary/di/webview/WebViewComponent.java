package com.project.zz_baselibrary.di.webview;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_baselibrary.contract.LbWebViewView;
import com.project.zz_baselibrary.app.di.module.WebViewModule;
import com.project.zz_baselibrary.mvp.ui.LbWebViewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：Dagger注解的Component接口，作用就是联系着ui层和p层的桥梁
 */
@ActivityScope
@Component(dependencies = a_2.class, modules = WebViewModule.class)
public interface WebViewComponent {

    void inject(LbWebViewActivity activity);

    @Component.Builder
    interface ComponentBuilder {

        ComponentBuilder appComponent(a_2 appComponent);

        @BindsInstance
        ComponentBuilder view(LbWebViewView view);

        WebViewComponent build();
    }
}
