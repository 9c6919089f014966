/*
 * Runs one quiz screen for a Hiragana or Katakana letter set. onCreate reads the type and letter
 * list from the starting Intent, binds views, sets the title and registers the controller for page
 * and animation events. setAdapter, bind, setLifeNumber and showAnimation update the screen, and
 * the getters expose the letters and a stored page index. When lives reach zero the clue lock
 * becomes tappable, and tapping it reveals the hidden clue. An answer shows a correct or failed
 * image that fades in, plays a spring animation and fades out, with a sound when enabled.
 */
package com.zalbelia.japanesealphabet.activity.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.adapters.TestFragmentStateAdapter;
import com.zalbelia.japanesealphabet.base.BaseActivity;
import com.zalbelia.japanesealphabet.context.Constant;
import com.zalbelia.japanesealphabet.entities.Alphabet;
import com.zalbelia.japanesealphabet.storage.PrefManager;
import com.zalbelia.japanesealphabet.utils.MaterialTutorial;
import com.zalbelia.japanesealphabet.utils.SoundUtil;
import com.zalbelia.japanesealphabet.utils.SpringInterpolator;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<TestActivityController> {

    public static final String ACTION_ANSWER = "action-answer";
    public static final String EXTRA_ANSWER  = "extra-answer";
    /**
     * Key passed to MaterialTutorial.Builder to identify this screen's tutorial.
     */
    private static final String KEY_TUTORIAL_TEST = "tutorial-test";
    private static final String EXTRA_DATA = "extra-data";

    @InjectView(R.id.clue_imageview)
    ImageView clueImageview;
    @InjectView(R.id.correct_image_view)
    ImageView correctImageView;
    @InjectView(R.id.title_view)
    JATextView titleView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.character_view)
    JATextView characterView;
    @InjectView(R.id.clue_view)
    JATextView clueView;
    @InjectView(R.id.life_view)
    JATextView lifeView;
    @InjectView(R.id.pager_header)
    SlidingTabLayout pagerHeader;
    @InjectView(R.id.alphabet_view_pager)
    ViewPager alphabetViewPager;
    @InjectView(R.id.cover_view) View coverView;

    private String type;
    private List<Alphabet> alphabetList;
    /**
     * Only read and written through the accessors below; this class never changes it on its own.
     */
    private int lastPosition = 0;

    private Intent dataIntent;
    private AnimationSet animationSet;

    /**
     * The cast requires the list to be an ArrayList; any other List implementation throws
     * ClassCastException here.
     */
    public static void startActivity(Activity activity, String type, List<Alphabet> alphabetList) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra(Constant.TYPE, type);
        intent.putParcelableArrayListExtra(EXTRA_DATA, (ArrayList<Alphabet>) alphabetList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        dataIntent = getIntent();
        if (dataIntent != null) {
            type = dataIntent.getStringExtra(Constant.TYPE);
            alphabetList = dataIntent.getParcelableArrayListExtra(EXTRA_DATA);
            // type must not be null, since equals is called on it; any value other than
            // Constant.HIRAGANA selects the Katakana title.
            if (type.equals(Constant.HIRAGANA)) {
                titleView.setText(getResources().getString(R.string.title_hiragana));
            } else {
                titleView.setText(getResources().getString(R.string.title_katakana));
            }
        }

        alphabetViewPager.addOnPageChangeListener(getController());
        pagerHeader.setOnPageChangeListener(getController());
        // The set is built once here and reused by every showAnimation call.
        initAnimation();
    }

    public List<Alphabet> getAlphabetList() {
        return alphabetList;
    }

    /**
     * Set pager view adapter
     * @param adapter adapter holding the test pages
     */
    protected void setAdapter(TestFragmentStateAdapter adapter) {
        alphabetViewPager.setAdapter(adapter);
        // The adapter is set first, so the pager already has its pages when the header is linked
        // to it.
        pagerHeader.setDistributeEvenly(true);
        pagerHeader.setViewPager(alphabetViewPager);
    }

    /**
     * Position 0 shows the letter with its id as the clue; any other position swaps the two. The
     * clue starts hidden, and the lock icon is removed from layout and made unclickable, so each
     * letter starts locked until setLifeNumber reaches zero.
     */
    protected void bind(Alphabet alphabet, int position) {
        if (position == 0) {
            characterView.setText(alphabet.getAlphabet());
            clueView.setText(alphabet.getAlphabetId());
        } else {
            characterView.setText(alphabet.getAlphabetId());
            clueView.setText(alphabet.getAlphabet());
        }
        clueView.setVisibility(View.INVISIBLE);

        clueImageview.setImageResource(R.drawable.ic_action_lock);
        clueImageview.setVisibility(View.GONE);
        clueImageview.setClickable(false);
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @OnClick(R.id.clue_imageview)
    protected void onClueClicked() {
        // Disabled first so that a second tap does nothing once the clue is shown.
        clueImageview.setClickable(false);
        clueImageview.setImageResource(R.drawable.ic_action_unlock);
        clueView.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.random_image_view)
    protected void onRandomClicked() {
        getController().randomTask();
    }

    /**
     * Set remaining life value; at zero the clue becomes available
     * @param number remaining lives
     */
    protected void setLifeNumber(int number) {
        // Zero or negative counts display as "0" and expose the clue button; for example, -1 shows
        // "0" with the life-off icon. Positive counts only update the icon and text and never hide
        // the button again; bind does that.
        if (number <= 0) {
            lifeView.setText("0");
            lifeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_life_off, 0, 0, 0);
            clueImageview.setVisibility(View.VISIBLE);
            clueImageview.setClickable(true);
        } else {
            lifeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_life, 0, 0, 0);
            lifeView.setText(String.valueOf(number));
        }
    }

    private void initAnimation() {
        // false lets each child keep its own interpolator. Fill before and after keep the first
        // and last frames applied outside the run, so the image stays transparent after the final
        // fade.
        animationSet = new AnimationSet(false);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        // The controller receives start, end and repeat events for the whole set, not for each
        // child.
        animationSet.setAnimationListener(getController());

        Animation doubleLike = AnimationUtils.loadAnimation(this, R.anim.anim_double_like);
        doubleLike.setInterpolator(new SpringInterpolator());
        animationSet.addAnimation(doubleLike);

        AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(300);
        animationSet.addAnimation(showAnimation);

        AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(300);
        // Offset by the spring animation's duration, so the 300 ms fade-out begins once that time
        // has passed; the fade-in runs during the first 300 ms alongside it.
        hideAnimation.setStartOffset(doubleLike.getDuration());
        animationSet.addAnimation(hideAnimation);
    }

    /**
     * Show result animation and sound for the user's answer
     * @param isCorrect whether the answer was correct
     */
    protected void showAnimation(boolean isCorrect) {
        // Both branches make the image visible before the animation starts, and each plays its
        // sound only when the stored sound preference is on.
        if (isCorrect) {
            correctImageView.setVisibility(View.VISIBLE);
            correctImageView.setImageResource(R.drawable.ic_correct);
            if (PrefManager.getInstance(this).isSoundOn()) {
                SoundUtil.playSoundEffect(this, R.raw.good_job);
            }

        } else {
            correctImageView.setVisibility(View.VISIBLE);
            correctImageView.setImageResource(R.drawable.ic_failled);
            if (PrefManager.getInstance(this).isSoundOn()) {
                SoundUtil.playSoundEffect(this, R.raw.no);
            }
        }
        correctImageView.startAnimation(animationSet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after the activity is first created.
        startTutorial();
    }

    /**
     * Start material tutorial
     */
    private void startTutorial() {
        // Three steps in order: the character view, the random button and the life counter, each
        // with its own description and button text.
        new MaterialTutorial.Builder(this, KEY_TUTORIAL_TEST)
                .setMaskColor(getResources().getColor(R.color.tutorial_transparent_bg))
                .setContentTextColor(getResources().getColor(android.R.color.white))
                .setDismissTextColor(getResources().getColor(R.color.primary))
                .addTutorialItem(findViewById(R.id.character_view), getString(R.string.tutorial_description_match_letter), getString(R.string.tutorial_button_gotit))
                .addTutorialItem(findViewById(R.id.random_image_view), getString(R.string.tutorial_description_random_task), getString(R.string.tutorial_button_next))
                .addTutorialItem(findViewById(R.id.life_view), getString(R.string.tutorial_description_life), getString(R.string.tutorial_button_done))
                .build().start();
    }
}
