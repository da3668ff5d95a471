/*
 * A Unity activity that lays an overlay layout over the game for ads and gives the game static
 * helpers. These cover ad visibility, a quit confirmation whose buttons message back into Unity,
 * rating, sharing, the developer page and a connectivity check. The static methods use
 * UnityPlayer.currentActivity and the static helper, so onCreate must have run before setAdVisible
 * is called.
 */
package dragon.demon.racing.duaxe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends com.unity3d.player.UnityPlayerActivity {

    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=dragon.demon.racing.duaxe";

    private String bannerId = "ca-app-pub-0000000000000000/0000000000";
    private String interstitialId = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Static so that the static setAdVisible can reach it; it holds the helper built by the most
     * recent onCreate.
     */
    private static AdmobHelper admobHelper;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The overlay is added on top of the Unity content view, and AdmobHelper later places the
        // banner inside it.
        relativeLayout = new RelativeLayout (UnityPlayer.currentActivity);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        UnityPlayer.currentActivity.addContentView(relativeLayout, relativeParams);

        admobHelper = new AdmobHelper(UnityPlayer.currentActivity, relativeLayout, bannerId, interstitialId);
    }

    /**
     * Requires onCreate to have run, because admobHelper is null until then.
     */
    public static void setAdVisible(boolean isBanner, boolean isVisible){
        admobHelper.setAdVisible(isBanner, isVisible);
    }



    /**
     * objectName names a Unity GameObject. Each button sends it the matching method name with an
     * empty argument through UnitySendMessage, so the game decides what each answer does. The
     * dialog is built on the UI thread, as Android requires.
     */
    public static void showDialog(final String objectName, final String PositiveMethod, final String NegativeMethod) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);

                // Set the AlertDialog Title
                builder.setTitle("Quit");

                // Set the Alert Dialog Message
                builder.setMessage("Do you want to quit?");

                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UnityPlayer.UnitySendMessage(objectName, PositiveMethod, "");

                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                UnityPlayer.UnitySendMessage(objectName, NegativeMethod, "");
                            }
                        });

                builder.show();
            }
        });
    }




    /**
     * Opens the game's own store page through an ACTION_VIEW intent.
     */
    public static void rate(){
        Uri uri = Uri.parse(STORE_URL);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        tryStartActivity(goToMarket);
    }

    /**
     * Starts the intent on the UI thread. Any exception, such as no app handling the intent, is
     * caught and ignored, so callers get no error back.
     */
    private static void tryStartActivity(final Intent intent){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UnityPlayer.currentActivity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the store link as plain text to whichever app handles ACTION_SEND.
     */
    public static void share(){
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, STORE_URL);
        tryStartActivity(send);
    }

    public static void moregame(){
        tryStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
    }


    /**
     * Returns false when there is no active network, and otherwise whether that network is
     * connected. It runs on the caller's thread.
     */
    public static boolean isOnline(){
        ConnectivityManager connectivityManager = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


}
