// Stand-in for UMeng share's WXCallbackActivity (not served by Maven Central); base of the wxapi WXEntryActivity classes.
// With no WeChat client there is never a callback to handle, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
