/*
 * A full-screen, untitled dialog that shows one zoomable image from the "BUNDLE_IMAGE_URL"
 * argument. A progress bar stays up until Picasso reports success or failure, and the close label
 * dismisses the dialog.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import model.vo.TouchImageView;

import viewImpl.activity.MyApplication;

public class HomeworkImageDialog extends DialogFragment {
	private ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.dialog_homework_image, null);
		TouchImageView imageView = (TouchImageView) v
				.findViewById(R.id.iv_homework_image);
		TextView close = (TextView) v.findViewById(R.id.tv_homework_close);

		progressBar = (ProgressBar) v.findViewById(R.id.pb_homework);

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Arguments are required; a dialog shown without them throws on the next line.
		Bundle b = getArguments();

		String url = b.getString("BUNDLE_IMAGE_URL");

		MyApplication.getInstance().trackScreenView("Homework Image Dialog");

		// With a null or empty URL no load starts, so the progress bar stays visible until the
		// dialog is closed.
		if (url != null && url.length() > 0)
			Picasso.get().load(url)
					.into(imageView, new com.squareup.picasso.Callback() {

						@Override
						public void onSuccess() {
							progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onError(Exception e) {
							progressBar.setVisibility(View.GONE);
						}
					});

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		return v;
	}

}
