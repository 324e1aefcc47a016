// Stand-in for MVPArms' GlobalConfigModule (com.jess.arms, not served): the global options that ConfigModule.applyOptions fills.
package com.jess.arms.di.module;

import com.jess.arms.http.BaseUrl;

import okhttp3.HttpUrl;

public class GlobalConfigModule {
    private final BaseUrl baseUrl;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    /**
     * Throws here when no BaseUrl was set; MVPArms falls back instead.
     */
    public HttpUrl baseUrl() {
        return baseUrl.url();
    }

    public static final class Builder {
        private BaseUrl baseUrl;

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
