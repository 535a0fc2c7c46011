package com.bramerel.model;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用于跟h5页面js交互
 */
public class JsInteractedInfo extends BaseParam implements Serializable, Parcelable {
}
