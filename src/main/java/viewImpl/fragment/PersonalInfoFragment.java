/*
 * An activity that shows a student's personal information in a list. onCreate binds the toolbar,
 * makes it the action bar with an up arrow and a translated title, then reads a StudentInformation
 * extra "student_info" and gives its personal info list to PersonalInfoAdapter. Pressing the up
 * arrow finishes the activity.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.PersonalInfoAdapter;

import java.util.List;

import model.vo.Data;
import model.vo.StudentInformation;

public class PersonalInfoFragment extends AppCompatActivity {


    /**
     * Not bound by ButterKnife; it is looked up by id in onCreate after setContentView.
     */
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TranslationHelper uiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_info);
        // Must follow setContentView, since binding looks the toolbar up in the content view.
        ButterKnife.bind(this);
        uiHelper = new TranslationHelper(this, null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            uiHelper.translateToolbarTitle("Personal Info", actionBar);
        }

        recyclerView = findViewById(R.id.rv_attendance_detail);

        // A NullPointerException while reading the extra or building the adapter is swallowed,
        // leaving the list without an adapter.
        try {
            StudentInformation information = (StudentInformation) getIntent().getSerializableExtra("student_info");
            if (information != null) {
                List<Data> data = information.getStudentInfo();
                PersonalInfoAdapter adapter = new PersonalInfoAdapter(PersonalInfoFragment.this, data);
                recyclerView.setLayoutManager(new LinearLayoutManager(PersonalInfoFragment.this));
                recyclerView.setAdapter(adapter);
            }
        } catch (NullPointerException npe) {
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
