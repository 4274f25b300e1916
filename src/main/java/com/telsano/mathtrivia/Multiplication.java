package com.telsano.mathtrivia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Multiplication extends AppCompatActivity {

    /**
     * This static list is separate from MainActivity.questions and holds one question at a time.
     */
    static ArrayList<MultiOperations> questions = new ArrayList<>();
    int count = 0;
    CountDownTimer countDown = null;
    int score = 0, played, saved;
    String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "c", "Next"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each newQuestion() clears questions first, so after both calls only the second question
        // remains.
        newQuestion();
        newQuestion();
        final AdRequest request = new AdRequest.Builder().build();
        AdView ad = (AdView) findViewById(R.id.adView);
        ad.loadAd(request);
        ad.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClosed() {
            }
        });

        final TextView time = (TextView) findViewById(R.id.tvTime);
        TextView question = (TextView) findViewById(R.id.Question);
        // Index 0 is the only entry newQuestion() leaves.
        question.setText(questions.get(0).word);
        GridView gv = (GridView) findViewById(R.id.gridKB);
        gv.setAdapter(new ArrayAdapter(this, R.layout.key, R.id.k, keys));

        //countdown timer
        countDown = new CountDownTimer(15000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Opening EndGame pauses this round, and onPause saves the total.
                startActivity(new Intent(Multiplication.this, EndGame.class));
            }
        };
        countDown.start();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView tv = (TextView) view;
                TextView ans = (TextView) findViewById(R.id.Question);
                String n = tv.getText().toString();

                switch (n) {
                    case "1":
                        ans.append("1");
                        break;
                    case "2":
                        ans.append("2");
                        break;
                    case "3":
                        ans.append("3");
                        break;
                    case "4":
                        ans.append("4");
                        break;
                    case "5":
                        ans.append("5");
                        break;
                    case "6":
                        ans.append("6");
                        break;
                    case "7":
                        ans.append("7");
                        break;
                    case "8":
                        ans.append("8");
                        break;
                    case "9":
                        ans.append("9");
                        break;
                    case "0":
                        ans.append("0");
                        break;

                    case "Next":
                        // Removing the question text from the view leaves only the typed digits,
                        // e.g. "6 x 7=42" gives "42".
                        String answ = ans.getText().toString().replace(questions.get(count).word, "");
                        // An empty remainder means nothing was typed, so Integer.valueOf never
                        // sees "".
                        if (answ.equals(""))//nothing entered yet
                            break;
                        // The Integer is unboxed, so values are compared. Ten digits or more are
                        // never the answer and may not fit in an int, so they count as wrong.
                        if (answ.length() < 10 && Integer.valueOf(answ) == questions.get(count).ans) {
                            ans.setText(questions.get(count).word);
                            if (count < 15) {
                                score++;
                            }

                            TextView sco = (TextView) findViewById(R.id.tvSco);
                            countCorrect();
                            sco.setText("" + score);
                            // Restarts the full 15 s for the new question after newQuestion() has
                            // replaced the entry.
                            countDown.cancel();
                            newQuestion();
                            ans.setText(questions.get(count).word);
                            countDown.start();
                        } else {
                            ans.setText(questions.get(count).word);
                        }
                        break;
                    // Restores the bare question text, dropping typed digits.
                    case "c":
                        ans.setText(questions.get(count).word);
                    default:
                }
            }
        });
    }

    /**
     * nextInt(1) always returns 0, so case 0 always runs and default builds the same kind of
     * question. Operands fall in 1..SideActivity.maxFactor, which must be above 0.
     */
    public static void newQuestion() {
        Random r1 = new Random(System.currentTimeMillis());
        Random r2 = new Random(System.nanoTime());
        int branch = r2.nextInt(1);
        switch (branch) {

            case 0: {
                questions.clear();
                int val1 = r1.nextInt(SideActivity.maxFactor) + 1;

                int val2 = r1.nextInt(SideActivity.maxFactor) + 1;

                String question = "" + val1 + " x " + val2 + "=";
                questions.add(new MultiOperations(question, val1 * val2));
                break;
            }
            default:
                questions.clear();
                int val1 = r1.nextInt(SideActivity.maxFactor) + 1;

                int val2 = r1.nextInt(SideActivity.maxFactor) + 1;

                String question = "" + val1 + " x " + val2 + "=";
                questions.add(new MultiOperations(question, val1 * val2));
        }
    }//newQuestion()

    public static int drawAbove(int val) {
        Random random = new Random(System.nanoTime());
        int number = random.nextInt(100) + 1;
        if (number <= val) {
            number = drawAbove(val);
        } else {
            return number;
        }
        return number;
    }

    public static int drawDivisor(int val) {
        Random random = new Random(System.nanoTime());
        int number = random.nextInt(12) + 1;
        if (number < val && (val % number) == 0) {
            return number;
        } else {
            number = drawDivisor(val);
        }
        return number;
    }

    /**
     * The dividend is quotient*divisor so the quotient is whole; this adds to questions without
     * clearing it.
     */
    public static void addDivision() {
        Random r1 = new Random(System.currentTimeMillis());
        Random r2 = new Random(System.nanoTime());
        int quotient = r1.nextInt(12) + 1;
        int divisor = r2.nextInt(12) + 1;
        int dividend = quotient * divisor;
        String question = dividend + " \u00F7 " + divisor + "=";
        questions.add(new MultiOperations(question, quotient));
    }

    public static String rose(int a, int b) {
        Random me = new Random(System.nanoTime());
        int payi = me.nextInt(100) + 1;
        if (payi < a) {
            rose(a, payi);
        }
        return "";
    }

    /**
     * Counts correct answers under "hsM", one per call, written synchronously by commit().
     */
    public void countCorrect() {
        final SharedPreferences prefs = getSharedPreferences("hsM", MODE_PRIVATE);
        played = prefs.getInt("hsM", 0);//0 is default value
        played += 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("hsM", played);
        editor.commit();
    }

    /**
     * Brings the stored total up to score + 1 questions for this round. With a stored 10 and a
     * score of 3 it saves 14, and a later call with the score still 3 adds nothing. onPause calls
     * this, also when the timer's end opens EndGame.
     */
    public void saveTotal() {
        final SharedPreferences prefs = getSharedPreferences("TsM", MODE_PRIVATE);
        int total = prefs.getInt("TsM", 0);//0 is default value
        total += score;
        total += 1 - saved;
        saved = score + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("TsM", total);
        editor.commit();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves the total, then cancels the timer so onFinish does not fire while paused. onResume
     * starts it again.
     */
    protected void onPause() {
        saveTotal();
        super.onPause();
        countDown.cancel();
    }

    protected void onResume() {
        super.onResume();
        // Restarts the 15 seconds that onPause cancelled. Cancelling first keeps the start in
        // onCreate from running twice.
        countDown.cancel();
        countDown.start();
    }
}//main activity
