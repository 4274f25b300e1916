/*
 * Difficulty screen: each button sets the static operand bounds and then opens the round chosen
 * earlier in MenuActivity.place. The bounds must be set before openRound runs, because
 * MainActivity and Multiplication pass them to nextInt when their onCreate builds the first
 * question.
 */
package com.telsano.mathtrivia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

public class SideActivity extends AppCompatActivity {//class must match filename.
    /**
     * Upper bounds for operands: maxTerm for addition and subtraction, maxFactor for
     * multiplication and division. They stay 0 until a button sets them, and the operation screens
     * pass them to nextInt, which rejects 0.
     */
    public static int maxTerm,maxFactor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side);
        Button everything=(Button)findViewById(R.id.btEverythin);
        Button easy=(Button)findViewById(R.id.btEasy);
        Button intermediate=(Button)findViewById(R.id.btIntermidiate);
        Button hard=(Button)findViewById(R.id.btHard);
        // Initializes the ads SDK here, which runs before openRound starts any round that loads a
        // banner.
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));

        everything.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bounds as the first hard listener.
                maxTerm=1000;maxFactor=50;
                openRound();
            }
        });
        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxTerm=1000;maxFactor=50;
                openRound();
            }
        });
        intermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With these bounds a sum is at most 200 and a product at most 144.
                maxTerm=100;maxFactor=12;
                openRound();
            }
        });
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With these bounds a sum is at most 20 and a product at most 25.
                maxTerm=10;maxFactor=5;
                openRound();
            }
        });
        // A second listener on hard replaces the earlier one, so this button sets maxTerm=1000 and
        // maxFactor=20.
        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxTerm=1000;maxFactor=20;
                openRound();
            }
        });

    }
    /**
     * Maps MenuActivity.place values 1 to 5 to one round screen each. Any other value starts
     * nothing and leaves this screen showing. Case 5 opens MainActivity, which mixes all four
     * operations.
     */
    public void openRound(){
        switch(MenuActivity.place){
            case 1:
                Intent add=new Intent(SideActivity.this,Addition.class);
                startActivity(add);
                break;
            case 2:
                Intent sub=new Intent(SideActivity.this,Subtraction.class);
                startActivity(sub);
                break;
            case 3:
                Intent mult=new Intent(SideActivity.this,Multiplication.class);
                startActivity(mult);
                break;
            case 4:
                Intent div=new Intent(SideActivity.this,Division.class);
                startActivity(div);
                break;
            case 5:
                Intent all=new Intent(SideActivity.this,MainActivity.class);
                startActivity(all);
                break;
            default:
        }
    }
}
