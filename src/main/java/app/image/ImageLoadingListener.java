/*
 * Image-loading callbacks: started, failed with a FailReason, completed with the loaded Bitmap, or
 * cancelled.
 */
package app.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener
{

	void onLoadingStarted();

	void onLoadingFailed(FailReason failReason);

	void onLoadingComplete(Bitmap loadedImage);

	void onLoadingCancelled();

}
