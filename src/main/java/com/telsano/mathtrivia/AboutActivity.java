/*
 * Inflates activity_about as its whole content; it keeps no state, sets no listeners and opens no
 * other screen.
 */
package com.telsano.mathtrivia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen: a short text on what the app is and how a round is played.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
