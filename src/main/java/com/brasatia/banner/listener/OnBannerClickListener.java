package com.brasatia.banner.listener;

/**
 * Told which banner picture was tapped, counting from 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
