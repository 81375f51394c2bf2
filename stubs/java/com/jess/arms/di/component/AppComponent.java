// Stand-in for MVPArms (com.jess.arms): the app-wide objects that every screen's component takes,
// built once from the GlobalConfigModule: Gson, OkHttp client, Retrofit (RxJava2 call adapter,
// Gson converter) behind the repository manager, the RxErrorHandler, the AppManager and the
// image loader.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent {

    private static final int TIME_OUT = 10;

    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final AppManager mAppManager;
    private final ImageLoader mImageLoader;
    private Gson mGson;
    private OkHttpClient mOkHttpClient;
    private IRepositoryManager mRepositoryManager;
    private RxErrorHandler mRxErrorHandler;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mConfig = config;
        this.mAppManager = new AppManager(application);
        this.mImageLoader = new ImageLoader();
    }

    public Application application() {
        return mApplication;
    }

    public AppManager appManager() {
        return mAppManager;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public synchronized Gson gson() {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (mConfig.provideGsonConfiguration() != null) {
                mConfig.provideGsonConfiguration().configGson(mApplication, builder);
            }
            mGson = builder.create();
        }
        return mGson;
    }

    public synchronized OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS);
            // Only the interceptors from the GlobalConfigModule are added. MVPArms's client module
            // also adds its own request-logging network interceptor, which this stub leaves out.
            for (Interceptor interceptor : mConfig.provideInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            if (mConfig.provideOkhttpConfiguration() != null) {
                mConfig.provideOkhttpConfiguration().configOkhttp(mApplication, builder);
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    public synchronized IRepositoryManager repositoryManager() {
        if (mRepositoryManager == null) {
            mRepositoryManager = new RepositoryManager(this::buildRetrofit);
        }
        return mRepositoryManager;
    }

    private Retrofit buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mConfig.provideBaseUrl())
                .client(okHttpClient());
        if (mConfig.provideRetrofitConfiguration() != null) {
            mConfig.provideRetrofitConfiguration().configRetrofit(mApplication, builder);
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson()));
        return builder.build();
    }

    public synchronized RxErrorHandler rxErrorHandler() {
        if (mRxErrorHandler == null) {
            mRxErrorHandler = new RxErrorHandler(mApplication, mConfig.provideResponseErrorListener());
        }
        return mRxErrorHandler;
    }
}
