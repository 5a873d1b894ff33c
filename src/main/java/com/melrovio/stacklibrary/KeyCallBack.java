package com.melrovio.stacklibrary;

import android.view.KeyEvent;

/**
 * Implementers return true to stop the host handling the key press any further.
 */
public interface KeyCallBack {
    /**
     * 子fragment重写该方法，返回代表你是否处理了该keyDown事件
     *
     * @param keyCode
     * @param event
     * @return true表示处理了，主界面就不会再处理了
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
