package com.bramerel.module;

/**
 * What a screen knows of the signed-in user.
 */
public interface UserStatus {
    boolean isLogin();

    boolean isRealName();
}
