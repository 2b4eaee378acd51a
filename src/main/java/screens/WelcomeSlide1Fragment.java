/*
 * One page of a welcome tutorial that shows the first entry of an image resource array in a GIF
 * view. The array comes from the constructor, and it is saved in onSaveInstanceState so a fragment
 * recreated through the no-argument constructor can read it back in onCreateView.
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

public class WelcomeSlide1Fragment extends Fragment
{
	/**
	 * Only index 0 is read; the other indexes are ignored by this slide.
	 */
	int[] imageIds;
	
	public WelcomeSlide1Fragment()
    {
    }

	/**
	 * Keeps the caller's array itself; later writes to it are seen here.
	 */
	public WelcomeSlide1Fragment(int[] imageIds)
    {
        this.imageIds = imageIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	super.onCreateView(inflater, container, savedInstanceState);
    	
    	// Inflated with no parent, so the layout root's own XML layout params are not applied.
    	View v = inflater.inflate(R.layout.welcome_slide1, null);
    	MyApplication.getInstance().trackScreenView("WelcomeScreen1");
    	GifImageView imageView = (GifImageView)v.findViewById(R.id.iv_tutorial);
    	// A restored slide takes its array back from the saved state.
    	if (savedInstanceState != null)
    	    imageIds = savedInstanceState.getIntArray("IMAGE_IDS");
    	// Skipped without the array; otherwise needs at least one entry.
    	if (imageIds != null)
    	    imageView.setImageResource(imageIds[0]);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The array is saved even when null; on restore that gives null, and the image is left
        // unset.
        outState.putIntArray("IMAGE_IDS", imageIds);
    }

}
