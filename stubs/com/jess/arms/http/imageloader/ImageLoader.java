// Stand-in for MVPArms' ImageLoader (com.jess.arms, not served): the app-wide image loader that the AppComponent hands to
// presenters; the code only passes it along.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
