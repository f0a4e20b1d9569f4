/*
 * Base for the app's screens. Subclasses inherit helpers that show or hide the single app-wide
 * loading dialog through Utility, and a helper that starts another screen from an intent.
 */
package com.torretix.kummarayuvasena;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.torretix.kummarayuvasena.utilities.Utility;

/**
 * Base of the app's screens: the loading dialog and opening other screens.
 */
public class BaseActivity extends AppCompatActivity {

    public void showLoadingDialog(String message, boolean cancelable) {
        Utility.showLoadingDialog(this, message, cancelable);
    }

    public void hideLoadingDialog() {
        Utility.hideLoadingDialog();
    }

    public void navigateActivity(Intent intent) {
        startActivity(intent);
    }
}
