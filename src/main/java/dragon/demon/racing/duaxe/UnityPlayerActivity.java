/*
 * Empty subclass that adds nothing to Unity's native activity.
 */
package dragon.demon.racing.duaxe;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerNativeActivity {
}
