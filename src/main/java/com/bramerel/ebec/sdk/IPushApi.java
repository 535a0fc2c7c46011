package com.bramerel.ebec.sdk;

/**
 * SMS verification codes.
 */
public interface IPushApi {
}
