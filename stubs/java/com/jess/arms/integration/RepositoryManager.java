// Stand-in for MVPArms (com.jess.arms): builds each Retrofit service once on the app's Retrofit
// (itself built on the first service asked for, so a screen that calls none needs no base URL)
// and keeps it.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import java8.util.function.Supplier;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {

    private final Supplier<Retrofit> mRetrofitBuilder;
    private Retrofit mRetrofit;

    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Supplier<Retrofit> retrofitBuilder) {
        this.mRetrofitBuilder = retrofitBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            if (mRetrofit == null) mRetrofit = mRetrofitBuilder.get();
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return (T) s;
    }
}
