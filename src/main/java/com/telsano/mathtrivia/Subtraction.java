/*
 * Runs a timed subtraction quiz in which one TextView shows the question and also collects the
 * typed answer. Keypad taps append digits to that view, and "Next" strips the question text off to
 * read the answer. A correct answer raises the score, adds one to a stored correct-answer count,
 * draws a new question through the static newQuestion() into the shared questions list, and
 * restarts the 15-second timer. When the timer runs out, EndGame opens. onPause folds the round's
 * score into a stored total, and onResume restarts the timer.
 */
package com.telsano.mathtrivia;

import android.content.Context;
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

public class Subtraction extends AppCompatActivity{
    /**
     * Static, so the static question builders can fill it without an instance; every instance of
     * this activity shares it.
     */
    static ArrayList<MultiOperations> questions =new ArrayList<MultiOperations>();
int highScore;
    /**
     * Index of the question on screen; nothing in this class changes it from 0.
     */
    int count =0;
    CountDownTimer countDownTimer = null;
    int score =0;
    /**
     * Holds the score already added to the stored total, plus one, so saveTotal() counts no score
     * twice across repeated pauses.
     */
    int saved;
    /**
     * Labels of the grid keys in display order; the click handler switches on these exact strings,
     * so renaming a label needs its matching case changed.
     */
    String keys[] = new String[]{"1","2","3","4","5","6","7","8","9","0","c","Next"};
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The second call replaces the question from the first, since newQuestion() clears
        // questions.
        newQuestion();
        newQuestion();

        AdRequest adRequest =new AdRequest.Builder().build();
     final AdView myAdView = (AdView)findViewById(R.id.adView);
        myAdView.loadAd(adRequest);
        // Each callback only defers to AdListener or does nothing, so ad events never touch the
        // quiz state.
        myAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

            }
        });

         final TextView time = (TextView)findViewById(R.id.tvTime);
        TextView question = (TextView)findViewById(R.id.Question);



        // The question view doubles as the answer field, and typed digits are appended after this
        // text.
        question.setText(questions.get(count).word);
        GridView keyboard =(GridView)findViewById(R.id.gridKB);

        keyboard.setAdapter(new ArrayAdapter(this,R.layout.key,R.id.k,keys));


