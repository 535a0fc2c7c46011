// Stand-in for lib_zxing's CaptureActivity (not served by Maven Central); started for a result by ebec RegisterFragment.
// There is no camera here: the "scanned" text is the RESULT_STRING extra the activity was started with.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/** Returns RESULT_SUCCESS with the given text, or RESULT_FAILED when it was given none, then finishes. */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(CodeUtils.RESULT_STRING);
        Intent result = new Intent();
        if (TextUtils.isEmpty(text)) {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            result.putExtra(CodeUtils.RESULT_STRING, "");
        } else {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            result.putExtra(CodeUtils.RESULT_STRING, text);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
