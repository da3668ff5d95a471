/*
 * Shows banner and interstitial ads for a host activity, and every view change is posted to that
 * activity's UI thread. setAdVisible is the one public entry point. A banner request shows, hides
 * or creates on first use a banner at the bottom of the given layout. An interstitial request
 * hides the banner and builds a fresh interstitial that shows itself once loaded; its close or
 * load failure makes the banner visible again.
 */
package dragon.demon.racing.duaxe;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobHelper {

    private Activity activity;
    private String interstitialId;
    private String  bannerId;
    /**
     * Replaced on every interstitial request. Showing the banner sets this to null, so a pending
     * load's listener then finds null and does not show the ad.
     */
    private InterstitialAd interstitialView;
    /**
     * Stays null until the first visible banner request, which lets setAdVisible tell "not created
     * yet" from "hidden".
     */
    private AdView bannerView;
    private RelativeLayout relativeLayout;
    /**
     * Only the banner uses this flag. It is set on the first successful load so that later loads
     * don't add the same view to the layout again; adding a view that already has a parent throws.
     */
    private boolean isLoaded;


    public AdmobHelper(Activity activity, RelativeLayout relativeLayout, String bannerId, String interstitialId) {
        this.activity = activity;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.relativeLayout = relativeLayout;
    }

    /**
     * Builds a smart-size banner with bottom-center layout rules and requests an ad. The view
     * joins the layout only when an ad arrives, so nothing takes up space before the first load.
     */
    private void createBanner() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                bannerView = new AdView(activity);
                bannerView.setAdUnitId(bannerId);
                bannerView.setAdSize(AdSize.SMART_BANNER);
                final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerView.setAdListener(new AdListener() {
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        if (!isLoaded){
                            relativeLayout.addView(bannerView, adParams);
                            isLoaded = true;
                        }
                        super.onAdLoaded();
                    }
                });
                bannerView.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    /**
     * Each call builds a new interstitial and requests an ad, and the listener shows it as soon as
     * it loads. setAdVisible hides the banner before calling here, so on close or load failure the
     * banner is made visible again.
     */
    private void  createInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialView != null){
                    interstitialView = null;
                }

                interstitialView = new InterstitialAd(activity);
                interstitialView.setAdUnitId(interstitialId);
                interstitialView.loadAd( new AdRequest.Builder().build());
                interstitialView.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        if (interstitialView != null){
                            interstitialView.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (bannerView != null){
                            bannerView.setVisibility(AdView.VISIBLE);
                        }
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        if (bannerView != null){
                            bannerView.setVisibility(AdView.VISIBLE);
                        }
                        super.onAdClosed();
                    }
                });
            }
        });
    }


  /**
   * isBanner selects which ad is meant. For the banner, an existing view only has its visibility
   * toggled, while the first visible request creates it; hiding before creation does nothing. For
   * the interstitial, only isVisible true acts and false is ignored.
   */
  public void setAdVisible(final boolean isBanner, final boolean isVisible){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (isBanner){
                    if (bannerView != null){
                        bannerView.setVisibility(isVisible ? AdView.VISIBLE : AdView.INVISIBLE);
                    } else {
                        if (isVisible){
                            createBanner();
                        }
                    }

                    // check ads interstitial
                    if (isVisible && interstitialView != null){
                        interstitialView = null;
                    }
                } else{
                    if (isVisible){
                        // set banner is invisible!
                        if (bannerView != null){
                            bannerView.setVisibility(AdView.INVISIBLE);
                        }

                        createInterstitial();
                    }
                }
            }
        });

    }


}
