/*
 * Builds VideoShowModel for Dagger from three providers. Each get() asks every provider for a
 * value and constructs a new model, so no instance is cached here; any scoping comes from the
 * component that uses the factory. create is the static entry point and only stores the providers.
 */
package com.lansator.module_video_show.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoShowModel_Factory implements Factory<VideoShowModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public VideoShowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VideoShowModel get() {
        // Argument order matches the model's constructor: repository manager, Gson, then
        // Application.
        return new VideoShowModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static VideoShowModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
        return new VideoShowModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
