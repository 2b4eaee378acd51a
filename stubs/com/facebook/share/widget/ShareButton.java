// Stand-in for the Facebook share SDK (com.facebook.android:facebook-share), which can't run here:
// it needs Facebook's app or a Facebook login, and the served AAR is built on the old Android
// support library. The share button stays disabled, as the real one does when it cannot share.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShareButton extends Button {

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }
}
