// Stand-in for Google Mobile Ads' interstitial: loads as AdView does; show() puts up a full-screen
// box that a tap or Back closes, calling onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

public class InterstitialAd {

    private final AdView box;

    public InterstitialAd(Context context) {
        box = new AdView(context);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0, 70, 160));
    }

    public void setAdUnitId(String adUnitId) {
        box.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        box.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        box.loadAd(adRequest);
    }

    /**
     * This stub shows the box whether or not a load succeeded, unlike the library, which shows
     * nothing until an ad has loaded.
     */
    public void show() {
        final Dialog dialog = new Dialog(box.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        box.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                if (box.adListener != null) {
                    box.adListener.onAdClosed();
                }
            }
        });
        dialog.show();
    }
}
