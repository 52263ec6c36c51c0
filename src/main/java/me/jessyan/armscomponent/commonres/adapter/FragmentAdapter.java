/*
 * Feeds a fixed list of Fragments to a ViewPager, one page per entry. A null list gives zero
 * pages.
 */
package me.jessyan.armscomponent.commonres.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public FragmentAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        // behavior is handed to FragmentPagerAdapter unchanged.
        super(fm, behavior);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored Fragment at that position rather than creating a new one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        //由于 getItemPosition() 默认返回的是 POSITION_UNCHANGED，所以UI界面不会更新，所以要返回 POSITION_NONE,这样UI界面才能更新
        return POSITION_NONE;
    }

}
