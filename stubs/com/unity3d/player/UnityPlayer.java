// Stand-in for the Unity engine's player class: the host game is not part of this plug-in.
// Holds only what the plug-in reads, the activity the engine currently runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
