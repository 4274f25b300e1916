/*
 * Top-level menu whose three buttons each open one screen: start opens the round menu, stats opens
 * ChoiceActivity with the stored counts, and about opens AboutActivity. Each listener only starts
 * an activity and does not finish this one.
 */
package com.telsano.mathtrivia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Button start =(Button)findViewById(R.id.btstart);
        Button stats =(Button)findViewById(R.id.btStats);
        Button about =(Button)findViewById(R.id.btAbout);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main2Activity.this,MenuActivity.class));
            }
        });
        // ChoiceActivity reads the preference counts in its own onCreate, so each new launch shows
        // the values saved so far.
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main2Activity.this,ChoiceActivity.class));
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main2Activity.this,AboutActivity.class));
            }
        });
    }
}
