/*
 * Static helpers shared by the screens for connectivity, settings and message dialogs, resource
 * and preference lookups, and one loading dialog kept in a static field. Showing a loading dialog
 * first hides any earlier one, so at most one is on screen.
 */
package com.torretix.kummarayuvasena.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;

public class Utility {

    /**
     * The one loading dialog on screen; both gallery tabs load at once and share it.
     */
    private static ProgressDialog loadingDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that case reads as offline
        // instead of failing.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A dialog that offers the device's network settings; id is Constants.NO_INTERNET_CONNECTION.
     */
    public static Dialog showSettingDialog(final Context context, String message, String title, int id) {
        // Built but not shown; the caller must call show() on the returned dialog. Cancel just
        // closes it.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public static String getResourcesString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static boolean isValueNullOrEmpty(String value) {
        // Whitespace counts as empty, so "  " gives true, as null does.
        return value == null || value.trim().isEmpty();
    }

    public static void setSnackBarEnglish(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static String getSharedPreference(Context context, String key) {
        // Gives null for a key that was never stored, such as GALLERY_ID before any album has been
        // opened.
        return context.getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        // Two loads started back to back leave only the newer dialog, and one hide clears it.
        hideLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second hide does nothing.
        loadingDialog = null;
    }
}
