/*
 * Pages through homework items. The constructor builds one HomeworkFragment per HomeWork up front,
 * and pages are then served by position. Each fragment is given the total count and its 1-based
 * index; for example, the second of five gets (item, 5, 2).
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import model.vo.HomeWork;

import screens.HomeworkFragment;

public class HomeWorkPagerAdapter  extends FragmentStatePagerAdapter {

	List fragments;
	FragmentManager fragmentManager;

	public HomeWorkPagerAdapter(FragmentManager fm, List homeWorks) {
		super(fm);
		this.fragmentManager=fm;
		fragments = new ArrayList();
		for(int i=0; i< homeWorks.size(); i++) {
			HomeworkFragment fragment = new HomeworkFragment();
			fragment = fragment.newInstance( (HomeWork)( homeWorks.get(i)),  homeWorks.size(), i+1);
			fragments.add(fragment);
		}
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed, so a data-set change rebuilds
		// all pages.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}
}
