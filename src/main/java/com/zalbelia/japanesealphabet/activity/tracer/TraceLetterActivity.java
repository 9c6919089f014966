/*
 * Screen where the user traces one kana with a finger, steps back and forward through a list of
 * kana, and asks for the drawing to be checked. The activity reads the selected kana and the list
 * from its launch Intent. TraceLetterActivityController gets trace events from TraceLetterView to
 * show or hide the check button, and it runs text recognition on the drawing. A check halves the
 * drawn bitmap, converts it to black and white and recognizes it. It then compares the text with
 * the current kana's id and shows a result dialog, or a not-detected alert when nothing was
 * recognized.
 */
package com.zalbelia.japanesealphabet.activity.tracer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.activity.HelpActivity;
import com.zalbelia.japanesealphabet.activity.test.TestActivity;
import com.zalbelia.japanesealphabet.base.BaseActivity;
import com.zalbelia.japanesealphabet.context.Constant;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.storage.PrefManager;
import com.zalbelia.japanesealphabet.utils.FileManager;
import com.zalbelia.japanesealphabet.utils.MaterialTutorial;
import com.zalbelia.japanesealphabet.utils.SoundUtil;
import com.zalbelia.japanesealphabet.utils.Util;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.TraceLetterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TraceLetterActivity extends BaseActivity<TraceLetterActivityController> {
    /**
     * Intent extra keys shared by startActivity and onCreate. One holds the selected kana, one the
     * full list to navigate.
     */
    public static String EXTRA_DATA = "extra-alphabet";
    public static String EXTRA_DATAS = "extra-alphabets";

    private static final int LIMITED_ACCESS_COUNT = 10;
    private static final String KEY_TUTORIAL_TRACER_LETTER = "tutorial-tracer";

    @InjectView(R.id.trace_letter_view)
    TraceLetterView traceLetterView;

    @InjectView(R.id.dummy_text)
    JATextView dummyText;

    @InjectView(R.id.letter_text_view)
    JATextView letterTextView;

    @InjectView(R.id.back)
    ImageView back;

    @InjectView(R.id.next)
    ImageView next;

    @InjectView(R.id.check)
    CardView check;

    @InjectView(R.id.adView)
    AdView adView;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.title_view)
    JATextView titleView;

    @InjectView(R.id.alphabet_item)
    CardView alphabetItem;

    private Intent dataIntent;
    private List<Alphabet> characters;
    /**
     * Index into characters of the kana on screen. back and next move it one step within 0 to
     * size-1.
     */
    private int position = 0;
    /**
     * Kana on screen. Its id is what the recognized text must match in showResult.
     */
    private Alphabet currentAlphabet;
    private String type;

    private AdRequest adRequest;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    /**
     * The cast means alphabets must actually be an ArrayList, or a ClassCastException is thrown
     * before the Intent is sent.
     */
    public static void startActivity(Activity activity, Alphabet alphabet, List<Alphabet> alphabets, String type) {
        Intent intent = new Intent(activity, TraceLetterActivity.class);
        intent.putExtra(EXTRA_DATA, alphabet);
        intent.putParcelableArrayListExtra(EXTRA_DATAS, (ArrayList<? extends Parcelable>) alphabets);
        intent.putExtra(Constant.TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_letter);
        // Must follow setContentView, because injection looks the views up in the layout just set.
        // Everything below relies on the injected fields being non-null.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // Navigation icon closes the screen instead of stepping back through the kana.
        toolbar.setNavigationOnClickListener(v -> finish());

        // The controller now receives trace and clear events, which make the check card visible or
        // hidden.
        traceLetterView.setListener(getController());
        initializeData();

        dataIntent = getIntent();
        if (dataIntent != null) {
            type = dataIntent.getStringExtra(Constant.TYPE);
            Alphabet alphabet = dataIntent.getParcelableExtra(EXTRA_DATA);
            List<Alphabet> alphabets = dataIntent.getParcelableArrayListExtra(EXTRA_DATAS);
            // characters is the list returned by Util.manipulateData. back, next and the exercise
            // all work on it, not on the raw extra.
            characters = Util.manipulateData(alphabets);
            // The passed kana is shown directly, before its index in characters is known.
            setCurrentItem(alphabet);
            if (characters.size() > 0) {
                // start from the position of the selected character
                for (Alphabet item : characters) {
                    if (item.getAlphabetId().equals(alphabet.getAlphabetId())) {
                        position = characters.indexOf(item);
                        break;
                    }
                }
            }

        }
        if (Util.isInternetAvailable(this)) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the tutorial is started again each time the screen returns to
        // the foreground.
        startTutorial();
    }

    private void initializeData() {
        // Stroke colour, size and sound setting come from stored preferences and are applied
        // before any drawing starts.
        traceLetterView.setColor(PrefManager.getInstance(this).getColor());
        traceLetterView.setSize(PrefManager.getInstance(this).getSize());
        traceLetterView.setIsSoundOn(PrefManager.getInstance(this).isSoundOn());
    }

    /**
     * Shows the kana's text upper-cased in both the large letter view and the toolbar title, and
     * its id in the small view. An id longer than one character, e.g. "ka", gets the medium font.
     * A one-character id such as "a" gets the large font.
     */
    private void setCurrentItem(Alphabet item) {
        currentAlphabet = item;
        letterTextView.setText(item.getAlphabet().toUpperCase(Locale.getDefault()));
        titleView.setText(item.getAlphabet().toUpperCase(Locale.getDefault()));
        dummyText.setText(item.getAlphabetId());
        if (item.getAlphabetId().length() > 1) {
            dummyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium));
        } else {
            dummyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_large));
        }
    }

    private Alphabet getCurrentItem(int position) {
        return characters.get(position);
    }

    @OnClick(R.id.back)
    protected void onBackClicked() {
        // At the first entry nothing happens, so the screen and the drawing stay as they are.
        if (position == 0 || position == -1) {
            return;
        }

        --position;
        Alphabet alphabet = getCurrentItem(position);
        setCurrentItem(alphabet);
        // Clears the drawing so the previous kana's strokes are not judged against the new one.
        traceLetterView.clearCanvas();
    }

    @OnClick(R.id.next)
    protected void onNextClicked() {
        // At the last index the click is ignored. With 5 kana, position 4 stays 4.
        if (position < characters.size() - 1) {
            ++position;
            Alphabet alphabet = getCurrentItem(position);
            setCurrentItem(alphabet);
            traceLetterView.clearCanvas();
        }
    }

    @OnClick(R.id.alphabet_item)
    protected void onAlphabetItemClicked() {
        showExercise();
    }

    private void showExercise() {
        // Only an exact HIRAGANA type opens the hiragana test. Any other value opens the katakana
        // test with the same character list.
        if (type.equals(Constant.HIRAGANA)) {
            TestActivity.startActivity(this, Constant.HIRAGANA, characters);
        } else {
            TestActivity.startActivity(this, Constant.KATAKANA, characters);
        }
    }

    @OnClick(R.id.delete_image_view)
    protected void onDeleteClicked() {
        traceLetterView.clearCanvas();
    }

    protected String getType() {
        return type;
    }

    @OnClick(R.id.check)
    protected void onCheckStroke() {
        showResult();
    }

    /**
     * Takes the traced bitmap, halves both dimensions (800x600 becomes 400x300), converts it to
     * black and white and hands it to the controller's recognizer. When no controller is available
     * nothing is shown.
     */
    private void showResult() {
        Bitmap sourceBitmap = traceLetterView.getBitmap();
        Bitmap resizeBitmap = FileManager.resizeBitmap(sourceBitmap, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight() / 2);
        Bitmap bwBitmap = Util.convertToBW(resizeBitmap);
        String result;
        TraceLetterActivityController controller = getController();
        if (controller != null) {
            result = controller.getAlphabetFromBitmap(bwBitmap);
            // An empty result means no text was recognized. The user hears the failure sound and
            // gets the not-detected alert instead of a result dialog.
            if (!result.equals("")) {
                // Match is case-insensitive against the kana's id, not its displayed character.
                // The sound effect is chosen the same way as the dialog.
                if (currentAlphabet.getAlphabetId().equalsIgnoreCase(result)) {
                    showResult(bwBitmap, currentAlphabet, result, true);
                    if (PrefManager.getInstance(this).isSoundOn())
                        SoundUtil.playSoundEffect(this, R.raw.great);
                } else {
                    showResult(bwBitmap, currentAlphabet, result, false);
                    if (PrefManager.getInstance(this).isSoundOn())
                        SoundUtil.playSoundEffect(this, R.raw.no);
                }
            } else {
                if (PrefManager.getInstance(this).isSoundOn())
                    SoundUtil.playSoundEffect(this, R.raw.no);
                firstMessageAlert();
            }
        }
    }

    /**
     * Builds the result dialog from the shown black-and-white bitmap. A match offers Continue,
     * which dismisses and calls onNextClicked, so on the last kana the screen stays. A miss offers
     * Try again, which clears the canvas, and Help, which opens HelpActivity.
     */
    private void showResult(Bitmap strokeBitmap, Alphabet source, String result, boolean status) {
        View alertView = LayoutInflater.from(this).inflate(R.layout.view_group_alert, null, false);
        initialAlertViewGroup(alertView, strokeBitmap, source, result, status);
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_title_result));
        builder.setView(alertView);
        if (status) {
            builder.setPositiveButton(getString(R.string.button_continue), (dialog, which) -> {
                dialog.dismiss();
                onNextClicked();
            });
        } else {
            builder.setPositiveButton(getString(R.string.button_try_again), (dialog, which) -> {
                dialog.dismiss();
                traceLetterView.clearCanvas();
            });
            builder.setNegativeButton(getString(R.string.button_help), (dialog, which) -> {
                HelpActivity.startActivity(this);
            });
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fills the dialog layout with the drawing, the expected kana as its upper-cased character and
     * id, and the detected text, each formatted through a string resource. status picks the green
     * correct styling or the primary-colour failed styling for both the text and the image border.
     */
    private void initialAlertViewGroup(View view, Bitmap strokeBitmap, Alphabet source, String result, boolean status) {
        CircleImageView bitmapView = (CircleImageView) view.findViewById(R.id.bitmap_view);
        JATextView sourceTextView = (JATextView) view.findViewById(R.id.source_text_view);
        JATextView resultTextView = (JATextView) view.findViewById(R.id.result_text_view);
        JATextView descTextView = (JATextView) view.findViewById(R.id.description_text_view);
        bitmapView.setImageBitmap(strokeBitmap);
        String nameFormat = getString(R.string.name_alphabet);
        String detectedFormat = getString(R.string.result_detected);
        sourceTextView.setText(String.format(nameFormat, source.getAlphabet().toUpperCase(Locale.getDefault()), source.getAlphabetId()));
        resultTextView.setText(String.format(detectedFormat, result));
        if (status) {
            descTextView.setText(getString(R.string.correct_title));
            descTextView.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            bitmapView.setBorderColor(getResources().getColor(android.R.color.holo_green_light));
        } else {
            descTextView.setText(getString(R.string.failed_title));
            descTextView.setTextColor(getResources().getColor(R.color.primary));
            bitmapView.setBorderColor(getResources().getColor(R.color.primary));
        }
    }

    /**
     * Highlights, in this order, clear, check, back, next and the test card. Each step has a next
     * button except the last, which has done. The tutorial is built under the
     * KEY_TUTORIAL_TRACER_LETTER key.
     */
    private void startTutorial() {
        new MaterialTutorial.Builder(this, KEY_TUTORIAL_TRACER_LETTER)
                .setMaskColor(getResources().getColor(R.color.tutorial_transparent_bg))
                .setContentTextColor(getResources().getColor(android.R.color.white))
                .setDismissTextColor(getResources().getColor(R.color.primary))
                .addTutorialItem(findViewById(R.id.delete_image_view),
                        getString(R.string.tutorial_description_clear_canvas), getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.check), getString(R.string.tutorial_description_check),
                        getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.back), getString(R.string.tutorial_description_back),
                        getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.next), getString(R.string.tutorial_description_next),
                        getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.alphabet_item), getString(R.string.tutorial_description_test),
                        getString(R.string.tutorial_button_done))
                .build()
                .start();
    }

    /**
     * Shown when recognition returns empty text. Cancel dismisses and clears the canvas for a new
     * attempt, while Help opens HelpActivity.
     */
    private void firstMessageAlert() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(getString(R.string.alert_message_stroke_not_detected));
        alertBuilder.setPositiveButton(getString(R.string.alert_button_cancel), (dialog, which) -> {
            dialog.dismiss();
            traceLetterView.clearCanvas();
        });
        alertBuilder.setNegativeButton(getString(R.string.button_help), (dialog, which) -> {
            HelpActivity.startActivity(this);
        });
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }
}
