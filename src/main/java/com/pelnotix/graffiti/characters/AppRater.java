/*
 * Sends the user to this app's Play Store page, either at once through rateLink or from the dialog
 * that app_launched shows, whose Rate button calls rateLink and whose Exit button finishes the
 * activity passed in.
 */
package com.pelnotix.graffiti.characters;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class AppRater {

    /**
     * Opens the store page of this app's package.
     */
    public static void rateLink(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    /**
     * Asks whether to rate the app: Rate opens the store page, Exit finishes the activity.
     */
    public static void app_launched(final Activity activity) {
        // Nothing calls setCancelable(false), so the dialog stays cancelable by default;
        // dismissing it without a button leaves the activity open and opens nothing.
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rateLink(activity);
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
