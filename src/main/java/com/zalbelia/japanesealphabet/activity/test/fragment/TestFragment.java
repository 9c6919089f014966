/*
 * One page of the quiz's answer grid. newInstance stores the page position in the fragment's
 * arguments, onCreateView inflates the same grid layout the menu uses and binds alphabetGridView,
 * and getPosition reads the position back for the controller supplied through BaseFragment.
 */
package com.zalbelia.japanesealphabet.activity.test.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.base.BaseFragment;

/**
 * One page of the quiz: the answer grid showing kana (position 0) or romaji.
 */
public class TestFragment extends BaseFragment<TestFragmentController> {
    private static final String ARG_POSITION = "arg-position";

    @InjectView(R.id.alphabet_grid_view)
    RecyclerView alphabetGridView;

    /**
     * The position is kept in the arguments Bundle, so it survives when the system recreates the
     * fragment without this factory.
     */
    public static TestFragment newInstance(int position) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu's fragment_alphabet layout is reused, so its grid id must match the @InjectView
        // id above.
        View view = inflater.inflate(R.layout.fragment_alphabet, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * This needs an instance made through newInstance, since otherwise getArguments returns null.
     */
    public int getPosition() {
        return getArguments().getInt(ARG_POSITION);
    }
}
