/*
 * Finds the launcher activity from the package manager's launch intent instead of naming it, and
 * builds it with that intent as Android would. It then clicks the three home buttons in turn and
 * checks which activity each one starts, through ScreensTest.clickAndFollow.
 */
package com.telsano.mathtrivia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, from the manifest's launch intent, and follows the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeOpensMenuStatsAndAbout() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telsano.mathtrivia");
        // The class name comes from the manifest at run time, so the test follows whatever is
        // declared as launcher; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> home =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();

        int[] buttons = {R.id.btstart, R.id.btStats, R.id.btAbout};
        // Paired with buttons by index; the same home instance takes all three clicks, and each
        // started intent is read before the next click.
        Class<?>[] opened = {MenuActivity.class, ChoiceActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(opened[i].getName(), ScreensTest.clickAndFollow(activity, buttons[i]));
        }
    }
}
