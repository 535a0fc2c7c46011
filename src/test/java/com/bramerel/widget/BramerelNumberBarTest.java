/*
 * Builds the bar from an attribute set whose maxValue is 25 and presses its increase and decrease
 * buttons. It then checks setValue with a value between steps, a value above the max and a value
 * below a raised minimum.
 */
package com.bramerel.widget;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BramerelNumberBarTest {

    @Test
    public void stepsByTenWithinTheXmlMaxAndSetValueStopsWhereItCannotLand() {
        BramerelNumberBar bar = new BramerelNumberBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxValue, "25").build());
        // A one-element array lets the lambda count listener calls, because a lambda cannot assign
        // a local variable.
        int[] clicks = {0};
        bar.setOnListener(() -> clicks[0]++);
        bar.findViewById(R.id.img_increase).performClick();
        assertEquals(10, bar.getValue());
        bar.findViewById(R.id.img_increase).performClick();
        // From 20 the next step would be 30, which is past the max of 25, so this click stops at
        // 25.
        bar.findViewById(R.id.img_increase).performClick();
        assertEquals(25, bar.getValue()); // the max
        bar.findViewById(R.id.img_decrease).performClick();
        assertEquals(15, bar.getValue());
        // Four clicks give four calls, so the click that stopped at the max still notifies the
        // listener.
        assertEquals(4, clicks[0]);

        bar.setValue(0);
        assertEquals(0, bar.getValue());
        bar.setValue(12); // 12 is not on a step of 10: it stops on the first step past it
        assertEquals(20, bar.getValue());
        bar.setValue(99); // beyond the max
        assertEquals(25, bar.getValue());
        bar.getNumberView().setMinValue(5);
        bar.setValue(-3);
        assertEquals(5, bar.getValue());
    }
}
