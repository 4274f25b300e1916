/*
 * Shows, for each of five game types, a correct-answer count and a total-question count read from
 * private preference files. Each count is read once in onCreate, defaults to 0 when the key is
 * absent, and is shown as two lines in one TextView.
 */
package com.telsano.mathtrivia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ChoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        // Addition keeps its correct count in file "sA" under key "hsA", and its total in file
        // "tsA" under key "sA"; the names cross over, so both reads must match what Addition
        // writes.
        SharedPreferences sA = getSharedPreferences("sA",MODE_PRIVATE);
        SharedPreferences tA = getSharedPreferences("tsA",MODE_PRIVATE);

        SharedPreferences sS = getSharedPreferences("hsS",MODE_PRIVATE);
        SharedPreferences tS = getSharedPreferences("TsS",MODE_PRIVATE);
        // Division uses one name for both file and key: "hsD" for correct answers and "TsD" for
        // the total.
        SharedPreferences sD = getSharedPreferences("hsD",MODE_PRIVATE);
        SharedPreferences tD = getSharedPreferences("TsD",MODE_PRIVATE);
        SharedPreferences sM = getSharedPreferences("hsM",MODE_PRIVATE);
        SharedPreferences tM = getSharedPreferences("TsM",MODE_PRIVATE);
        SharedPreferences sE = getSharedPreferences("sE",MODE_PRIVATE);
        SharedPreferences tE = getSharedPreferences("TsE",MODE_PRIVATE);
        TextView addition = (TextView)findViewById(R.id.tvAdd);
        TextView subtraction = (TextView)findViewById(R.id.tvSub);
        TextView division = (TextView)findViewById(R.id.tvDiv);
        TextView multiplication = (TextView)findViewById(R.id.tvMult);
        TextView mixed = (TextView)findViewById(R.id.tvE);
        // The values are read only here, so counts saved while this screen stays open appear only
        // after it is created again.
        addition.setText("Correct Answers : "+sA.getInt("hsA",0)+"\nTotal Questions : "+tA.getInt("sA",0));
        subtraction.setText("Correct Answers : "+sS.getInt("hsS",0)+"\nTotal Questions : "+tS.getInt("TsS",0));
        division.setText("Correct Answers : "+sD.getInt("hsD",0)+"\nTotal Questions : "+tD.getInt("TsD",0));
        multiplication.setText("Correct Answers : "+sM.getInt("hsM",0)+"\nTotal Questions : "+tM.getInt("TsM",0));
        mixed.setText("Correct Answers : "+sE.getInt("sE",0)+"\nTotal Questions : "+tE.getInt("TsE",0));

    }
}
