/*
 * Tests the tracing screen by drawing synthetic finger strokes on its canvas and reading what the
 * screen does. Before each test the Japanese OCR data is copied from the app's assets, so that a
 * check can read the trace. open(index) starts the tracer at a table index, and stroke() turns
 * fractions of the canvas size into touch events. One test covers the check button, clearing and
 * the arrows at the table's ends and gaps. The other covers the check dialog's correct, failed and
 * not-detected results, its sound, and the help screen.
 */
package com.zalbelia.japanesealphabet.activity.tracer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.TestSupport;
import com.zalbelia.japanesealphabet.activity.HelpActivity;
import com.zalbelia.japanesealphabet.storage.PrefManager;
import com.zalbelia.japanesealphabet.utils.FileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static com.zalbelia.japanesealphabet.TestSupport.findText;
import static com.zalbelia.japanesealphabet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tracing, checking a trace by OCR, and the help screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceLetterActivityTest {
    private TraceLetterActivity tracer;

    @Before
    public void copyTessData() throws Exception {
        // Run before every test so each tracer finds the OCR data in place.
        FileManager.copyTessFile(org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("tessdata/jpn.traineddata"));
    }

    private void open(int index) {
        tracer = Robolectric.buildActivity(TraceLetterActivity.class, TestSupport.traceIntent(index)).setup().get();
        TestSupport.settle();
    }

    /** One finger stroke through the points, in fractions of the canvas. */
    private void stroke(float... points) {
        View view = tracer.traceLetterView;
        // All events share one down time and event times rise by i milliseconds, keeping them
        // ordered.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is DOWN, the last pair UP and the rest MOVE; three points give DOWN,
            // MOVE, UP, and two give DOWN, UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Fractions are scaled by the view size, e.g. 0.65 of the width; the view must already
            // be laid out.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action,
                    points[i] * view.getWidth(), points[i + 1] * view.getHeight(), 0));
        }
    }

    private void traceKu() {
        // Top right, then middle left, then bottom right, which draws a く-like chevron.
        stroke(0.65f, 0.2f, 0.35f, 0.5f, 0.65f, 0.8f);
    }

    private AlertDialog check() {
        TestSupport.tap(tracer.check);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private boolean canvasIsEmpty() {
        Bitmap bitmap = tracer.traceLetterView.getBitmap();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any pixel that is not fully transparent counts as ink.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    return false;
                }
            }
        }
        return true;
    }

    private String letter() {
        return tracer.letterTextView.getText().toString();
    }

    @Test
    public void strokesShowCheckClearHidesItAndArrowsStopAtTheEnds() {
        open(1); // い
        assertEquals(View.GONE, tracer.check.getVisibility());
        traceKu();
        assertEquals(View.VISIBLE, tracer.check.getVisibility());
        assertFalse(canvasIsEmpty());
        TestSupport.tap(tracer.findViewById(R.id.delete_image_view));
        assertEquals(View.GONE, tracer.check.getVisibility());
        assertTrue(canvasIsEmpty());

        TestSupport.tap(tracer.back);
        assertEquals("A", letter());
        // A second back at the first letter leaves it unchanged.
        TestSupport.tap(tracer.back);
        assertEquals("A", letter());

        open(35); // や, then a gap in the table
        // Next from や skips the empty slot and lands on ゆ.
        TestSupport.tap(tracer.next);
        assertEquals("YU", letter());
        assertEquals("ゆ", tracer.dummyText.getText().toString());

        open(108); // the last yoon
        // Next at the last entry keeps it.
        TestSupport.tap(tracer.next);
        assertEquals("PYO", letter());
    }

    @Test
    public void checkTellsCorrectFailedOrNotDetectedAndHelpOpens() {
        open(7); // く
        PrefManager.getInstance(tracer).setSoundOn(true);
        // Every source is given a 300 ms duration so the shadow player can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each created player so the test can inspect the first one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        traceKu();
        AlertDialog dialog = check();
        assertEquals(tracer.getString(R.string.correct_title), text(dialog, R.id.description_text_view));
        assertEquals("Read: く", text(dialog, R.id.result_text_view));
        assertEquals(R.raw.great, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        TestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // OK after a correct read moves on from く to け.
        assertEquals("KE", letter());

        open(0); // あ
        traceKu();
        dialog = check();
        assertEquals(tracer.getString(R.string.failed_title), text(dialog, R.id.description_text_view));
        // OK after a failure clears the canvas and hides the check button, instead of advancing.
        TestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(canvasIsEmpty());
        assertEquals(View.GONE, tracer.check.getVisibility());

        traceKu();
        // The negative button opens the help screen.
        TestSupport.tap(check().getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent help = shadowOf(tracer).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertNotNull(findText(helpActivity.getWindow().getDecorView(), helpActivity.getString(R.string.help_text)));

        TestSupport.tap(tracer.findViewById(R.id.delete_image_view));
        // Down and up at the same point leave nothing the OCR can read.
        stroke(0.5f, 0.5f, 0.5f, 0.5f); // a dot reads as nothing
        dialog = check();
        assertEquals(tracer.getString(R.string.alert_message_stroke_not_detected), text(dialog, android.R.id.message));
    }
}
