/*
 * Callback type that receives the view that was clicked.
 */
package com.torretix.kummarayuvasena.customviews;

import android.view.View;

public interface OnActionClickListener {
    public void onClick(View view);
}
