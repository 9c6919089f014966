/*
 * Checks three helpers: Util.sortAlphabet ordering, Util.isInternetAvailable against the shadow
 * ConnectivityManager, and FileManager.copyTessFile, which must leave no file after a failed copy
 * and must not overwrite one already there.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zalbelia.japanesealphabet.entities.Alphabet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the jobs rest on: table order, the network check, and a copy that keeps an existing
 * file and leaves no partial one.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private static Alphabet letter(int id, int type) {
        Alphabet alphabet = new Alphabet();
        alphabet.setId(id);
        alphabet.setType(type);
        return alphabet;
    }

    @Test
    public void sortAlphabetOrdersByTypeThenId() {
        List<Alphabet> letters = new ArrayList<>(Arrays.asList(
                letter(1, 2), letter(5, 1), letter(0, 3), letter(3, 1), letter(2, 2)));
        Util.sortAlphabet(letters);
        int[] ids = letters.stream().mapToInt(Alphabet::getId).toArray();
        // Type 1 gives ids 3, 5; type 2 gives 1, 2; type 3 gives 0, hence 3, 5, 1, 2, 0.
        assertArrayEquals(new int[]{3, 5, 1, 2, 0}, ids);
    }

    @Test
    public void internetIsAvailableOnlyWithAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's default shadow reports a connected active network.
        assertTrue(Util.isInternetAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Util.isInternetAvailable(context));
    }

    @Test
    public void tessDataCopyKeepsAnExistingFileButNoPartialOne() throws Exception {
        File copied = new File(FileManager.getRootFolder(), "tessdata/jpn.traineddata");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("storage full");
            }
        };
        // Two bytes arrive, then the read fails, so the copy breaks off midway.
        FileManager.copyTessFile(new SequenceInputStream(new ByteArrayInputStream(new byte[]{7, 7}), failing));
        // The failed copy must leave no partial file behind.
        assertFalse(copied.exists());
        FileManager.copyTessFile(new ByteArrayInputStream(new byte[]{1, 2, 3}));
        FileManager.copyTessFile(new ByteArrayInputStream(new byte[]{9}));
        // The one-byte copy does not overwrite, so the three bytes from the first copy remain.
        assertEquals(3, Files.readAllBytes(copied.toPath()).length);
    }
}
