/*
 * Holder for a list of Alphabet records; the list starts empty rather than null, and setAlphabets
 * replaces it with the given reference.
 */
package com.zalbelia.japanesealphabet.entities;

import java.util.ArrayList;
import java.util.List;

public class AlphabetImpl {
    private List<Alphabet> alphabets = new ArrayList<Alphabet>();

    public List<Alphabet> getAlphabets() {
        return alphabets;
    }

    public void setAlphabets(List<Alphabet> alphabets) {
        this.alphabets = alphabets;
    }
}
