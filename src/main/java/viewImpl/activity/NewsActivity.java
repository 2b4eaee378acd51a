/*
 * Shows the news list for the signed-in user's school. onCreate reads the login response from the
 * intent and, when the device is online, its UserInfo. With that user it asks NewsResponseHandler
 * for the school's news, and the handler answers through showNews, showFailure, showStatusB,
 * hideLoading and onRetry. Users with uaType 1 get a button that opens AddNewsActivity through
 * addNewsLauncher; a RELOAD result clears the list and fetches it again.
 */
package viewImpl.activity;

import app.adapter.NewsAdapter;
import app.api.NewsResponseHandler;
import app.callbacks.NewsListener;
import app.util2.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import dialog.DialogCallback;

import model.vo.DeviceInfo;
import model.vo.InitialResponse;
import model.vo.News;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

public class NewsActivity extends AppCompatActivity implements NewsListener {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rv_news)
	RecyclerView rvNews;
	@BindView(R.id.fab)
	FloatingActionButton fab;
	/**
	 * userInfo stays null unless the intent has a login response with user info and the network
	 * was connected in onCreate; null hides the add button and skips fetching.
	 */
	private DeviceInfo networkHelper;
	private UserInfo userInfo;
	private InitialResponse loginResponse;
	private ProgressDialogFragment loadingDialog;
	private Bundle extras;

	Context context;

	/**
	 * Passes the current user on as the LOGIN_RESPONSE extra.
	 */
	private void openAddNews(View view){
		Intent addNews = new Intent(this, AddNewsActivity.class);
		addNews.putExtra("LOGIN_RESPONSE",userInfo);
		addNewsLauncher.launch(addNews);
	}
	/**
	 * Typed as app.callback.NewsListener, not the app.callbacks.NewsListener this activity
	 * implements; onMessage with the school id starts a fetch.
	 */
	private app.callback.NewsListener newsPresenter;

	/**
	 * Registered as a field initializer, which runs before onCreate, as AndroidX requires before
	 * the activity is started.
	 */
	ActivityResultLauncher<Intent> addNewsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					if (result.getResultCode() == Activity.RESULT_OK) {
						Intent data = result.getData();
						try {
							// Any exception while reading the result is printed and the list is
							// left unchanged.
							if (data.getStringExtra("RESULT").equals("RELOAD")){
								// clear adapter
								rvNews.setAdapter(null);
								if (userInfo!=null){
									newsPresenter.onMessage("" + userInfo.getSchoolId());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

	@Override
	public void showNews(News news) {
		// Only a non-null, non-empty list replaces the adapter; otherwise the current list stays.
		if (null != news && null != news.getNews() && 0 < news.getNews().size()) {
			rvNews.setLayoutManager(new LinearLayoutManager(this));
			NewsAdapter adapter = new NewsAdapter(news.getNews(), this);
			rvNews.setAdapter(adapter);
		}
	}

	@Override
	public void hideLoading() {

		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Dismisses any shown dialog and then shows the same loading dialog again.
	 */
	@Override
	public void onRetry() {
		try {
			if (null != loadingDialog) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadingDialog.show(getSupportFragmentManager(), "show");
	}

	@Override
	public void showFailure(Status newsMessageB) {
		// The server's message is used when present; otherwise a fixed "News Not Found!" text is
		// shown.
		if(newsMessageB!=null && newsMessageB.getMessage()!=null) {
			AppUtils.showAlertDialog(NewsActivity.this, "", newsMessageB
					.getMessage(), true, new DialogCallback() {
				@Override
				public void onAction(Dialog dialog) {
					dialog.dismiss();
				}
			});
		}else{
			AppUtils.showAlertDialog(NewsActivity.this, "", "News Not " +
					"Found!", true, new DialogCallback() {
				@Override
				public void onAction(Dialog dialog) {
					dialog.dismiss();
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

// Initialise Butter-knife.
		ButterKnife.bind(this);
		context = getApplicationContext();


// Initialise tool bar.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.lbl_news));

// Initialise loading view.
		loadingDialog = new ProgressDialogFragment();
		newsPresenter = new NewsResponseHandler(this);
// Initialise the network helper interface.
		networkHelper = new DeviceInfo(getApplicationContext());
		extras = getIntent().getExtras();
		if (extras != null) {
			loginResponse = (InitialResponse) extras.get("BUNDLE_LOGIN_RESPONSE");
			if (loginResponse != null && loginResponse.getUserInfo() != null) {
				// The user is kept only when online, so starting offline shows no list and no add
				// button.
				if (networkHelper.isNetworkConnected()) {
					userInfo= loginResponse.getUserInfo();
				}

			}
		}
				// Only uaType 1 sees the add-news button.
				if(userInfo!=null && userInfo.getUaType()==1){
					fab.setVisibility(View.VISIBLE);
				}
				else fab.setVisibility(View.GONE);
				fab.setOnClickListener(view -> openAddNews(view));
		if(userInfo!=null) {
			newsPresenter.onMessage("" + userInfo.getSchoolId());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showStatusB(Status data) {
		// Shows the status message in a dismissable alert.
		AppUtils.showAlertDialog(NewsActivity.this, "", data.getMessage(),
				true, new DialogCallback() {
					@Override
					public void onAction(Dialog dialog) {
						dialog.dismiss();
					}
				});
	}
}
