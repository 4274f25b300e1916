/*
 * Checks how screens are joined by clicking a button and reading the next intent Robolectric
 * recorded: each menu button leads through SideActivity to its round, EndGame's try-again button
 * leads to the menu, and the about text names the rules. clickAndFollow is shared with HomeTest
 * and throws NullPointerException when a click starts nothing.
 */
package com.telsano.mathtrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The round menu, the difficulty screen, the end screen and the about screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String clickAndFollow(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity takes the oldest unread started intent, so each click is read
        // right after it is made.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuThenDifficultyOpensTheChosenRound() {
        int[] rounds = {R.id.btAdd, R.id.btSub, R.id.btMult, R.id.btDiv, R.id.btAll};
        Class<?>[] opened = {Addition.class, Subtraction.class, Multiplication.class,
                Division.class, MainActivity.class};
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (int i = 0; i < rounds.length; i++) {
            assertEquals(SideActivity.class.getName(), clickAndFollow(menu, rounds[i]));
            // A fresh SideActivity is built for each round so it reads the place just set by the
            // menu click.
            Activity side = Robolectric.buildActivity(SideActivity.class).setup().get();
            assertEquals(opened[i].getName(), clickAndFollow(side, R.id.btHard));
        }
        // After the btHard clicks the static bounds hold the hard values: 1000 for terms, 20 for
        // factors.
        assertEquals(1000, SideActivity.maxTerm);
        assertEquals(20, SideActivity.maxFactor);
    }

    @Test
    public void tryAgainOpensTheRoundMenu() {
        Activity end = Robolectric.buildActivity(EndGame.class).setup().get();
        assertEquals(MenuActivity.class.getName(), clickAndFollow(end, R.id.btTry));
    }

    @Test
    public void aboutShowsHowARoundIsPlayed() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.tvAbout)).getText().toString();
        // Only checks that the text mentions Next and a 15 second limit.
        assertTrue(text, text.contains("Next") && text.contains("15 second"));
    }
}
