/*
 * Shows the static help screen. startActivity opens it from any activity with an explicit intent,
 * and onCreate inflates the help layout and makes its toolbar the action bar.
 */
package com.zalbelia.japanesealphabet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zalbelia.japanesealphabet.R;

/**
 * Tells how to trace a letter and check it.
 */
public class HelpActivity extends AppCompatActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar first, and only then gets the back icon and its click
        // handler.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The back arrow only finishes this activity, so control returns to the screen below it in
        // the task.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
