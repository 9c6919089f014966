/*
 * Settings screen shell. onCreate inflates the layout, binds the toolbar and list through
 * ButterKnife, and makes the toolbar the action bar with a back arrow that closes the screen.
 */
package com.zalbelia.japanesealphabet.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.base.BaseActivity;

/**
 * Settings screen; SettingActivityController fills the list and handles its rows.
 */
public class SettingActivity extends BaseActivity<SettingActivityController> {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.setting_recycler_view)
    RecyclerView settingRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection must come after setContentView, because it finds the views in the inflated
        // layout, and before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The back arrow only finishes this activity, returning to whichever screen opened it.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
