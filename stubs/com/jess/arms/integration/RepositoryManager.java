// Stand-in for MVPArms' RepositoryManager (com.jess.arms, not served): builds each Retrofit service once, on the base URL that
// the config modules set, with Gson and RxJava 2.
package com.jess.arms.integration;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final GlobalConfigModule config;
    private final Gson gson;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(GlobalConfigModule config, Gson gson) {
        this.config = config;
        this.gson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            // Each service gets its own Retrofit on a default OkHttp client, whereas MVPArms
            // shares one injected Retrofit and caches services.
            instance = new Retrofit.Builder()
                    .baseUrl(config.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
            services.put(service, instance);
        }
        return service.cast(instance);
    }
}
