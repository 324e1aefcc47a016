/*
 * Dagger factory that builds a GroupModel. It passes the repository manager to the constructor,
 * then sets the Gson and Application fields from their providers. Every get call makes a new
 * GroupModel and asks each provider again, so any sharing of instances is decided by the
 * providers, not here.
 */
package com.lansator.needou.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupModel_Factory implements Factory<GroupModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public GroupModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public GroupModel get() {
        // The fields are set only after the constructor returns, so the constructor must not use
        // mGson or mApplication; both are still null there.
        GroupModel instance = new GroupModel(repositoryManagerProvider.get());
        instance.mGson = mGsonProvider.get();
        instance.mApplication = mApplicationProvider.get();
        return instance;
    }

    public static GroupModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new GroupModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
