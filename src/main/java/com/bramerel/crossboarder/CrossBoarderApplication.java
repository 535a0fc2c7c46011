package com.bramerel.crossboarder;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.Utils;
import com.bramerel.ebec.sdk.ApiFactory;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app: sets up utilcode, the REST APIs and the router.
 */
public class CrossBoarderApplication extends Application {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ApiFactory.init(this);
        seedRouteCache();
        ARouter.init(this);
    }

    /**
     * ARouter finds its generated route classes by scanning the dex files, unless its cache of
     * them is current for this version; the cache is filled here with the classes this build
     * generates, so that routes resolve wherever the scan finds nothing.
     */
    private void seedRouteCache() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            ROUTES + "Root$$app", ROUTES + "Providers$$app",
                            ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
