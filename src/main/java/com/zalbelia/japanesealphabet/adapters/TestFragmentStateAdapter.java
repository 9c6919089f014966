/*
 * Supplies TestFragment pages for a ViewPager, one per title, with the count and tab titles fixed
 * from the constructor's array. instantiateItem weakly caches a new fragment for the position
 * before the base class runs, so getItem returns that fragment when asked, and destroyItem removes
 * the entry. getItem makes a fresh fragment whenever no live entry exists.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalbelia.japanesealphabet.activity.test.fragment.TestFragment;

import java.lang.ref.WeakReference;

public class TestFragmentStateAdapter extends FragmentStatePagerAdapter {


    /**
     * Maps page position to a weakly held fragment; an entry can clear once nothing else holds the
     * fragment.
     */
    private SparseArray<WeakReference<TestFragment>> fragmentSparseArray = new SparseArray<>();
    private String[] tabTitle;
    private int tabNumber;

    public TestFragmentStateAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.tabTitle = titles;
        // The page count is fixed from the array length, so getPageTitle stays within the array
        // for every page the pager asks for.
        this.tabNumber = titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        WeakReference<TestFragment> weakReference= fragmentSparseArray.get(position);
        TestFragment fragment = weakReference !=null ? weakReference.get() : null;
        // A collected entry is made again, so the pager never gets a null page.
        return fragment != null ? fragment : TestFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabNumber;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Stored before super.instantiateItem, which may call getItem and then gets this same
        // fragment back.
        fragmentSparseArray.put(position,new WeakReference<>(TestFragment.newInstance(position)));
        return super.instantiateItem(viewGroup, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the entry, so getItem for this position makes a new fragment until
        // instantiateItem runs again.
        fragmentSparseArray.remove(position);
        super.destroyItem(container, position, object);
    }
}
