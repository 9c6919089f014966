/*
 * Runs the alphabet quiz. It picks a random entry from the activity's list as the task, binds it
 * to the current page, and listens on a local broadcast for the entry the user tapped. The answer
 * is compared with the task and the activity is told to play a right or wrong animation. When that
 * animation ends, this controller either picks a new task or takes away a life, and shows the
 * cover view when lives reach zero. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.zalbelia.japanesealphabet.activity.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.adapters.TestFragmentStateAdapter;
import com.zalbelia.japanesealphabet.base.BaseActivityController;
import com.zalbelia.japanesealphabet.entities.Alphabet;

import java.util.Random;

public class TestActivityController extends BaseActivityController<TestActivity>
        implements ViewPager.OnPageChangeListener, Animation.AnimationListener {
    private final Random random;
    private Alphabet alphabetTask;
    private Alphabet alphabetAnswer;
    private final TestFragmentStateAdapter adapter;
    private int size;
    /**
     * Lives left for the current task: randomTask resets it to 5, and each wrong answer takes one
     * away in onAnimationEnd.
     */
    private int numberLife = 5;
    /**
     * Set by the receiver before the animation starts, then read in onAnimationEnd to choose
     * between a new task and losing a life.
     */
    private boolean isCorrect;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(TestActivity.ACTION_ANSWER)) {
                alphabetAnswer = intent.getParcelableExtra(TestActivity.EXTRA_ANSWER);
                TestActivity activity = getActivity();
                if (activity != null) {
                    // The match ignores case, so a task "ka" and an answer "KA" count as correct.
                    // alphabetTask must already be set by randomTask before any answer arrives.
                    if (alphabetTask.getAlphabet().equalsIgnoreCase(alphabetAnswer.getAlphabet())) {
                        activity.showAnimation(true);
                        isCorrect = true;
                    } else {
                        activity.showAnimation(false);
                        isCorrect = false;
                    }
                }
            }
        }
    };

    public TestActivityController(TestActivity activity) {
        super(activity);
        adapter = new TestFragmentStateAdapter(activity.getSupportFragmentManager(),
                activity.getResources().getStringArray(R.array.tab_title_exercise));
        random = new Random();
    }

    @Override protected void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,
                new IntentFilter(TestActivity.ACTION_ANSWER));
    }

    @Override protected void onPostCreate() {
        super.onPostCreate();
        TestActivity activity = getActivity();
        if (activity != null) {
            activity.setAdapter(adapter);
            // size has to be set before randomTask, because getRandomNumber passes it to
            // Random.nextInt, which throws if the bound is zero or negative.
            size = activity.getAlphabetList().size();
            randomTask();
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        TestActivity activity = getActivity();
        if (activity != null) {
            activity.setLastPosition(position);
            // Switching pages starts a new task with full lives, so lives are never carried over
            // between pages.
            randomTask();

        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    protected int getRandomNumber() {
        // nextInt(size) returns a value from 0 to size - 1, for example 0 to 45 when size is 46,
        // so it is always a valid index into the alphabet list.
        int result = random.nextInt(size);
        if (result == size) result = size - 1;
        else if (result < 0) result = 0;
        return result;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    protected void randomTask() {
        TestActivity activity = getActivity();
        if (activity != null) {
            numberLife = 5;
            int number = getRandomNumber();
            alphabetTask = activity.getAlphabetList().get(number);
            // The task is shown on the page last recorded by setLastPosition in onPageSelected.
            activity.bind(alphabetTask, activity.getLastPosition());
            activity.setLifeNumber(numberLife);
            // Hiding the cover lets a new task be answered even after the previous one ran out of
            // lives.
            activity.coverView.setVisibility(View.GONE);
        }
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        if (isCorrect) {
            randomTask();
        } else {
            TestActivity activity = getActivity();
            if (activity != null) {
                // Five wrong answers in a row take the count from 5 down through 4, 3, 2 and 1 to
                // 0, and only then does the cover become visible.
                numberLife--;
                activity.setLifeNumber(numberLife);
                if (numberLife == 0) {
                    activity.coverView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
}
