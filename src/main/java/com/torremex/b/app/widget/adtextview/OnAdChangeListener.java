/*
 * Callback from ADTextView after each string is shown.
 */
package com.torremex.b.app.widget.adtextview;

import android.widget.TextView;

public interface OnAdChangeListener {

    void DiyTextView(TextView textView, int currentIndex);
}
