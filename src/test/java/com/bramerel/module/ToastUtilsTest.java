/*
 * Checks ToastUtils.failed: a null message shows no toast, while a SpannableString is shown as its
 * plain text.
 */
package com.bramerel.module;

import android.content.Context;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void styledTextShowsAndNoTextShowsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // No toast has been shown before this call, so a null latest toast proves the null message
        // was skipped.
        ToastUtils.failed(context, null);
        assertNull(ShadowToast.getLatestToast());
        ToastUtils.failed(context, new SpannableString("余额不足"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}
