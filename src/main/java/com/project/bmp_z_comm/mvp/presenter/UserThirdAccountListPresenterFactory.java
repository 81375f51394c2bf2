/*
 * Builds UserThirdAccountListPresenter instances from a UserThirdAccountModel and an EditView. It
 * then sets the error handler, application, image loader, app manager and a list of
 * LaUserThirdAccountPojo through the static setters of
 * UserThirdAccountListPresenterMembersInjector. The seven providers are stored once, and each get
 * reads each of them once and constructs a new presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.EditView;
import com.project.bmp_z_comm.contract.UserThirdAccountModel;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserThirdAccountListPresenterFactory implements Factory<UserThirdAccountListPresenter> {
  /**
   * The model provider and the editViewProvider below are the two constructor arguments, in that
   * order.
   */
  private final Provider<UserThirdAccountModel> modelProvider;

  private final Provider<EditView> editViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list handed to the presenter. The setter stores the reference itself, so the
   * presenter sees the same list object the provider returned.
   */
  private final Provider<List<LaUserThirdAccountPojo>> pojoListProvider;

  public UserThirdAccountListPresenterFactory(
      Provider<UserThirdAccountModel> modelProvider,
      Provider<EditView> editViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<List<LaUserThirdAccountPojo>> pojoListProvider) {
    this.modelProvider = modelProvider;
    this.editViewProvider = editViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public UserThirdAccountListPresenter get() {
    // The model and then the view are fetched, in argument order. The constructor cannot see the
    // list or the other injected fields yet.
    UserThirdAccountListPresenter instance = new UserThirdAccountListPresenter(modelProvider.get(), editViewProvider.get());
    // The setters are called directly, so this factory needs no injector instance.
    UserThirdAccountListPresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    UserThirdAccountListPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    UserThirdAccountListPresenterMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    UserThirdAccountListPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The list is assigned last, into thirdAccountList via setThirdAccountList, and the presenter
    // is returned immediately after.
    UserThirdAccountListPresenterMembersInjector.setThirdAccountList(instance, pojoListProvider.get());
    return instance;
  }

  /**
   * Forwards the seven providers unchanged, in constructor order.
   */
  public static UserThirdAccountListPresenterFactory create(
      Provider<UserThirdAccountModel> modelProvider,
      Provider<EditView> editViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<List<LaUserThirdAccountPojo>> pojoListProvider) {
    return new UserThirdAccountListPresenterFactory(
        modelProvider,
        editViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        pojoListProvider);
  }
}
