// Stand-in for MVPArms' BaseUrl (com.jess.arms, not served): the API base URL, read each time a service is first built.
package com.jess.arms.http;

import okhttp3.HttpUrl;

public interface BaseUrl {
    HttpUrl url();
}
