/*
 * Shows the start screen with two buttons, each of which starts another activity: the live matches
 * open MainActivity and the more-apps button opens MarketActivity.
 */
package com.belnebex.fastcricline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnebex.fastcricline.service.MarketActivity;

/**
 * Opened by the splash: the user picks the live matches or the market of more apps.
 */
public class Start extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Start does not finish itself, so pressing back on either screen returns here.
        findViewById(R.id.live_matches_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start.this, MainActivity.class));
            }
        });
        findViewById(R.id.more_apps_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start.this, MarketActivity.class));
            }
        });
    }
}
