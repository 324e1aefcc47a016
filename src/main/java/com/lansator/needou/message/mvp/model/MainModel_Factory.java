/*
 * Dagger factory that makes MainModel instances for injection; each get builds a model from the
 * repository manager the provider supplies at that moment.
 */
package com.lansator.needou.message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainModel over the app's repository.
 */
public final class MainModel_Factory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MainModel get() {
        // No caching: two get calls give two separate models sharing whatever repository manager
        // the provider returns.
        return new MainModel(repositoryManagerProvider.get());
    }

    public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        return new MainModel_Factory(repositoryManagerProvider);
    }
}
