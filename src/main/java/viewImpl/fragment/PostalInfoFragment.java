/*
 * An activity that shows a student's postal information as titled sections in one RecyclerView.
 * onCreate binds the toolbar as action bar with a translated title, reads the StudentInformation
 * extra "student_info", and filters its postal info list by types 3, 4 and 5. Each non-empty group
 * becomes a SectionAdapter added to a single SectionListAdapter. Each section binds a header
 * showing its title and one row per entry showing the entry's key and value. Sections follow the
 * type number, and entries keep their input order.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.LayoutSection;
import model.SectionListAdapter;
import model.vo.Data;
import model.vo.StudentInformation;

public class PostalInfoFragment extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TranslationHelper uiHelper;
    /**
     * Looked up by id after setContentView rather than bound by ButterKnife.
     */
    RecyclerView recyclerView;
    /**
     * Created on every onCreate, but only attached to the list when the extra is present.
     */
    private SectionListAdapter sectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_postal_info);
        ButterKnife.bind(this);
        uiHelper = new TranslationHelper(this, null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            uiHelper.translateToolbarTitle("Postal Info", actionBar);
        }

        recyclerView = findViewById(R.id.rv_attendance_detail);

        sectionAdapter = new SectionListAdapter();
        try {
            StudentInformation information = (StudentInformation) getIntent().getSerializableExtra("student_info");
            if (information != null) {
                List<Data> data = information.getPostalInfo();
                //Local Address, Permanent Address, Guardian Details
                for (int i = 3; i < 6; i++) {
                    List list = filterByType(i, data);
                    // Types with no entries add no section, so no empty header is shown.
                    if (list.size() > 0) {
                        String name = null;
                        if (i == 3) {
                            name = "Local Address";
                        } else if (i == 4) {
                            name = "Permanent Address";
                        } else if (i == 5) {
                            name = "Guardian Details";
                        }
                        sectionAdapter.addSection(new SectionAdapter(name, list));
                    }
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(PostalInfoFragment.this));
                recyclerView.setAdapter(sectionAdapter);
            }
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Matches getType() as a string against the decimal type, so 3 matches "3" but not "03". Input
     * order is kept. An entry with a null type, or a null list, matches nothing.
     */
    private List filterByType(int type, List data) {
        List list = new ArrayList();
        if (data == null) {
            return list;
        }
        for (Iterator<Data> iterator = data.iterator(); iterator.hasNext(); ) {
            Data singleData = iterator.next();
            if (String.valueOf(type).equals(singleData.getType())) {
                list.add(singleData);
            }
        }
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One titled block inside SectionListAdapter; the super call supplies the header and row
     * layouts, and these overrides build and fill their holders.
     */
    class SectionAdapter extends LayoutSection {

        String sectionTitle;
        List items;

        SectionAdapter(String sectionTitle, List items) {
            // section_header is used for the header holder and recycler_list_personal_info for the
            // row holders created below.
            super(R.layout.section_header, R.layout.recycler_list_personal_info);
            this.sectionTitle = sectionTitle;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Equals the number of entries of this section's type; the list is fixed when the
            // section is built.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder createLoadedViewHolder(View view) {
            return new DetailViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.titleView.setText(sectionTitle);

        }

        @Override
        public void onBindLoadedViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DetailViewHolder viewHolder = (DetailViewHolder) holder;
            // The raw list holds only Data objects, because filterByType adds nothing else, so
            // these casts hold.
            viewHolder.keyView.setText(((Data) (items.get(position))).getKey());
            viewHolder.valueView.setText(((Data) (items.get(position))).getValue());

        }
    }

    /**
     * Finds tv_key and tv_value once per row view so that binding only sets text.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView keyView, valueView;
        private final View itemView;

        DetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            keyView = itemView.findViewById(R.id.tv_key);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Holds the tvTitle view that onBindHeaderViewHolder fills with the section title.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTitle);
        }
    }
}
