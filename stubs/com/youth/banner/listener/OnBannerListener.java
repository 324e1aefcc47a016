// Stand-in for the Banner library's OnBannerListener (com.youth.banner 1.x), not served.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
