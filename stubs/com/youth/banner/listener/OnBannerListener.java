/*
 * Small working replacement for the youth Banner (not served by any registry): page click callback.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
