/*
 * Holds a fragment and its application context strongly, and binds this controller's view fields
 * from the given view on construction.
 */
package com.zalbelia.japanesealphabet.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public abstract class SupportBaseFragmentController<T extends Fragment> {
    private T fragment;
    private Context context;

    public SupportBaseFragmentController(T fragment, View view) {
        this.fragment = fragment;
        // fragment.getActivity() must be non-null here, so construct only while the fragment is
        // attached.
        this.context = fragment.getActivity().getApplicationContext();
        ButterKnife.inject(this, view);
    }

    public T getFragment() {
        return fragment;
    }

    public Context getContext() {
        return context;
    }

}
