/*
 * The third page of the welcome tutorial: shows entry 2 of an image resource array in a GIF view
 * and saves the array so a fragment recreated without arguments can restore it.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;

import pl.droidsonroids.gif.GifImageView;

import viewImpl.activity.MyApplication;

public class WelcomeSlide3Fragment extends Fragment
{
	/**
	 * Only index 2 is read; an array shorter than three entries throws once it is non-null.
	 */
	int imageIds[];
	
    public WelcomeSlide3Fragment()
    {
    }

    /**
     * Keeps the given array reference rather than a copy.
     */
    public WelcomeSlide3Fragment(int imageIds[])
    {
        this.imageIds = imageIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	super.onCreateView(inflater, container, savedInstanceState);
    	
    	// Inflated with no parent, so the layout root's XML layout params are not applied.
    	View v = inflater.inflate(R.layout.welcome_slide3, null);
    	MyApplication.getInstance().trackScreenView("WelcomeScreen3");
        GifImageView imageView = (GifImageView)v.findViewById(R.id.iv_tutorial);
        // A restored slide takes its array back from the saved state.
        if (savedInstanceState != null)
            imageIds = savedInstanceState.getIntArray("IMAGE_IDS");
        // Skipped without the array; otherwise needs at least three entries.
        if (imageIds != null)
            imageView.setImageResource(imageIds[2]);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A null array is saved as null; after a restore the image then stays unset.
        outState.putIntArray("IMAGE_IDS", imageIds);
    }

}
