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

/**
 * One division round. It follows the same flow as Addition, with its own static question list and
 * its own preference files.
 */
public class Division extends AppCompatActivity {
    static ArrayList<MultiOperations> questions = new ArrayList<>();
    int count =0;
    CountDownTimer countDown =null;
    int score =0;
    int saved;
    String keys[]={"1", "2","3","4","5","6","7","8","9","0","c","Next"};

    /**
     * nextInt(1) always returns 0. Both branches clear questions and then add exactly one question,
     * so questions.get(0) stays valid.
     */
    static public void newQuestion() {
        Random rr = new Random(System.nanoTime());
        int branch = rr.nextInt(1);

        if (branch == 0) {
            questions.clear();
            addDivision();
        } else {
            questions.clear();
            addDivision();
        }

    }
    public static int drawAbove(int x) {
        int y = new Random(System.nanoTime()).nextInt(100) + 1;
        if (y <= x) {
            return drawAbove(x);
        }
        return y;
    }

    public static int drawDivisor(int x) {
        int y = new Random(System.nanoTime()).nextInt(12) + 1;
        if ((y >=x) || x % y != 0) {
            return drawDivisor(x);
        }
        return y;
    }

    /**
     * Operands lie in 1..SideActivity.maxFactor, which must be positive. Multiplying first keeps
     * the quotient whole: 5 and 3 give "15 ÷ 3=" with answer 5.
     */
    public static void addDivision() {
        Random m = new Random(System.currentTimeMillis());
        Random n = new Random(System.nanoTime());
        int x= m.nextInt(SideActivity.maxFactor) + 1; // quotient
        int y = n.nextInt(SideActivity.maxFactor) + 1; // divisor
        String word = ""+x*y+" \u00f7 "+y+"=";
        questions.add(new MultiOperations(word,x));

    }

    public static String rose(int x, int y) {

        int z = new Random(System.nanoTime()).nextInt(100) + 1;
        if (z < x) {
            rose(x, z);
            return "";
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The second call replaces the first question, because newQuestion() clears questions
        // before addDivision().
        newQuestion();
        newQuestion();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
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



        final TextView time =(TextView)findViewById(R.id.tvTime);
        final TextView tv =(TextView)findViewById(R.id.Question);
        tv.setText(questions.get(0).word);
        GridView gv =(GridView)findViewById(R.id.gridKB);
        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.key,R.id.k,keys);
        gv.setAdapter(adapter);
        countDown = new CountDownTimer(15*1000,10){
            @Override
            public void onTick(long l) {
                // Milliseconds are cut to whole seconds, so 14999 shows "14".
                l/=1000;
                time.setText(l+"");

            }

            @Override
            public void onFinish() {
                // Opening EndGame pauses this round, and onPause saves the total.
                startActivity(new Intent(Division.this,EndGame.class));
            }
        };
        countDown.start();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                TextView tvk = (TextView)view;
                TextView tv =(TextView)findViewById(R.id.Question);
                switch (tvk.getText().toString()){
                    case"1":
                        tv.append("1");
                        break;
                    case"2":

                        tv.append("2");

                        break;
                    case"3":
                        tv.append("3");
                        break;
                    case"4":

                        tv.append("4");

                        break;
                    case"5":

                        tv.append("5");

                        break;
                    case"6":
                        tv.append("6");
                        break;
                    case"7":

                        tv.append("7");

                        break;
                    case"8":

                        tv.append("8");

                        break;
                    case"9":
                        tv.append("9");

                        break;
                    case"0":
                        tv.append("0");
                        break;
                    case"Next":
                        String s =tv.getText().toString();
                        // Removing the question text leaves only the typed digits: "15 ÷ 3=5"
                        // gives "5". Empty input is ignored.
                        String check= s.replace(questions.get(count).word,"");

                        if(check.equals("")){
                            break;
                        }
                        // Ten digits or more are never the answer and may not fit in an int, so
                        // they count as wrong without reaching Integer.valueOf.
                        if(check.length()<10 && Integer.valueOf(check )==questions.get(count).ans){

                            tv.setText(questions.get(count).word);
                            if (count<15){
                                score++;
                            }
                            countCorrect();
                            TextView tvSco = (TextView)findViewById(R.id.tvSco);
                            tvSco.setText(""+score);

                            // A correct answer restarts the 15 second timer with a new question.
                            countDown.cancel();
                            newQuestion();

                            tv.setText(questions.get(count).word);
                            countDown.start();

                        }
                        else{
                            // Wrong answer: clear the typed digits and keep the question.
                            tv.setText(questions.get(count).word);
                        }
                        break;
                    case"c":
                        tv.setText(questions.get(count).word);
                        break;

                }
            }
        });

    }
    /**
     * Adds one to the correct-answer count in file "hsD", key "hsD", which ChoiceActivity reads.
     */
    public void countCorrect(){
        SharedPreferences sp = getSharedPreferences("hsD",MODE_PRIVATE);
        highScore =sp.getInt("hsD",0)+1;
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("hsD",highScore);
        spe.commit();
    }
    /**
     * Brings the total in file "TsD", key "TsD" up to score + 1 questions for this round: a stored
     * 8 with score 2 becomes 11, and a later save with score still 2 adds nothing.
     */
    public void saveTotal(){
        SharedPreferences sp = getSharedPreferences("TsD",MODE_PRIVATE);
        int total =sp.getInt("TsD",0)+score+1-saved;
        saved =score+1;
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("TsD",total);
        spe.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        saveTotal();
        super.onPause();
        countDown.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the 15 seconds that onPause cancelled. Cancelling first keeps the start in
        // onCreate from running twice.
        countDown.cancel();
        countDown.start();
    }
    /**
     * Holds the last correct-answer count written by countCorrect().
     */
    int highScore;
}
