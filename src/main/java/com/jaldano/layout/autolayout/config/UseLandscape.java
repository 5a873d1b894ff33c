package com.jaldano.layout.autolayout.config;

/**
 * 使用这个接口即表示使用横屏，AutoLayout会以横屏转换size
 */
public interface UseLandscape {
}
