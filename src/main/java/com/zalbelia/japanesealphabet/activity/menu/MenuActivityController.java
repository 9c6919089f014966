/*
 * Controller for MenuActivity that builds the alphabet page adapter from the tab_title string
 * array and, after creation, hands it to the activity so the pager and tab strip get populated.
 */
package com.zalbelia.japanesealphabet.activity.menu;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.adapters.AlphabetFragmentStateAdapter;
import com.zalbelia.japanesealphabet.base.BaseActivityController;

public class MenuActivityController extends BaseActivityController<MenuActivity>  {

    private final AlphabetFragmentStateAdapter adapter;

    public MenuActivityController(MenuActivity view) {
        super(view);
        // One page per tab_title entry, built on the activity's support fragment manager.
        adapter = new AlphabetFragmentStateAdapter(view.getSupportFragmentManager(),
                view.getResources().getStringArray(R.array.tab_title));
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        MenuActivity activity = getActivity();
        // getActivity can return null, so the adapter is handed over only while the activity is
        // present.
        if (activity != null) {
            activity.setAdapter(adapter);
        }
    }
}
