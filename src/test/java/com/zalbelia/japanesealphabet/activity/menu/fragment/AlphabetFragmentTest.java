/*
 * Checks the menu's letter pages under Robolectric: both tab titles, the five-column hiragana grid
 * and its section headers, the katakana page, rebuilding a collected page, the error toast for a
 * missing asset, and the intent a letter tap sends. Each test starts from a menu whose first page
 * already shows あ.
 */
package com.zalbelia.japanesealphabet.activity.menu.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.TestSupport;
import com.zalbelia.japanesealphabet.activity.menu.MenuActivity;
import com.zalbelia.japanesealphabet.activity.tracer.TraceLetterActivity;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.tap;
import static com.zalbelia.japanesealphabet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Letter tables and opening the tracer from a letter.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphabetFragmentTest {
    /**
     * A fresh menu is built before each test, so no state carries over between tests.
     */
    private MenuActivity menu;
    private ViewPager pager;

    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        pager = menu.findViewById(R.id.alphabet_view_pager);
        // Waits until loading on the worker thread has filled the first page.
        waitFor(() -> findText(pager, "あ") != null);
    }

    private AlphabetFragment page(int position) {
        // Every fragment in the manager is taken to be an AlphabetFragment, so another fragment
        // type here would fail the cast.
        for (android.support.v4.app.Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (((AlphabetFragment) fragment).getPosition() == position) {
                return (AlphabetFragment) fragment;
            }
        }
        // Null means that page's fragment does not exist yet, for example before the second tab is
        // shown.
        return null;
    }

    /** The cell at an adapter position, scrolled into view. */
    private View cell(int position) {
        RecyclerView grid = page(0).alphabetGridView;
        // Scrolling first is needed because the grid creates view holders only for cells that are
        // on screen, so far cells like 79 would otherwise be missing.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsBothScriptsInFiveColumnTablesWithHeaders() {
        View tabs = menu.findViewById(R.id.pager_header);
        String[] titles = menu.getResources().getStringArray(R.array.tab_title);
        assertEquals(2, titles.length);
        assertNotNull(findText(tabs, titles[0]));
        assertNotNull(findText(tabs, titles[1]));

        // Cell 0 is the Standard header, and the letters start at cell 1.
        assertNotNull(findText(cell(0), "Standard"));
        assertNotNull(findText(cell(1), "あ"));
        // Cells 1 and 5 share a row, and cell 6 starts the next row under cell 1, which is what
        // five columns give.
        assertEquals(cell(1).getTop(), cell(5).getTop());
        assertEquals(cell(6).getLeft(), cell(1).getLeft());
        assertEquals(true, cell(6).getTop() > cell(5).getTop());
        // 51 table cells (46 letters, 5 gaps) after the first header
        assertNotNull(findText(cell(52), "Dakuon"));
        // Dakuon's letters run from 53 to 77, which is 25 cells, so the Yoon header lands at 78.
        assertNotNull(findText(cell(53), "が"));
        assertNotNull(findText(cell(78), "Yoon"));
        assertNotNull(findText(cell(79), "きゃ"));

        tap(findText(tabs, titles[1]));
        // The katakana page may be created only after its tab is tapped, so the wait covers both
        // its creation and its loading.
        waitFor(() -> page(1) != null && findText(page(1).getView(), "ア") != null);
    }

    @Test
    public void pagerRemakesAPageWhoseFragmentWasCollected() throws Exception {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Clearing the weak reference makes getItem unable to reuse the old fragment, so a new one
        // must be made.
        TestSupport.collectPage(adapter, 1);
        assertEquals(1, ((AlphabetFragment) adapter.getItem(1)).getPosition());
    }

    @Test
    public void unreadableFileShowsTheErrorToast() {
        AlphabetFragmentController controller = page(0).getController();
        // Subscribing with no scheduler runs the load and the error handler on this thread, so the
        // toast exists right after this call.
        Util.loadData(menu, "no-such-file").subscribe(controller::handleResponse, controller::handleResponseError);
        assertEquals(menu.getString(R.string.error_load_file_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingALetterOpensTheTracerAndAGapDoesNothing() {
        // performClick is used rather than tap so the intent can be read before the looper runs.
        cell(1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(TraceLetterActivity.class.getName(), intent.getComponent().getClassName());
        Alphabet letter = intent.getParcelableExtra(TraceLetterActivity.EXTRA_DATA);
        assertEquals("あ", letter.getAlphabetId());
        List<Alphabet> letters = intent.getParcelableArrayListExtra(TraceLetterActivity.EXTRA_DATAS);
        // The intent carries the whole table, 109 entries, not only the tapped letter.
        assertEquals(109, letters.size());
        assertEquals("hiragana", intent.getStringExtra("type"));

        // the ya row's first gap, after や
        assertNotNull(findText(cell(36), "や"));
        // Cell 37 is a gap, which carries an empty alphabet id, and tapping it must start nothing.
        cell(37).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
