/*
 * Checks the static calls MainActivity offers a game script under Robolectric, with each test
 * starting from a freshly launched activity. Ad work is posted to the main looper, so tests assert
 * the state right after a call, then idle() and assert again. The ad stubs log each load under
 * "Ads" and the Unity stub logs each message under "Unity"; logged() joins those logs so they can
 * be compared exactly. Banners go into the overlay laid over the game view, intents are read from
 * the started-activity queue, and the last test shows the overlay belongs to MainActivity alone.
 */
package dragon.demon.racing.duaxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rate and share both expect this page, whose id is the app's package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=dragon.demon.racing.duaxe";

    private MainActivity activity;
    private ViewGroup content;
    private ViewGroup overlay;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Index 1 is the overlay, which sits above the game view added first at index 0.
        overlay = (ViewGroup) content.getChildAt(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every message ends in a newline, so an empty result means nothing was logged, and an
     * equality check tests both the order and the count of messages.
     */
    private static String logged(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void launchAddsBottomOverlayOverUnityPlayer() {
        assertSame(activity, UnityPlayer.currentActivity);
        // The overlay must span the full width of the content view.
        assertEquals(content.getWidth(), overlay.getWidth());
        assertEquals(0, overlay.getChildCount());
    }

    @Test
    public void bannerLoadsOnceAtBottomCentreAndToggles() {
        MainActivity.setAdVisible(true, true);
        // Nothing is added until the looper runs, so the banner is created by a posted task.
        assertEquals(0, overlay.getChildCount());
        idle();
        assertEquals("load ca-app-pub-0000000000000000/0000000000\n", logged("Ads"));
        View banner = overlay.getChildAt(0);
        // A bottom edge equal to the content height puts the banner at the very bottom. Left plus
        // right equal to the overlay width means equal side margins: with an overlay 480 wide and
        // a banner 320 wide, left is 80 and right is 400, which sum to 480.
        assertEquals(content.getHeight(), overlay.getTop() + banner.getBottom());
        assertEquals(overlay.getWidth(), banner.getLeft() + banner.getRight());

        MainActivity.setAdVisible(true, false);
        // Hiding takes effect at once, without idling.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        MainActivity.setAdVisible(true, true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing again reuses the existing banner rather than adding a second one.
        assertEquals(1, overlay.getChildCount());
    }

    @Test
    public void hideBeforeAnyBannerCreatesNone() {
        MainActivity.setAdVisible(true, false);
        MainActivity.setAdVisible(false, false);
        idle();
        assertEquals(0, overlay.getChildCount());
        // With no banner or interstitial created yet, both hide calls must create nothing.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialHidesBannerShowsAndBringsBannerBackWhenClosed() {
        MainActivity.setAdVisible(true, true);
        idle();
        View banner = overlay.getChildAt(0);
        MainActivity.setAdVisible(false, true);
        // The banner hides immediately, before the interstitial's load runs on idle.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idle();
        assertTrue(logged("Ads").endsWith("load ca-app-pub-0000000000000000/1111111111\n"));
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());

        // Dismissing the dialog fires onAdClosed through the stub's listener, and the banner is
        // expected back after idle.
        interstitial.dismiss();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With no active network the banner must end up visible after idle, with no interstitial
        // in the way.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity.setAdVisible(false, true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerRequestStopsPendingInterstitial() {
        MainActivity.setAdVisible(false, true);
        // The banner request comes before the interstitial's posted work runs, and no interstitial
        // may appear once the looper is idled.
        MainActivity.setAdVisible(true, true);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
    }

    @Test
    public void quitDialogSendsTheChosenMethod() {
        MainActivity.showDialog("Menu", "OnQuit", "OnStay");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title and message are fixed text, not taken from the arguments.
        assertEquals("Quit", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to quit?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Yes sends the second argument, as a method name, to the object named first, with an
        // empty message.
        assertEquals("Menu.OnQuit()\n", logged("Unity"));

        MainActivity.showDialog("Menu", "OnQuit", "OnStay");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The Unity log accumulates across both clicks, so No's call follows Yes's.
        assertEquals("Menu.OnQuit()\nMenu.OnStay()\n", logged("Unity"));
    }

    @Test
    public void rateOpensStorePageWhenAnAppCanOpenIt() {
        MainActivity.rate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());

        Application application = activity.getApplication();
        // With checkActivities on, starting an intent that nothing resolves throws; the second
        // rate call must neither throw nor start anything.
        shadowOf(application).checkActivities(true);
        MainActivity.rate();
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void shareSendsStoreLinkAsText() {
        MainActivity.share();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(STORE_PAGE, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moregameOpensPublisherPage() {
        MainActivity.moregame();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", intent.getDataString());
    }

    @Test
    public void isOnlineFollowsActiveNetwork() {
        assertTrue(MainActivity.isOnline());
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // isOnline must follow the active network, going false once it is cleared.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(MainActivity.isOnline());
    }

    @Test
    public void plainUnityPlayerHasNoOverlay() {
        // The plain player still sets currentActivity but adds no overlay, leaving only the game
        // view.
        UnityPlayerActivity player = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertSame(player, UnityPlayer.currentActivity);
        assertEquals(1, ((ViewGroup) player.findViewById(android.R.id.content)).getChildCount());
    }
}
