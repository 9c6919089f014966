/*
 * Shows a full-screen splash layout, hands the bundled Japanese traineddata asset stream to
 * FileManager.copyTessFile, then after one second opens the menu screen.
 */
package com.zalbelia.japanesealphabet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.menu.MenuActivity;
import com.zalbelia.japanesealphabet.utils.FileManager;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends AppCompatActivity {

    private static final String TESS_DATA = "tessdata/jpn.traineddata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are set before super.onCreate and setContentView so the window is laid
        // out without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            InputStream input = getAssets().open(TESS_DATA);
            FileManager.copyTessFile(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        goToMenu();
    }

    private void goToMenu() {
        // The Handler is bound to the main thread's looper, and MenuActivity.startActivity
        // finishes this splash.
        new Handler().postDelayed(() -> MenuActivity.startActivity(SplashActivity.this), 1000L);
    }
}
