/*
 * Carries the new sign-in state; logout posts it with false.
 */
package com.bramerel.model.event;

public class LoginEvent {
    private final boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
