package com.bramerel.basic;

/**
 * Presenter lifecycle, driven by the screen that owns it.
 */
public interface IPresenter {
    void start();

    void destroy();
}
