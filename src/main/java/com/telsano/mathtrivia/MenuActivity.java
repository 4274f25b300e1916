/*
 * Gives each of five buttons a round number from its index in the buttons array (index 0 gives 1,
 * index 4 gives 5), stores that number in the shared static field and starts SideActivity. The
 * number is set before the start call, so the next screen already sees the round that was picked.
 */
package com.telsano.mathtrivia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Round menu. Each button sets place to the round SideActivity.openRound() opens (1 addition,
 * 2 subtraction, 3 multiplication, 4 division, 5 the mixed round) and opens SideActivity.
 */
public class MenuActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is shared by every screen in the process; it holds
     * the last button pressed, or 0 before any press.
     */
    public static int place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        int[] buttons = {R.id.btAdd, R.id.btSub, R.id.btMult, R.id.btDiv, R.id.btAll};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local on each pass so every listener keeps its own number;
            // btMult at index 2 gives 3.
            final int round = i + 1;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    place = round;
                    startActivity(new Intent(MenuActivity.this, SideActivity.class));
                }
            });
        }
    }
}
