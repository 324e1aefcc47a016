// Stand-in for the Banner library's ImageLoader (com.youth.banner 1.x), not served.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
