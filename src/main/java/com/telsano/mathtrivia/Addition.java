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
 * One addition round. The current question is always questions.get(count). Digits the player types
 * are appended to the question text, and the answer is read back by removing that text.
 */
public class Addition extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity and outlives recreation.
     * newQuestion() rebuilds it.
     */
    static ArrayList<MultiOperations> questions = new ArrayList<>();
    int count =0;
    CountDownTimer countDown =null;
    int score =0;
    int highScore;
    int saved;

    String keys[]={"1", "2","3","4","5","6","7","8","9","0","c","Next"};

   /**
    * Replaces the list with one question whose operands each lie in 1..SideActivity.maxTerm
    * inclusive. With SideActivity.maxTerm = 10 the sum is 2..20. SideActivity.maxTerm must be
    * positive or nextInt throws.
    */
   public static void newQuestion(){
       Random r= new Random(System.currentTimeMillis());
       Random rr = new Random(System.nanoTime());
       // nextInt(1) always returns 0, so the first branch always runs. Both branches build the
       // same question anyway.
       int branch = rr.nextInt(1);
       if(branch==0){
           questions.clear();
           int x=r.nextInt(SideActivity.maxTerm) + 1;
           int y = r.nextInt(SideActivity.maxTerm) + 1;
           String word = x+" + "+y+"=";
           questions.add(new MultiOperations(word,x+y));

       }
       else{
           questions.clear();
           int x=r.nextInt(SideActivity.maxTerm) + 1;
           int y =r.nextInt(SideActivity.maxTerm) + 1;

           String word = x+" + "+y+"=";
           questions.add(new MultiOperations(word,x+y));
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
     * The dividend is built as quotient × divisor so the answer is whole: 3 and 4 give "12 ÷ 4="
     * with answer 3. This appends without clearing questions.
     */
    public static void addDivision() {
        Random m = new Random(System.currentTimeMillis());
        Random n = new Random(System.nanoTime());
        int x= m.nextInt(12) + 1; // quotient
        int y = n.nextInt(12) + 1; // divisor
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
        // The second call replaces the first question because newQuestion() clears the list.
        // Afterwards questions holds exactly one entry, so get(0) below is valid.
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
                // Integer division of the milliseconds left: 14999 shows "14", so the display
                // counts from 14 down to 0.
                l/=1000;
                time.setText(l+"");

            }

            @Override
            public void onFinish() {
                // Opening EndGame pauses this round, and onPause saves the total.
                startActivity(new Intent(Addition.this,EndGame.class));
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
                        // Typed digits are the text minus the question: "3 + 4=7" gives "7". An
                        // empty result means nothing was typed, and the press is ignored.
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

                        // A correct answer restarts the full 15 seconds for the next question. A
                        // wrong one leaves the timer running.
                        countDown.cancel();
                        newQuestion();

                        tv.setText(questions.get(count).word);
                        countDown.start();

                    }
                        else{
                            // Wrong answer: drop the typed digits and keep the same question.
                            tv.setText(questions.get(count).word);
                        }
                        break;
                    case"c":
                        // Clear key: keep the question and drop the typed digits.
                        tv.setText(questions.get(count).word);
                        break;

                }
            }
        });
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
     * Adds one to the stored correct-answer count (file "sA", key "hsA") that ChoiceActivity
     * shows. commit() writes synchronously.
     */
    public void countCorrect(){
        SharedPreferences sp = getSharedPreferences("sA",MODE_PRIVATE);
        highScore =sp.getInt("hsA",0)+1;
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("hsA",highScore);
        spe.commit();
    }
    /**
     * Brings the stored total (file "tsA", key "sA") up to score + 1 questions for this round: a
     * stored 10 with score 3 becomes 14, and a later save with score still 3 adds nothing.
     */
    public void saveTotal(){
        SharedPreferences sp = getSharedPreferences("tsA",MODE_PRIVATE);
        int total =sp.getInt("sA",0)+score+1-saved;
        saved =score+1;
        SharedPreferences.Editor spe = sp.edit();
        spe.putInt("sA",total);
        spe.commit();
    }

}
