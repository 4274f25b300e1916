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

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the current question as a single entry. newQuestion() clears it before adding, and
     * count is never changed in this class, so every lookup reads index 0.
     */
    static ArrayList<MultiOperations> questions = new ArrayList<>();
    int count=0, score=0, played, saved;
    CountDownTimer countDown=null;
    String[] keys={"1","2","3","4","5","6","7","8","9","0","c","Next"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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

        final TextView sco=(TextView)findViewById(R.id.tvSco);
        sco.setText(""+score);
        final TextView time=(TextView)findViewById(R.id.tvTime);
        TextView question=(TextView) findViewById(R.id.Question);
        // Reads the entry newQuestion() just added; any later call to newQuestion() replaces it.
        question.setText(questions.get(0).word);
        GridView gv=(GridView)findViewById(R.id.gridKB);
        gv.setAdapter(new ArrayAdapter(this,R.layout.key,R.id.k,keys));

        //countdown timer
        countDown=new CountDownTimer(15000,10) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("" + millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                // Opening EndGame pauses this round, and onPause saves the total.
                startActivity(new Intent(MainActivity.this, EndGame.class));
            }
        };
        countDown.start();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView tv=(TextView)view;
                TextView ans=(TextView)findViewById(R.id.Question);
                String n=tv.getText().toString();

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
                        // The question text and the typed digits share one view. Removing the
                        // question text leaves only the digits, e.g. "3 + 4=7" gives "7".
                        String answ = ans.getText().toString().replace(questions.get(count).word, "");
                        // An empty remainder means no digits were typed, so Integer.valueOf is
                        // never reached with "".
                        if (answ.equals(""))//nothing entered yet
                            break;
                        // Integer.valueOf unboxes here, so values are compared. Ten digits or more
                        // are never the answer and may not fit in an int, so they count as wrong.
                        if (answ.length() < 10 && Integer.valueOf(answ) == questions.get(count).ans) {
                            ans.setText(questions.get(count).word);
                            if (count < 15) {
                                score++;
                            }
                            TextView sco=(TextView)findViewById(R.id.tvSco);
                            countCorrect();
                            sco.setText(""+score);
                            // Cancelling and then starting the timer gives the new question a full
                            // 15 s. newQuestion() replaces the entry before the label is reset.
                            countDown.cancel();
                            newQuestion();
                            ans.setText(questions.get(count).word);
                            countDown.start();
                        }
                        else{
                            ans.setText(questions.get(count).word);
                        }
                        break;
                    // Clears typed digits by restoring the question text, then falls into the
                    // empty default.
                    case "c":
                        ans.setText(questions.get(count).word);
                    default:
                }
            }
        });
    }//onCreate

    /**
     * Picks one of four operations and replaces the single entry in questions. SideActivity.maxTerm
     * and maxFactor must be above 0 before this runs, because nextInt throws
     * IllegalArgumentException for 0.
     */
    public static void newQuestion(){
        Random r1=new Random(System.currentTimeMillis());
        Random r2=new Random(System.nanoTime());
        int operation=r2.nextInt(4);
        switch (operation) {
            case 0: {
                questions.clear();

                // Addition operands fall in 1..maxTerm; with maxTerm=10 the answer is at most 20.
                int first = r1.nextInt(SideActivity.maxTerm) + 1;

                int second = r1.nextInt(SideActivity.maxTerm) + 1;

                String question = "" + first + " + " + second + "=";
                questions.add(new MultiOperations(question, first + second));
                break;

            }
            case 1: {
                questions.clear();
                int first = r1.nextInt(SideActivity.maxTerm) + 1;
                int second = r2.nextInt(SideActivity.maxTerm) + 1;
                // Puts the larger operand first so the answer is never negative. Equal operands
                // give 0.
                if (first < second) {
                    String question = "" + second + " - " + first + "=";
                    questions.add(new MultiOperations(question, second - first));

                    break;
                } else if (second < first) {
                    String question = "" + first + " - " + second + "=";
                    questions.add(new MultiOperations(question, first - second));

                    break;
                } else {
                    String question = "" + first + " - " + second + "=";
                    questions.add(new MultiOperations(question, first - second));
                    break;

                }

            }
            case 2: {
                questions.clear();
                // Multiplication operands fall in 1..maxFactor; with maxFactor=12 the answer is at
                // most 144.
                int val = r1.nextInt(SideActivity.maxFactor) + 1;

                int val2 = r1.nextInt(SideActivity.maxFactor) + 1;

                String question = "" + val + " x " + val2 + "=";
                questions.add(new MultiOperations(question, val * val2));
                break;
            }
            case 3: {
                questions.clear();
                // questions is already cleared, so addDivision() adds the only entry.
                addDivision();
                break;
            }
            default:
        }
    }//newQuestion()

    public static int drawAbove(int val){
        Random random=new Random(System.nanoTime());
        int number=random.nextInt(100)+1;
        if(number<=val){
            number=drawAbove(val);
        }
        else{
            return number;
        }
        return number;
    }

    public static int drawDivisor(int val){
        Random random=new Random(System.nanoTime());
        int number=random.nextInt(12)+1;
        if(number<val&&(val%number)==0){
            return number;
        }
        else{
            number=drawDivisor(val);
        }
        return number;
    }

    /**
     * Builds the dividend as a product so the quotient is whole. With quotient=3 and divisor=4 it
     * shows "12 ÷ 4=" with answer 3. Operands stay in 1..12 whatever the difficulty.
     */
    public static void addDivision(){
        Random r1=new Random(System.currentTimeMillis());
        Random r2=new Random(System.nanoTime());
        int quotient=r1.nextInt(12)+1;
        int divisor=r2.nextInt(12)+1;
        int dividend=quotient*divisor;
        String question=dividend+" \u00F7 "+divisor+"=";
        questions.add(new MultiOperations(question,quotient));


    }

    public static String rose(int a,int b){
        Random me=new Random(System.nanoTime());
        int payi=me.nextInt(100)+1;
        if(payi<a){
            rose(a,payi);
        }
        return"";
    }

    /**
     * Counts correct answers under "sE", adding 1 per call. commit() writes synchronously.
     */
    public void countCorrect(){
        final SharedPreferences prefs = getSharedPreferences("sE", MODE_PRIVATE);
        played = prefs.getInt("sE", 0);//0 is default value
        played += 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("sE", played);
        editor.commit();
    }
    /**
     * Brings the stored total under "TsE" up to score + 1 questions for this round: a stored 10
     * with a score of 4 becomes 15, and a later call with the score still 4 adds nothing.
     */
    public void saveTotal(){
        final SharedPreferences prefs = getSharedPreferences("TsE", MODE_PRIVATE);
        int total = prefs.getInt("TsE", 0);//0 is default value
        total += score + 1 - saved;
        saved = score + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("TsE", total);
        editor.commit();
    }
    /**
     * Saves via saveTotal(), then cancels the timer so onFinish cannot fire while paused. onResume
     * starts it again.
     */
    protected void onPause(){
        saveTotal();
        super.onPause();
        countDown.cancel();
    }

    protected void onResume(){
        super.onResume();
        // Restarts the 15 seconds that onPause cancelled. Cancelling first keeps the start in
        // onCreate from running twice.
        countDown.cancel();
        countDown.start();
    }
}//main activity
