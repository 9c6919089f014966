package com.zalbelia.japanesealphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.japanesealphabet.activity.HelpActivity;
import com.zalbelia.japanesealphabet.activity.tracer.TraceLetterActivity;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.utils.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the app's worker threads and views under Robolectric's paused main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (worker threads post back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap; the app's click listeners drop a second tap that comes before the looper ran. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the controllers' worker threads finish and their results arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clears a pager adapter's weak reference to a page, as the garbage collector may. */
    public static void collectPage(Object adapter, int position) throws Exception {
        Field pages = adapter.getClass().getDeclaredField("fragmentSparseArray");
        pages.setAccessible(true);
        ((WeakReference<?>) ((SparseArray<?>) pages.get(adapter)).get(position)).clear();
    }

    /** The intent that opens the tracer on the hiragana table's letter at index, as the menu sends it. */
    public static Intent traceIntent(int index) {
        Activity from = Robolectric.buildActivity(HelpActivity.class).create().get();
        List<Alphabet> table = hiragana();
        TraceLetterActivity.startActivity(from, table.get(index), table, "hiragana");
        return shadowOf(from).getNextStartedActivity();
    }

    /** The hiragana table as the menu loads and sorts it. */
    public static List<Alphabet> hiragana() {
        List<Alphabet> alphabets = Util.loadData(RuntimeEnvironment.getApplication(), "hiragana")
                .toBlocking().first().getAlphabets();
        Util.sortAlphabet(alphabets);
        return alphabets;
    }
}
