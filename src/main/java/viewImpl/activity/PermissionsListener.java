/*
 * Takes Dexter's result for the camera and storage request made by StudentInformationActivity and
 * sends it back to that activity. A full grant opens the image picker, and a permanent denial
 * opens the settings dialog.
 */
package viewImpl.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsListener implements MultiplePermissionsListener {

    final StudentInformationActivity activity;

    PermissionsListener(StudentInformationActivity activity) {
        this.activity                       = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // Skips any custom rationale and lets the system permission prompt continue at once.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Uses a 5 by 5 aspect ratio and request code 105, the only code that onActivityResult
            // handles.
            activity.pickImage(5, 5, 105);
        }

        // This check is separate from the one above, but both can never pass together: a
        // permanently denied permission means not all were granted.
        if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDeniedDialog();
        }
    }
}
