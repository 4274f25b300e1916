/*
 * Drives the round activities under Robolectric. start() sets SideActivity's bounds, press() and
 * type() click keypad grid items, solve() works out the expected answer from the question text,
 * and stored() reads the counts a round writes to SharedPreferences. The tests check that a right
 * answer scores and stores 1, that empty, wrong, cleared and over-long entries keep the question,
 * that generated subtraction and division stay non-negative and whole, and that a timeout opens
 * EndGame and ChoiceActivity shows the totals. The bounds and question lists are static, so
 * start() must run before a round or newQuestion is used.
 */
package com.telsano.mathtrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The five rounds, played on their keypads, and the stats they leave for ChoiceActivity. */
@RunWith(RobolectricTestRunner.class)
public class RoundsTest {

    /** Sets SideActivity's bounds with its Intermediate button, then opens the round. */
    static <T extends Activity> ActivityController<T> start(Class<T> round) {
        // A SideActivity is built only to take this click; the bounds it sets are static, so the
        // round built next reads them.
        Robolectric.buildActivity(SideActivity.class).setup().get()
                .findViewById(R.id.btIntermidiate).performClick();
        return Robolectric.buildActivity(round).setup();
    }

    /** Presses a keypad item: the digits, "c" or "Next". */
    static void press(Activity round, String key) {
        GridView keypad = (GridView) round.findViewById(R.id.gridKB);
        // Positions: digits 1 to 9 at 0 to 8, 0 at 9, c at 10, Next at 11; "7" gives 6, and a key
        // not in the string gives -1.
        int position = key.equals("Next") ? 11 : "1234567890c".indexOf(key);
        // getChildAt needs the grid laid out, which setup() has done; the position is also passed
        // as the item id.
        keypad.performItemClick(keypad.getChildAt(position), position, position);
    }

    static void type(Activity round, int answer) {
        // Digits are pressed left to right, so 42 presses 4 then 2.
        for (char digit : String.valueOf(answer).toCharArray()) {
            press(round, String.valueOf(digit));
        }
    }

    /** Types the answer to the question shown and presses Next. */
    static void answer(Activity round) {
        type(round, solve(text(round, R.id.Question)));
        press(round, "Next");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Works out a question such as "12 ÷ 4=" by its own arithmetic. */
    static int solve(String question) {
        // Keeps the text before '=' and splits it on single spaces, so "12 ÷ 4=" gives "12", "÷",
        // "4"; a question in any other shape fails to parse.
        String[] parts = question.substring(0, question.indexOf('=')).split(" ");
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": return a + b;
            // A difference below zero fails the test, e.g. "3 - 7=".
            case "-": assertTrue(question, a >= b); return a - b;
            case "x": return a * b;
            // Every other sign is taken as division and must divide evenly: "12 ÷ 5=" fails
            // because 12 % 5 is 2.
            default: assertEquals(question, 0, a % b); return a / b;
        }
    }

    static int stored(String file, String key) {
        // Mode 0 is private; a missing key reads as 0, so one right answer in a fresh run reads 1.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getInt(key, 0);
    }

    /** Answers one question right and checks the score, the stored count and the new question. */
    static ActivityController<? extends Activity> answerRight(
            Class<? extends Activity> kind, String file, String key) {
        // The file and key differ per round; addition writes hsA in the file sA, the others use
        // one name for both.
        ActivityController<? extends Activity> round = start(kind);
        Activity activity = round.get();
        answer(activity);
        assertEquals("1", text(activity, R.id.tvSco));
        assertEquals(1, stored(file, key));
        // The new question only has to end with '='; it may repeat the old one.
        assertTrue(text(activity, R.id.Question).endsWith("="));
        return round;
    }

    @Test
    public void additionRound() {
        answerRight(Addition.class, "sA", "hsA");
    }

    @Test
    public void subtractionRound() {
        answerRight(Subtraction.class, "hsS", "hsS");
    }

    @Test
    public void multiplicationRound() {
        answerRight(Multiplication.class, "hsM", "hsM");
    }

