package dragon.demon.racing.duaxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MainActivity as the host does and makes the calls a game script makes, printing
 * what came back. Run with: mvn -B -ntp test -Dtest=MainActivityExample
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        System.out.println("launched; overlay children: " + overlay.getChildCount());

        MainActivity.setAdVisible(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner on; overlay children: " + overlay.getChildCount());

        MainActivity.setAdVisible(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing()
                + "; banner shown: " + overlay.getChildAt(0).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("interstitial closed; banner shown: " + overlay.getChildAt(0).isShown());

        MainActivity.showDialog("Menu", "OnQuit", "OnStay");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Yes sent: " + ShadowLog.getLogsForTag("Unity").get(0).msg);

        MainActivity.rate();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        System.out.println("rate started: " + rate.getAction() + " " + rate.getData());
    }
}
