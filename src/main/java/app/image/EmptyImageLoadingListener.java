/*
 * Lets a caller supply an ImageLoadingListener that reacts to no event: each of the four callbacks
 * returns at once.
 */
package app.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Empty implementation of image loading listener
 */
public class EmptyImageLoadingListener implements ImageLoadingListener
{

	@Override
	public void onLoadingStarted()
	{

	}

	/**
	 * The FailReason is ignored.
	 */
	@Override
	public void onLoadingFailed(FailReason failReason)
	{

	}

	@Override
	public void onLoadingComplete(Bitmap loadedImage)
	{

	}

	@Override
	public void onLoadingCancelled()
	{

	}
}
