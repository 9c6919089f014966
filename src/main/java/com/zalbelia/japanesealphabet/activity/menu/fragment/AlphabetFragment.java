/*
 * One page of the menu's letter grid. newInstance stores the page position in the fragment's
 * arguments, onCreateView inflates the grid layout and has ButterKnife bind alphabetGridView from
 * it, and getPosition reads the position back for the controller supplied through BaseFragment.
 */
package com.zalbelia.japanesealphabet.activity.menu.fragment;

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
 * One tab of the menu: the letter grid of hiragana (position 0) or katakana.
 */
public class AlphabetFragment extends BaseFragment<AlphabetFragmentController> {
    private static final String ARG_POSITION = "arg-position";

    @InjectView(R.id.alphabet_grid_view)
    RecyclerView alphabetGridView;

    /**
     * The position goes into the arguments Bundle, not a field, so it is still there when the
     * system recreates the fragment through its no-argument constructor.
     */
    public static AlphabetFragment newInstance(int position) {
        AlphabetFragment fragment = new AlphabetFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alphabet, container, false);
        // Binding has to follow inflation, because the grid is looked up inside the view just
        // inflated.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * This only works on instances made through newInstance, since otherwise getArguments returns
     * null.
     */
    public int getPosition() {
        return getArguments().getInt(ARG_POSITION);
    }
}
