/*
 * Launches the game through Launch.game and prints, with no assertion, what has to be checked by
 * eye: every log line Robolectric captured, the window's view tree, and the TA distinct id beside
 * the RqGame pid so the two can be compared.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would (the manifest's Application first), lets the 3 s ad timer pass,
 * then prints the app's log and what the window holds. Run it with
 * mvn -q -B test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        System.out.println("window:");
        print(game.getWindow().getDecorView(), "  ");
        // The newest TA event's distinct id should equal the pid, as LaunchTest asserts.
        System.out.println("TA user id: " + TAEventActivity.mInstance.events.get(TAEventActivity.mInstance.events.size() - 1).getString("#distinct_id")
                + ", RqGame pid: " + FruitMania_NewSdk.getUserPid());
    }

    /**
     * Prints one line per view, depth first, with each level indented two more spaces: class name,
     * width x height from the layout params (negative for MATCH_PARENT or WRAP_CONTENT), and
     * "hidden" for any visibility other than VISIBLE.
     */
    private static void print(View view, String indent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        System.out.println(indent + view.getClass().getSimpleName()
                + (params == null ? "" : " " + params.width + "x" + params.height)
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
