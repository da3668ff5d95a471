/*
 * Drives MainActivity under Robolectric with the same static calls a game script makes, and prints
 * each result instead of asserting it. Each ad call is followed by idle(), because banner and
 * interstitial work only takes effect once the main looper runs. The quit dialog's Yes button is
 * clicked, and the message that reached the Unity stub is read back from its log. The rate, share
 * and more-games intents are then read from the activity's started-activity queue in the order
 * they were started.
 */
package dragon.demon.racing.duaxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: launches MainActivity and makes a game script's calls, printing what came back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the content view is the overlay; the game view was set first, so it holds
        // index 0.
        ViewGroup overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        System.out.println("launched; overlay children: " + overlay.getChildCount());
        MainActivity.setAdVisible(true, true);
        idle();
        System.out.println("banner on; overlay children: " + overlay.getChildCount());
        MainActivity.setAdVisible(false, true);
        idle();
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing()
                + "; banner shown: " + overlay.getChildAt(0).isShown());

        MainActivity.showDialog("Menu", "OnQuit", "OnStay");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("Yes sent: " + ShadowLog.getLogsForTag("Unity").get(0).msg);

        MainActivity.rate();
        System.out.println("rate started: " + started(activity));
        MainActivity.share();
        System.out.println("share started: " + started(activity));
        MainActivity.moregame();
        System.out.println("moregame started: " + started(activity));
        System.out.println("online: " + MainActivity.isOnline());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(MainActivity activity) {
        // Each call removes the next started intent, so it must follow exactly one start; with
        // none queued this gets null and toUri throws.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }
}