// Runs 15000 ms in 10 ms ticks, and the display shows whole seconds left, e.g. 14999 ms shows 14.
countDownTimer = new CountDownTimer(15000,10)
{
    @Override
    public void onTick(long millisUntilFinished) {
            time.setText(millisUntilFinished/1000+"");
    }

    @Override
    public void onFinish() {
        // Opening EndGame pauses this round, and onPause saves the total.
        startActivity(new Intent(Subtraction.this,EndGame.class));
    }
};
countDownTimer.start();
keyboard.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each grid cell is the TextView from R.layout.key, so its text is the key label.
                TextView key = (TextView)view;
                TextView answ =(TextView)findViewById(R.id.Question);
                switch(key.getText().toString())
                {

                    case "1":
                        answ.append("1");
                        break;

                    case "2":
                        answ.append("2");
                        break;

                    case "3":
                        answ.append("3");
                        break;

                    case "4":
                        answ.append("4");
                        break;

                    case "5":
                        answ.append("5");
                        break;

                    case "6":
                        answ.append("6");
                        break;

                    case "7":
                        answ.append("7");
                        break;

                    case "8":
                        answ.append("8");
                        break;

                    case "9":
                        answ.append("9");
                        break;

                    case "0":
                        answ.append("0");
                        break;

                    case "c":
                        // Resets the view to just the question, dropping all typed digits.
                        answ.setText(questions.get(count).word);
                        break;
                    case "Next":
                        // the typed answer is whatever follows the question text
                        String t = answ.getText().toString().replace(questions.get(count).word,"");

                         // An empty answer leaves the view, score and timer unchanged.
                         if (t.equals(""))
                         {

                         }
                        else
                         {
                        // Ten digits or more are never the answer and may not fit in an int, so
                        // they count as wrong (-1) without reaching Integer.valueOf.
                        int answer = t.length() < 10 ? Integer.valueOf(t).intValue() : -1;
                        // For example, "7 - 3=" followed by typed "4" leaves t as "4", which
                        // matches ans 4.
                        if (answer == questions.get(count).ans)
                        {

                                answ.setText(questions.get(count).word);
                                     if(count<15)   {
                                    score++;
                            }
                            // Adds one to the stored correct-answer count for every correct
                            // answer, regardless of the count<15 check above.
                            countCorrect();
                                ((TextView)findViewById(R.id.tvSco)).setText(score+"");
                                // The timer is cancelled before the new question is drawn and
                                // started after it, so the new question gets a full 15 seconds.
                                countDownTimer.cancel();
                                newQuestion();
                            answ.setText(questions.get(count).word);
                                countDownTimer.start();

                        }
                        else
                        {
                            // A wrong answer only clears the typed digits, and the score and timer
                            // carry on.
                            answ.setText(questions.get(count).word);
                        }
                        }

                        break;

                }


            }
        });

    }

    /**
     * Replaces the current question with a random subtraction that puts the larger operand first,
     * so the answer is never negative. For example, first 3 and second 7 give "7 - 3=" with answer
     * 4, and equal operands give answer 0.
     */
    public static void newQuestion()

    {
        // r1 is seeded from the millisecond clock and r2 from the nanosecond clock, and each
        // supplies one operand.
        Random r1 = new Random(System.currentTimeMillis());
        Random r2 = new Random(System.nanoTime());
        int branch = r2.nextInt(1);
  
        if (branch == 0)
        { 
            // questions is cleared before the add, so it holds exactly one question and
            // questions.get(count) reads it while count is 0.
            questions.clear();
            // SideActivity.maxTerm must be at least 1 or nextInt throws; each operand falls in
            // 1..maxTerm.
            int first = r1.nextInt(SideActivity.maxTerm) + 1;
            int second = r2.nextInt(SideActivity.maxTerm) + 1;
            if (first < second) {
                int difference = second - first;
                String playString = second + " - " + first + "=";
                MultiOperations question = new MultiOperations(playString, difference);
                questions.add(question);
            } else if (second < first) {
                int difference = first - second;
                String playString = first + " - " + second + "=";
                MultiOperations question = new MultiOperations(playString, difference);
                questions.add(question);

            } else {
                int difference = first - second;

                String playString = first + " - " + second + "=";
                MultiOperations question = new MultiOperations(playString, difference);
                questions.add(question);
            }
       
        }

        else 
            {
                questions.clear();
        int first = r1.nextInt(SideActivity.maxTerm)+1;
        int second = r2.nextInt(SideActivity.maxTerm)+1;


        if (first< second)
        {
            int difference = second-first;
            String playString = second +" - "+first+"=";
            MultiOperations question = new MultiOperations(playString,difference);

                 questions.add(question);


        }
        else if (second<first)
        {
            int difference = first-second;
            String playString = first +" - "+second+"=";
            MultiOperations question = new MultiOperations(playString,difference);

                 questions.add(question);
        }
        else
        {
            int difference = first-second;

            String playString = first +" - "+second+"=";
            MultiOperations question = new MultiOperations(playString,difference);

                 questions.add(question);
        }
        }

    }

    /**
     * Returns a value in 1..100 greater than bound by redrawing recursively, e.g. bound 95 yields
     * 96 to 100; each retry adds a stack frame.
     */
    public static int drawAbove (int bound)
    {
        int x = new Random(System.nanoTime()).nextInt(100)+1;
        if (x<=bound)
        {
            return drawAbove(bound);
        }

        return x;
    }

    /**
     * Returns a value in 1..12 that is smaller than n and divides it evenly, redrawing recursively
     * until one fits, e.g. n 12 yields 1, 2, 3, 4 or 6.
     */
    public static int drawDivisor (int n)
    {
        int x = new Random(System.nanoTime()).nextInt(12)+1;
        if (!(x<n&& n%x ==0))
        {
            return drawDivisor(n);

        }
        return x;
    }

    /**
     * Builds an exact division from two factors in 1..12: dividend first*second divided by second
     * gives first, e.g. 3 and 4 give "12 ÷ 4=" with answer 3.
     */
    public static void addDivision() {


            Random r1 = new Random(System.currentTimeMillis());
            Random r2 = new Random(System.nanoTime());
            int first = r1.nextInt(12)+1;
            int second = r2.nextInt(12)+1;

            int dividend = first * second;
            int divisor = second;
            int quotient = dividend/divisor;
            String playString = dividend + " \u00F7 "+divisor+"=";
            MultiOperations question = new MultiOperations(playString,quotient);

            // Unlike newQuestion(), this adds to questions without clearing it.
            questions.add(question);
    }
    public static String rose(int disqualified, int cake)
    {
        int x = new Random(System.nanoTime()).nextInt(100)+1;
        if (x<disqualified)
        {
            rose(disqualified,x);
        }
return "";
    }
    /**
     * Adds one to the count stored under "hsS" and keeps the new value in highScore; commit()
     * writes it synchronously before returning.
     */
    public void countCorrect()
    {
        SharedPreferences prefs = getSharedPreferences("hsS", Context.MODE_PRIVATE);
        highScore = prefs.getInt("hsS", 0) + 1;
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("hsS", highScore);
        e.commit();
    }
    public void saveTotal()
    {
        SharedPreferences prefs = getSharedPreferences("TsS", Context.MODE_PRIVATE);
        // Brings the stored total up to score plus one for this round, e.g. stored 10 with score
        // 3 becomes 14, and a later call with score still 3 adds nothing.
        int totalScore = prefs.getInt("TsS", 0) + score - saved;
        saved = score + 1;
        SharedPreferences.Editor e = prefs.edit();
        e.putInt("TsS", totalScore+1);
        e.commit();
    }
    @Override
    protected void onPause() {
        // Runs on every pause, including the one caused by EndGame opening when time runs out.
        saveTotal();
        super.onPause();
        // Cancelling keeps onFinish from opening EndGame again while this activity is not in
        // front.
        countDownTimer.cancel();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the 15 seconds that onPause cancelled. Cancelling first keeps the start in
        // onCreate from running twice.
        countDownTimer.cancel();
        countDownTimer.start();
    }}
