/*
 * Controller for one alphabet page: it sets up a five-column grid, loads the hiragana or katakana
 * data file off the main thread, and fills the grid with letters grouped under standard, dakuon
 * and yoon headers. alphabetWrappers is the list given to the adapter; handleResponse refills it
 * in place and calls notifyDataSetChanged. The loaded letter list is kept for onItemClicked, which
 * opens the tracing screen with the tapped letter and the whole list.
 */
package com.zalbelia.japanesealphabet.activity.menu.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.tracer.TraceLetterActivity;
import com.zalbelia.japanesealphabet.adapters.AlphabetAdapter;
import com.zalbelia.japanesealphabet.base.BaseFragmentController;
import com.zalbelia.japanesealphabet.context.Constant;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.entities.AlphabetImpl;
import com.zalbelia.japanesealphabet.entities.AlphabetWrapper;
import com.zalbelia.japanesealphabet.utils.MarginDecoration;
import com.zalbelia.japanesealphabet.utils.Util;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlphabetFragmentController extends BaseFragmentController<AlphabetFragment>
        implements AlphabetAdapter.AdapterListener {

    /**
     * Mixed rows of headers and letters in display order, shared with the adapter.
     */
    private final List<AlphabetWrapper> alphabetWrappers = new ArrayList<>();
    /**
     * Null until the first successful load; getAlphabets and onItemClicked read it.
     */
    private List<Alphabet> alphabets;
    private final AlphabetAdapter adapter;
    /**
     * Ensure each of the dakuon and yoon headers is inserted only before the first letter of its
     * type.
     */
    private boolean isFirstDakuon = true;
    private boolean isFirstYoon = true;

    public AlphabetFragmentController(AlphabetFragment view) {
        super(view);
        adapter = new AlphabetAdapter(view.getActivity(), alphabetWrappers, this);
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        AlphabetFragment fragment = getFragment();
        if (fragment != null) {
            fragment.alphabetGridView.setHasFixedSize(true);
            fragment.alphabetGridView.addItemDecoration(new MarginDecoration(fragment.getContext()));
            final GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 5);
            // Headers span the full row, letters take one cell each
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 5, a header spans all 5 cells and fills its row, while
                    // each letter takes 1, giving five letters per row.
                    return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
                }
            });
            fragment.alphabetGridView.setLayoutManager(layoutManager);
            fragment.alphabetGridView.setAdapter(adapter);

            String file;
            // Page position 0 loads the hiragana file; any other position loads the katakana file.
            if (fragment.getPosition() == 0) {
                file = fragment.getResources().getString(R.string.hiragana_file);
            } else {
                file = fragment.getResources().getString(R.string.katakana_file);
            }
            // Parsing runs on a new thread, results are delivered on the main thread, and the
            // subscription is dropped when the fragment is destroyed, so neither handler runs
            // after DESTROY.
            Util.loadData(fragment.getContext(), file)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::handleResponse, this::handleResponseError);
        }
    }

    final void handleResponseError(Throwable throwable) {
        AlphabetFragment fragment = getFragment();
        if (fragment !=null) {
            fragment.showMessage(fragment.getString(R.string.error_load_file_message));
        }
    }

    final void handleResponse(AlphabetImpl alphabetImpl) {
        final AlphabetFragment fragment = getFragment();
        if (fragment != null) {
            alphabets = alphabetImpl.getAlphabets();
            Util.sortAlphabet(alphabets);
            // Clearing first keeps a repeated load from appending duplicate rows.
            alphabetWrappers.clear();
            final AlphabetWrapper standardHeader = new AlphabetWrapper(
                    fragment.getResources().getString(R.string.header_title_standard));
            final AlphabetWrapper dakuonHeader = new AlphabetWrapper(
                    fragment.getResources().getString(R.string.header_title_dakuon));
            final AlphabetWrapper yoonHeader = new AlphabetWrapper(
                    fragment.getResources().getString(R.string.header_title_yoon));
            // The standard header always comes first, whatever letter type the sorted list starts
            // with.
            alphabetWrappers.add(standardHeader);
            // Headers are inserted where a type first appears in sorted order, so grouping depends
            // on sortAlphabet keeping types together. Example: sorted [a STANDARD, ka STANDARD, ga
            // DAKUON, kya other] gives [Standard, a, ka, Dakuon, ga, Yoon, kya].
            for (final Alphabet a : alphabets) {
                if (a.getType().equals(Alphabet.STANDARD)) {
                    alphabetWrappers.add(new AlphabetWrapper(a));
                } else if (a.getType().equals(Alphabet.DAKUON)) {
                    if (isFirstDakuon) {
                        alphabetWrappers.add(dakuonHeader);
                        isFirstDakuon = false;
                    }
                    alphabetWrappers.add(new AlphabetWrapper(a));
                } else {
                    if (isFirstYoon) {
                        alphabetWrappers.add(yoonHeader);
                        isFirstYoon = false;
                    }
                    alphabetWrappers.add(new AlphabetWrapper(a));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(Alphabet alphabet, int position) {
        AlphabetFragment fragment = getFragment();
        if (fragment != null) {
            // Only letters with a non-empty id open the tracing screen; other taps do nothing.
            if (!alphabet.getAlphabetId().equals("")) {
                // The full letter list and the script constant from the page position are passed
                // along with the tapped letter.
                TraceLetterActivity.startActivity(fragment.getActivity(),
                        alphabet, alphabets,
                        fragment.getPosition() == 0 ? Constant.HIRAGANA : Constant.KATAKANA);
            }
        }
    }

    public List<Alphabet> getAlphabets() {
        return alphabets;
    }
}
