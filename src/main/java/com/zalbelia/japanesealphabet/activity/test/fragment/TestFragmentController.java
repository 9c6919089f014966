/*
 * Shows every alphabet entry in a five-column grid for one test page. When an entry is tapped, it
 * sends a local ACTION_ANSWER broadcast carrying that entry, which the quiz controller receives
 * and checks. onCreate copies the host activity's list into this controller's own list before
 * onPostCreate hands that list to the grid adapter.
 */
package com.zalbelia.japanesealphabet.activity.test.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zalbelia.japanesealphabet.activity.test.TestActivity;
import com.zalbelia.japanesealphabet.adapters.TestAlphabetAdapter;
import com.zalbelia.japanesealphabet.base.BaseFragmentController;
import com.zalbelia.japanesealphabet.entities.Alphabet;

import java.util.ArrayList;
import java.util.List;

public class TestFragmentController extends BaseFragmentController<TestFragment>
        implements TestAlphabetAdapter.AdapterListener {
    private final List<Alphabet> alphabets = new ArrayList<>();
    private TestAlphabetAdapter adapter;

    public TestFragmentController(TestFragment fragment) {
        super(fragment);
    }

    @Override protected void onCreate(View view) {
        super.onCreate(view);
        TestFragment fragment = getFragment();
        if (fragment != null) {
            // The host is cast to TestActivity, so hosting this fragment in any other activity
            // throws ClassCastException here.
            alphabets.addAll(((TestActivity) fragment.getActivity()).getAlphabetList());
        }
    }

    @Override protected void onPostCreate() {
        super.onPostCreate();
        TestFragment fragment = getFragment();
        if (fragment != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 5);
            fragment.alphabetGridView.setLayoutManager(layoutManager);
            // This controller is passed as the click listener, along with the fragment's page
            // position.
            adapter = new TestAlphabetAdapter(fragment.getActivity(), alphabets,
                    this, fragment.getPosition());
            fragment.alphabetGridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onItemClicked(Alphabet alphabet, int position) {
        TestFragment fragment = getFragment();
        if (fragment != null) {
            // Only the tapped entry is sent. The grid position is not included, and the receiver
            // matches purely on the entry's text.
            Intent intent = new Intent(TestActivity.ACTION_ANSWER);
            intent.putExtra(TestActivity.EXTRA_ANSWER, alphabet);
            LocalBroadcastManager.getInstance(fragment.getContext())
                    .sendBroadcast(intent);
        }
    }
}
