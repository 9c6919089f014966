/*
 * Shows a mixed list of header and character rows in a RecyclerView, built from AlphabetWrapper
 * items whose view type picks the row kind. getItemViewType maps each wrapper to 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the wrapper at that
 * position to the holder's bind. Character rows keep the Alphabet they last bound and report taps
 * to the AdapterListener with their adapter position, which counts header rows too. The wrapper
 * list is stored by reference, not copied.
 */
package com.zalbelia.japanesealphabet.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.entities.AlphabetWrapper;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.SquareCardView;

import java.util.List;

public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.BaseViewHolder> {

    /**
     * May be null; the row holder checks it before reporting a click.
     */
    private final AdapterListener listener;
    private final List<AlphabetWrapper> alphabets;
    private final Context context;

    public AlphabetAdapter(Context context,List<AlphabetWrapper> alphabets, AdapterListener listener) {
        this.context = context;
        this.alphabets = alphabets;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any type other than 1 gets a header holder, so this must agree with getItemViewType,
        // which only returns 0 or 1.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_group_alphabet_row_item, parent, false);
            holder = new AlphabetViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.view_group_alphabet_header_item, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches through the abstract bind, so the holder created for this position's type
        // decides what is read from the wrapper.
        holder.bind(alphabets.get(position));
    }


    @Override
    public int getItemCount() {
        return alphabets.size();
    }

    public interface AdapterListener {
        void onItemClicked(Alphabet alphabet, int position);
    }

    /**
     * True only when the wrapper's view type is 0; any other value, not only 1, counts as a
     * character row. Throws for a position outside the list.
     */
    public boolean isHeader(int position) {
        return alphabets.get(position).getViewType() == 0;
    }

    // 0 = header row, 1 = alphabet row
    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    /**
     * Common base so the adapter can bind both row kinds through one call.
     */
    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(AlphabetWrapper alphabetWrapper);
    }

    class AlphabetViewHolder extends BaseViewHolder implements View.OnClickListener {

        @InjectView(R.id.character)
        JATextView character;

        @InjectView(R.id.character_description)
        JATextView characterDescription;

        @InjectView(R.id.parent_layout)
        SquareCardView parentLayout;

        /**
         * Set in bind and read in onClick, so a click reports the Alphabet last bound to this
         * recycled holder.
         */
        private Alphabet alphabet;

        AlphabetViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The click listener is attached once here, not in bind, because the holder is reused
            // across positions.
            parentLayout.setOnClickListener(this);
        }

        @Override
        public void bind(AlphabetWrapper alphabetWrapper) {
            alphabet = alphabetWrapper.getAlphabet();
            // Both texts are shown only when neither the id nor the alphabet is empty; otherwise
            // both are cleared, so a recycled holder never keeps text from an earlier row.
            if (!alphabet.getAlphabetId().equals("") && !alphabet.getAlphabet().equals("")) {
                character.setText(alphabet.getAlphabetId());
                characterDescription.setText(alphabet.getAlphabet());
            }else {
                character.setText("");
                characterDescription.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition counts header rows, so with a header at position 0 the first
            // character row reports 1, not 0.
            if (listener != null) listener.onItemClicked(alphabet,getAdapterPosition());
        }
    }

    class HeaderViewHolder extends BaseViewHolder{

        @InjectView(R.id.title)
        JATextView title;


        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(AlphabetWrapper alphabetWrapper) {
            // Only the wrapper's title is read for a header row.
            title.setText(alphabetWrapper.getTitle());
        }
    }
}
