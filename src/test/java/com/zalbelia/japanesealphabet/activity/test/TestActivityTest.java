/*
 * Reaches the quiz from the tracer, building TraceLetterActivity at index 5 and tapping its letter
 * card to get the quiz intent. The grid(page) helper finds the live fragment view for a pager
 * page, and answer(right) taps the page 0 cell of a letter that does or does not match the current
 * task. For that, the letters field must list letters in the grid's cell order, prepared with
 * Util.manipulateData. The test follows lives down and back up, unlocks the clue at zero lives,
 * resets with the random button, switches to the romaji page and rebuilds a collected page.
 */
package com.zalbelia.japanesealphabet.activity.test;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.TestSupport;
import com.zalbelia.japanesealphabet.activity.test.fragment.TestFragment;
import com.zalbelia.japanesealphabet.activity.tracer.TraceLetterActivity;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz, opened from the tracer's letter card.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private TestActivity quiz;
    /**
     * Its index is used as the grid's adapter position, so its order must match the cells.
     */
    private List<Alphabet> letters;

    private RecyclerView grid(int page) {
        for (android.support.v4.app.Fragment fragment : quiz.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // The fragment manager also lists fragments whose views are gone, hence the null
            // check; every fragment is assumed to be a TestFragment.
            if (view != null && ((TestFragment) fragment).getPosition() == page) {
                return (RecyclerView) view;
            }
        }
        // Null until that page's fragment has a view, which is why callers wait for it.
        return null;
    }

    /** Taps the page 0 cell of the first letter whose romaji does or does not match the task. */
    private void answer(boolean right) {
        String task = quiz.characterView.getText().toString();
        int position = 0;
        // Stops at the first letter whose match result equals right; for a wrong answer that is
        // usually index 0. If no letter qualifies, get throws IndexOutOfBoundsException.
        while (task.equals(letters.get(position).getAlphabet()) != right) {
            position++;
        }
        RecyclerView grid = grid(0);
        // An effectively final copy, since position is reassigned and the lambda below cannot
        // capture it.
        int cell = position;
        // findViewHolderForAdapterPosition gives null for cells not bound, so the cell is scrolled
        // into view first.
        grid.scrollToPosition(cell);
        waitFor(() -> grid.findViewHolderForAdapterPosition(cell) != null);
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
    }

    private void waitForLives(String lives) {
        waitFor(() -> lives.contentEquals(quiz.lifeView.getText()));
    }

    @Test
    public void answersCostLivesUnlockTheClueAndDrawNewTasks() throws Exception {
        letters = Util.manipulateData(TestSupport.hiragana());
        TraceLetterActivity tracer = Robolectric.buildActivity(TraceLetterActivity.class, TestSupport.traceIntent(5)).setup().get();
        TestSupport.tap(tracer.findViewById(R.id.alphabet_item));
        Intent quizIntent = shadowOf(tracer).getNextStartedActivity();
        quiz = Robolectric.buildActivity(TestActivity.class, quizIntent).setup().get();
        waitFor(() -> grid(0) != null && grid(0).getChildCount() > 0 && quiz.characterView.length() > 0);
        assertEquals(quiz.getString(R.string.title_hiragana), quiz.titleView.getText().toString());
        waitForLives("5");

        // A wrong answer shows the mark and costs one life, from 5 to 4.
        answer(false);
        waitFor(() -> quiz.correctImageView.getVisibility() == View.VISIBLE);
        waitForLives("4");
        answer(true);
        waitFor(() -> shadowOf(quiz.correctImageView.getDrawable()).getCreatedFromResId() == R.drawable.ic_correct);
        // the new task refills the lives once the mark's animation ends
        waitForLives("5");

        // Starting again from 5, lost 1 to 5 expects "4" down to "0".
        for (int lost = 1; lost <= 5; lost++) {
            answer(false);
            waitForLives(String.valueOf(5 - lost));
        }
        assertEquals(View.VISIBLE, quiz.coverView.getVisibility());
        assertEquals(View.VISIBLE, quiz.clueImageview.getVisibility());
        assertTrue(quiz.clueImageview.isClickable());
        String task = quiz.characterView.getText().toString();
        TestSupport.tap(quiz.clueImageview);
        assertEquals(View.VISIBLE, quiz.clueView.getVisibility());
        String clue = quiz.clueView.getText().toString();
        // The clue is the kana (getAlphabetId) of the letter whose romaji is the task.
        assertTrue(letters.stream().anyMatch(a -> a.getAlphabet().equals(task) && a.getAlphabetId().equals(clue)));

        // The random button draws a new task, refills lives and hides the cover and clue again.
        TestSupport.tap(quiz.findViewById(R.id.random_image_view));
        waitForLives("5");
        assertEquals(View.GONE, quiz.coverView.getVisibility());
        assertEquals(View.INVISIBLE, quiz.clueView.getVisibility());

        quiz.alphabetViewPager.setCurrentItem(1);
        waitFor(() -> grid(1) != null && findText(grid(1), "a") != null);
        // page 1 asks with the kana and answers in romaji
        TextView character = quiz.characterView;
        // On page 1 the task text is a kana, the reverse of page 0.
        assertTrue(letters.stream().anyMatch(a -> a.getAlphabetId().contentEquals(character.getText())));
        assertNotNull(findText(grid(1), "ka"));

        // a page whose fragment was collected is made again, not handed to the pager as null
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) quiz.alphabetViewPager.getAdapter();
        TestSupport.collectPage(adapter, 0);
        assertEquals(0, ((TestFragment) adapter.getItem(0)).getPosition());
    }
}
