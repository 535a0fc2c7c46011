/*
 * Checks that the feedback screen enables submit only for 4 to 200 characters and shows the count
 * out of 200. It also checks that a signed-in submit switches the button to a pending label until
 * the thank-you toast arrives.
 */
package com.bramerel.ebec.feedback;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitIsEnabledFrom4To200CharactersAndThanks() {
        Screens.signIn(Screens.user(0, "13812345678"));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.txt_context);
        Button submit = activity.findViewById(R.id.btn_feedback);
        // Three characters is one below the minimum, so submit stays off and the counter reads
        // "3/200".
        text.setText("abc");
        assertFalse(submit.isEnabled());
        assertEquals("3/200", ((TextView) activity.findViewById(R.id.txt_length)).getText().toString());
        // A new char[200] holds 200 '\0' characters, and replacing them with 'x' gives exactly 200
        // characters, the top of the allowed range.
        text.setText(new String(new char[200]).replace('\0', 'x'));
        assertTrue(submit.isEnabled());
        // Four Chinese characters count as 4, the lower bound, so submit stays enabled.
        text.setText("好用好用");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The label changes as soon as the click is made, and goes back to "提交" only once the
        // thank-you toast has been shown.
        assertEquals("提交中，请稍后..", submit.getText().toString());
        TestApp.idleUntil(() -> "感谢反馈".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("提交", submit.getText().toString());
    }
}
