// Stand-in for the Facebook share SDK (com.facebook.android:facebook-share), which can't run here:
// it needs Facebook's app or a Facebook login, and the served AAR is built on the old Android
// support library. There is no Facebook on this device, so no content can be shown for sharing.
package com.facebook.share.widget;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    /** The real dialog is shown over this fragment; this one never shows. */
    public ShareDialog(Fragment fragment) {
    }

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public void show(ShareLinkContent content, Mode mode) {
        throw new UnsupportedOperationException("Facebook sharing is not available here: " + content);
    }
}
