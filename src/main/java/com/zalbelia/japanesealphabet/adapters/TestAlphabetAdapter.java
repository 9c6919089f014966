/*
 * Lists characters in a RecyclerView with a single row kind, where the type chosen at construction
 * decides which side of each Alphabet is shown. onBindViewHolder passes each Alphabet to the
 * holder, which hides the description and sets the character text, and taps go to the
 * AdapterListener with the Alphabet and its adapter position. The list is stored by reference, not
 * copied.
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
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.SquareCardView;

import java.util.List;

public class TestAlphabetAdapter extends RecyclerView.Adapter<TestAlphabetAdapter.BaseViewHolder> {

    /**
     * Accepted values for the constructor's type argument.
     */
    public static final int JAPANESE = 0;
    public static final int LATIN = 1;
    /**
     * May be null; clicks are then ignored.
     */
    private final AdapterListener listener;
    private final List<Alphabet> alphabets;
    private final Context context;
    /**
     * Fixed per adapter, so every row in one adapter shows the same side of its Alphabet.
     */
    private final int type;


    public TestAlphabetAdapter(Context context, List<Alphabet> alphabets, AdapterListener listener, int type) {
        this.context = context;
        this.alphabets = alphabets;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout and holder.
        View view = LayoutInflater.from(context).inflate(R.layout.view_group_alphabet_row_item, parent, false);
        return new AlphabetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(alphabets.get(position));
    }


    @Override
    public int getItemCount() {
        return alphabets.size();
    }

    public interface AdapterListener {
        void onItemClicked(Alphabet alphabet, int position);
    }

    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Alphabet alphabet);
    }

    class AlphabetViewHolder extends BaseViewHolder implements View.OnClickListener {

        @InjectView(R.id.character)
        JATextView character;

        @InjectView(R.id.character_description)
        JATextView characterDescription;

        @InjectView(R.id.parent_layout)
        SquareCardView parentLayout;

        private Alphabet alphabet;

        AlphabetViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            parentLayout.setOnClickListener(this);
        }

        @Override
        public void bind(Alphabet alphabet) {
            this.alphabet = alphabet;
            // Hidden on each bind, so the row shows only one text; nothing in this adapter makes
            // it visible again.
            characterDescription.setVisibility(View.GONE);
            // Compared only with JAPANESE, so LATIN and any unknown type take the else branch and
            // show getAlphabet.
            if (type == JAPANESE) {
                character.setText(alphabet.getAlphabetId());
            }else {
                character.setText(alphabet.getAlphabet());
            }
        }

        @Override
        public void onClick(View v) {
            // With no header rows, the adapter position equals the Alphabet's index in the list.
            if (listener != null) listener.onItemClicked(alphabet,getAdapterPosition());
        }
    }
}
