package com.bramerel.basic;

/**
 * Marker for the views that presenters talk to.
 */
public interface IPresenterView {
}
