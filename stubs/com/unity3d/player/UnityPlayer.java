// Stand-in for the Unity engine's player class: not the engine, only the members this project calls.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    /** The activity the player runs in, set when UnityPlayerActivity is created. */
    public static Activity currentActivity;

    /** Stands for the engine handing a message to a game object: it logs what arrived, under "Unity". */
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        Log.i("Unity", objectName + "." + methodName + "(" + message + ")");
    }
}
