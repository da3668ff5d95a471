// Stand-in for the Unity engine's player activity: a plain solid view stands for the game's screen.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        // A plain view here, not Unity's player view.
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(30, 60, 30));
        setContentView(gameView);
    }
}
