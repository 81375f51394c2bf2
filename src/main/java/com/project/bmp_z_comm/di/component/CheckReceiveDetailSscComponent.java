/*
 * Dagger component at activity scope that injects CheckReceiveDetailActivitySsc. Its bindings come
 * from CheckReceiveDetailModule and from the AppComponent it depends on. The Builder takes a
 * SelectionView, which is bound as an instance, plus the AppComponent.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.SelectionView;
import com.project.bmp_z_comm.di.pagepojo.CheckReceiveDetailModule;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {CheckReceiveDetailModule.class}
)
public interface CheckReceiveDetailSscComponent {
    void inject(CheckReceiveDetailActivitySsc instance);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the SelectionView that the module's providers can depend on; build cannot
         * complete a usable graph without it.
         */
        @BindsInstance
        CheckReceiveDetailSscComponent.Builder view(SelectionView view);
        CheckReceiveDetailSscComponent.Builder appComponent(AppComponent component);

        CheckReceiveDetailSscComponent build();
    }
}
