/*
 * Despite its name this is an activity. It shows the contact details of a StudentInformation
 * passed in the intent extra student_info as a list, under a toolbar with an up arrow. The toolbar
 * is bound through ButterKnife, while the list view is looked up by id. Pressing the up arrow
 * finishes the activity.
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

public class ContactInfoFragment extends AppCompatActivity {

    /**
     * Looked up by id in onCreate rather than bound.
     */
    RecyclerView contactRecycler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TranslationHelper fontHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_info);
        // For an activity, binding uses its window's view tree, so the toolbar must exist in
        // fragment_contact_info.
        ButterKnife.bind(this);
        fontHelper=new TranslationHelper(this,null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is a fixed English string that goes through the translation helper.
            fontHelper.translateToolbarTitle("Contact Info",actionBar);
        }

        contactRecycler = (RecyclerView) findViewById(R.id.rv_attendance_detail);
        // A NullPointerException anywhere in this block only prints its trace, and the list stays
        // empty.
        try {
            StudentInformation info = (StudentInformation) getIntent().getSerializableExtra("student_info");
            // Without the extra, no adapter is attached and the screen shows an empty list.
            if (null != info) {
                List<Data> feeList = info.getContactInfo();
                PersonalInfoAdapter mAdapter = new PersonalInfoAdapter(this, feeList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                contactRecycler.setLayoutManager(mLayoutManager);
                contactRecycler.setAdapter(mAdapter);
            }
        }catch (NullPointerException ne){
            ne.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow closes this activity. The superclass call still runs for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
