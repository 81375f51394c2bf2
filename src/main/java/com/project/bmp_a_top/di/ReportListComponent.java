/*
 * Declares an activity-scoped component, backed by AppComponent and CheckReportModule, that
 * injects two tab activities and two fragments for report listing and choosing.
 * ReportListComponentImpl implements it, and all four inject methods draw from one cached
 * presenter per built instance. The builder needs the CheckReportView and the AppComponent.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.providers.CheckReportModule;
import com.project.bmp_a_top.applyform.ReportChooseFragment;
import com.project.bmp_a_top.applyform.ReportListFragment;
import com.project.bmp_a_top.mvp.ui.activity.ReportChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
	dependencies = AppComponent.class,
	modules = CheckReportModule.class
)
public interface ReportListComponent {
	void injectReportListTabActivity(ReportListTabActivity activity);
	/**
	 * The parameter type does not follow the method name: this method takes a
	 * ReportChooseFragment, while injectCheckReportFragment takes a ReportListFragment.
	 */
	void injectReportFragment(ReportChooseFragment fragment);
	void injectCheckReportFragment(ReportListFragment fragment);
	void injectReportChooseTabActivity(ReportChooseTabActivity activity);
	@Component.Builder
	interface Builder {
		@BindsInstance
		ReportListComponent.Builder reportListView(CheckReportView reportListView);
		ReportListComponent.Builder appComponent(AppComponent appComponent);
		ReportListComponent build();
	}
}
