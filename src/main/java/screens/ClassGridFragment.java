/*
 * Shows the configured class sections as a grid of buttons and opens a subject screen for the one
 * tapped. onCreateView calls loadClassNames, which fills classIds (name to id as text) and returns
 * the sorted names that back both the adapter and the click handler, so both share one list. A tap
 * first notifies the listener, then swaps a SubjectFragment carrying name, id and position into
 * the holder container. The listener comes from the constructor or, failing that, from onAttach.
 */
package screens;

import android.view.Gravity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melmetra.des_atcovation.R;

import db.ClassSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import entity.ClassInfo3;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.fragment.SubjectFragment;

public class ClassGridFragment extends Fragment
{
    /**
     * Set by the constructor or found in onAttach; it may stay null, and the click handler checks
     * for that.
     */
    ClassSelectListener listener;
    GridView gridView;
    List classNames;
    LinkedHashMap classIds;
    List classList;

    public ClassGridFragment()
    {
    }

    public ClassGridFragment(ClassSelectListener classSelectListener)
    {	this.listener = classSelectListener;
    }

    @Override
    public void onAttach(Context context)
    {	super.onAttach(context);
        // A listener given to the constructor wins; otherwise the parent fragment is tried before
        // the host context.
        if (listener == null)
        {	if (getParentFragment() instanceof ClassSelectListener)
                listener = (ClassSelectListener)getParentFragment();
            else if (context instanceof ClassSelectListener)
                listener = (ClassSelectListener)context;
        }
    }

    /**
     * Reads sections from ConfigurationActivity, rebuilds classIds and returns the names sorted
     * without regard to case.
     */
    private List loadClassNames()
    {	classIds = new LinkedHashMap<>();
        classList = new ArrayList<>();
        List classList = ConfigurationActivity.getSections();
        if (classList != null)
        {	List classNames = new ArrayList<>();
            for (Iterator iterator = classList.iterator(); iterator.hasNext();)
            {	ClassInfo3 classInfo = (ClassInfo3)iterator.next();
                classNames.add(classInfo.getClassName());
                // Ids are stored as text and parsed back in the click handler; a later section
                // with the same exact name overwrites the earlier id.
                classIds.put(classInfo.getClassName(), String.valueOf(classInfo.getClassId()));
            }
            // Names equal ignoring case collapse to the first one added, e.g. "art", "Biology",
            // "ART" becomes ["art", "Biology"].
            Set order = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            order.addAll(classNames);
            classNames = new ArrayList<>(order);
            return classNames;
        }
        else
            return classNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {	super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_class_name_grid, null);
        MyApplication.getInstance().trackScreenView("ClassGridScreen");
        classNames = loadClassNames();
        gridView = (GridView)v.findViewById(R.id.gv_class_name);
        // loadClassNames has just assigned classIds, so this check always passes and the adapter
        // is always set.
        if (classIds != null)
            gridView.setAdapter(new ClassNameAdapter(getActivity(), classNames));
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id)
            {	String className = (String)classNames.get(position);
                // The stored text goes back to an int, e.g. id 7 was stored as "7" and yields 7
                // here.
                int classId = classIds != null ? Integer.parseInt((String)classIds.get(className)) : 0;
                if (listener != null)
                    listener.onClassSelected(className);
                Bundle b = new Bundle();
                b.putString("CLASS_NAME", className);
                b.putInt("CLASS_ID", classId);
                b.putInt("POSITION", position);
                // No back-stack entry is added, so the subject screen replaces this one outright.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
                Fragment subjectFragment = new SubjectFragment();
                subjectFragment.setArguments(b);
                transaction.replace(R.id.ll_fragment_holder, subjectFragment, "SUBJECT");
                transaction.commit();
            }
        });
        return v;
    }

    /**
     * Draws one styled TextView per class name; getItem and getItemId are unused, since the click
     * handler reads names by position.
     */
    private class ClassNameAdapter extends BaseAdapter
    {
        Context context;
        List names;

        @Override
        public int getCount()
        {	return names==null?0:names.size();
        }

        @Override
        public Object getItem(int i)
        {	return null;
        }

        @Override
        public long getItemId(int i)
        {	return 0L;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup)
        {	
        	TextView tv=null;
        	// Only a new view is sized and styled; a recycled view already has that styling and
        	// just takes new text.
        	if(v==null)
        	{
        		tv = new TextView(context);
        		// The width matches the parent; the height is 85 pixels.
        		tv.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, 85));
        		tv.setPadding(8, 8, 8, 8);
        		tv.setGravity(Gravity.CENTER);
        		tv.setBackgroundResource(R.drawable.shape_green_button);
        		tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        	}
        	else
        	{
        		tv=(TextView)v;
        	}

            // Set on fresh and recycled views alike, so a reused cell never shows a stale name.
            tv.setText((CharSequence)names.get(i));
            return tv;
        }

        public ClassNameAdapter(Context context, List names)
        {
			super();
			this.context = context;
            this.names = names;
        }
    }

}
