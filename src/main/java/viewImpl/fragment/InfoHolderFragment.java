/*
 * Inflates an information screen, records a screen view with the application's tracker, and binds
 * its one optional view before returning the root.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import viewImpl.activity.MyApplication;

/**
 * Information holder fragment
 */
public class InfoHolderFragment extends Fragment {

	/**
	 * Root of the inflated layout, kept in a field and returned to the framework.
	 */
	private View rootView;

	@BindView(R.id.view)
	View demoView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.info_holder_fragment,null);

		// Track the screen view
		MyApplication.getInstance().trackScreenView("InfoHolderScreen");

		// Binding must follow inflation because it searches rootView; demoView stays null if the
		// layout lacks R.id.view.
		ButterKnife.bind(this, rootView);
		return rootView;
	}
	
	
}
