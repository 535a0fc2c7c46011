/*
 * Runs as a single JUnit test that walks through the app's first screens under Robolectric, with
 * native graphics at a fixed 360×640 dp xxhdpi size. launch drives the loop, and settle, print,
 * find and draw are static helpers it calls on each screen. Nothing carries from one round to the
 * next except the intent for the next screen.
 */
package com.bramerel.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity against the stand-in
 * server and follows the screens it opens, printing each screen's visible texts and writing a PNG
 * of it to target/launch/. It stops at an intent that names none of the app's activities. Where a screen opens nothing by itself, it goes to the last page of a
 * pager and taps it, as a person finishing the guide would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The package manager's launch intent comes from the manifest's launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops at the number of screens set by the launcher.screens system property, 4 if it is
        // unset, or earlier once no next intent is found.
        for (int screen = 1; intent != null && screen <= Integer.getInteger("launcher.screens", 4); screen++) {
            // An intent with no component, or one whose component is in another package, cannot be
            // built as an activity here.
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("\n(the screen asked for " + intent + "; the launcher follows only the app's own screens)");
                break;
            }
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            System.out.println("\n=== screen " + screen + ": " + type.getName());
            print(activity.getWindow().getDecorView(), "");
            draw(activity, new File("target/launch/" + screen + "-" + type.getSimpleName() + ".png"));
            // Starts made through the application context are checked first, then those made by
            // the activity itself.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) {
                // Fallback when the screen started nothing: find the first ViewPager in the view
                // tree.
                ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                if (pager != null && pager.getAdapter() != null) {
                    // Jumps straight to the last page without animation; settle then lets that
                    // page load.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    settle();
                    // Taps the pager's last child view, then only the activity's own starts are
                    // checked for the next intent.
                    pager.getChildAt(pager.getChildCount() - 1).performClick();
                    settle();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }

    /**
     * Forty rounds of 100 ms each move the looper clock on by 4 s in all, and the 25 ms real
     * sleeps give other threads, such as the server's, time to answer.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /**
     * A view that is not VISIBLE is skipped with all its children; each level adds two spaces of
     * indent, and empty texts are left out.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Depth-first search in child order that checks the root first and returns the first instance
     * of the type, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Renders the decor view into an ARGB bitmap and writes it as a PNG, creating target/launch if
     * it is missing.
     */
    private static void draw(Activity activity, File out) {
        try {
            View root = activity.getWindow().getDecorView();
            // Width and height are kept at least 1 because Bitmap.createBitmap rejects a size of
            // zero, which an unlaid-out view reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("(picture: " + out + ")");
        } catch (Throwable e) {
            System.out.println("(no picture on this machine: " + e + ")");
        }
    }
}
