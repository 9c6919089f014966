package com.zalbelia.japanesealphabet.entities;

/**
 * One cell of the letter grid: a group header (view type 0) or a letter (view type 1).
 */
public class AlphabetWrapper {
    private final int viewType;
    private String title;
    private Alphabet alphabet;

    public AlphabetWrapper(String title) {
        this.viewType = 0;
        this.title = title;
    }

    public AlphabetWrapper(Alphabet alphabet) {
        this.viewType = 1;
        this.alphabet = alphabet;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public Alphabet getAlphabet() {
        return alphabet;
    }
}
