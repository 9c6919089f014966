/*
 * Saves two hiragana and one hand-built katakana letter through the DaoFacade singleton, queries
 * by script flag, then updates one letter and checks it replaced its row instead of adding one.
 */
package com.zalbelia.japanesealphabet.storage;

import com.zalbelia.japanesealphabet.TestSupport;
import com.zalbelia.japanesealphabet.entities.Alphabet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Letters are stored and queried through the DaoFacade that the Application initialised.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoFacadeTest {

    @Test
    public void savesUpdatesAndQueriesLettersByScript() {
        List<Alphabet> hiragana = TestSupport.hiragana();
        Alphabet a = hiragana.get(0);
        Alphabet i = hiragana.get(1);
        Alphabet katakanaA = new Alphabet();
        katakanaA.setId(1000);
        katakanaA.setAlphabetId("ア");
        katakanaA.setAlphabet("a");
        katakanaA.setHiragana(false);
        katakanaA.setType(Alphabet.STANDARD);

        DaoFacade.getInstance().batchSaveOrUpdate(Arrays.asList(a, i, katakanaA));
        // The flag true selects hiragana and false katakana; the exact counts expect no other
        // letters stored.
        assertEquals(2, DaoFacade.getInstance().getAlphabetByType(true).size());
        assertEquals(1, DaoFacade.getInstance().getAlphabetByType(false).size());

        a.setAlphabet("A!");
        DaoFacade.getInstance().saveOrUpdate(a);
        List<Alphabet> stored = DaoFacade.getInstance().getAlphabetByType(true);
        assertEquals(2, stored.size());
        // The query order is not relied on, so the updated row is found by id.
        assertEquals("A!", stored.get(0).getId().equals(a.getId())
                ? stored.get(0).getAlphabet() : stored.get(1).getAlphabet());
    }
}
