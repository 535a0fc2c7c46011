package com.bramerel.module;

import android.app.Activity;

/**
 * Opens the recharge page for a logged-in, real-name user; otherwise leads to login or to the
 * real-name check first.
 */
public class RechargeHelper {

    public static void toRecharge(Activity activity, UserStatus status) {
        if (!status.isLogin()) {
            AppRouter.routeToLogin(activity);
        } else if (!status.isRealName()) {
            AppRouter.routeToNameAuth(activity);
        } else {
            AppRouter.routeToRecharge(activity);
        }
    }
}
