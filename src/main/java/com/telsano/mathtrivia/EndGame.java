/*
 * Final screen, opened when a round's 15-second timer finishes; its one button starts MenuActivity
 * so the player can choose another round.
 */
package com.telsano.mathtrivia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class EndGame extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game);
        Button b = (Button)findViewById(R.id.btTry);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity does not finish itself before starting the menu.
                startActivity(new Intent(EndGame.this,MenuActivity.class));
            }
        });
    }
}