    @Test
    public void divisionRound() {
        answerRight(Division.class, "hsD", "hsD");
    }

    @Test
    public void mixedRound() {
        answerRight(MainActivity.class, "sE", "sE");
    }

    @Test
    public void keypadKeepsTheQuestionOnEmptyWrongTooLongAndClear() {
        Activity round = start(Addition.class).get();
        String question = text(round, R.id.Question), score = text(round, R.id.tvSco);
        // Next with nothing typed must leave the question as it was.
        press(round, "Next");
        assertEquals(question, text(round, R.id.Question));
        // One more than the right answer is always wrong, so neither the question nor the score
        // may move.
        type(round, solve(question) + 1);
        press(round, "Next");
        assertEquals(question, text(round, R.id.Question));
        assertEquals(score, text(round, R.id.tvSco));
        // c must clear the typed 5 without changing the question.
        type(round, 5);
        press(round, "c");
        assertEquals(question, text(round, R.id.Question));
        for (Class<? extends Activity> kind : List.of(Addition.class, Subtraction.class,
                Multiplication.class, Division.class, MainActivity.class)) {
            Activity other = start(kind).get();
            String shown = text(other, R.id.Question);
            // Eleven nines, 99,999,999,999, is past the int maximum of 2,147,483,647; every round
            // must keep its question when Next is pressed on it.
            for (int i = 0; i < 11; i++) {
                press(other, "9");
            }
            press(other, "Next");
            assertEquals(shown, text(other, R.id.Question));
        }
    }

    @Test
    public void subtractionIsNeverNegativeAndDivisionAlwaysWhole() {
        // Built once so the bounds are set before the static newQuestion methods run; 200 passes
        // sample many random questions.
        start(Addition.class);
        for (int i = 0; i < 200; i++) {
            Subtraction.newQuestion();
            Division.newQuestion();
            MainActivity.newQuestion();
            for (List<MultiOperations> questions : List.of(
                    Subtraction.questions, Division.questions, MainActivity.questions)) {
                // Item 0 of each list must carry ans equal to solve(word), and solve itself fails
                // on a negative difference or a remainder.
                assertEquals(questions.get(0).word, solve(questions.get(0).word), questions.get(0).ans);
            }
        }
    }

    @Test
    public void timeOutAfterAPauseOpensEndGameAndStatsShowTheTotalOnce() {
        // Each row gives the round class, its preferences file, its key, and the ChoiceActivity
        // TextView that shows its totals.
        Object[][] rounds = {
                {Addition.class, "sA", "hsA", R.id.tvAdd},
                {Subtraction.class, "hsS", "hsS", R.id.tvSub},
                {Multiplication.class, "hsM", "hsM", R.id.tvMult},
                {Division.class, "hsD", "hsD", R.id.tvDiv},
                {MainActivity.class, "sE", "sE", R.id.tvE}};
        for (Object[] r : rounds) {
            ActivityController<? extends Activity> round =
                    answerRight((Class<? extends Activity>) r[0], (String) r[1], (String) r[2]);
            // A pause and resume come first, then the main looper is idled 16 seconds, one past
            // the 15 second limit the about text states.
            round.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertEquals(EndGame.class.getName(),
                    shadowOf(round.get()).getNextStartedActivity().getComponent().getClassName());
            round.pause();
            Activity stats = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
            // One right answer in a round that then timed out must read as 1 correct of 2
            // questions.
            assertEquals("Correct Answers : 1\nTotal Questions : 2", text(stats, (int) r[3]));
        }
    }

    @Test
    public void mixedTotalsAddUpOverTwoRounds() {
        answerRight(MainActivity.class, "sE", "sE").pause();
        ActivityController<MainActivity> second = start(MainActivity.class);
        answer(second.get());
        second.pause();
        Activity stats = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        // Two rounds of one right answer each must add up to 2 correct of 4 questions, so the
        // mixed totals accumulate across rounds.
        assertEquals("Correct Answers : 2\nTotal Questions : 4", text(stats, R.id.tvE));
    }
}
