/*
 * Small stand-in replacement for the outside library class
 * uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence, written for this project.
 * Each step is an overlay added to the activity's content view: the mask colour covers
 * everything except the target view's rectangle, with the content text and a dismiss button.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a chain of hints one at a time. start reads how many steps were already dismissed and,
 * unless an overlay with the same sequence id is already attached, adds an Overlay for the next
 * step. That overlay's dismiss button removes it, saves the new count and shows the following
 * step. Unlike the library, which by default highlights a circle around the target and fades views
 * in and out, this stub cuts a plain rectangle and does not animate.
 */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final List<Step> steps = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismiss) {
        steps.add(new Step(target, content, dismiss));
        return this;
    }

    /** Shows the first step not yet dismissed, unless this sequence is already showing. */
    public void start() {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Overlay && sequenceId.equals(((Overlay) child).sequenceId)) {
                return;
            }
        }
        int done = PrefsManager.getStepsDone(activity, sequenceId);
        if (done < steps.size()) {
            showStep(root, done);
        }
    }

    private void showStep(final ViewGroup root, final int index) {
        Step step = steps.get(index);
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(24 * dp);

        final Overlay overlay = new Overlay(activity, sequenceId, step.target, config.getMaskColor());
        overlay.setClickable(true);
        overlay.setElevation(100 * dp);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);

        TextView contentView = new TextView(activity);
        contentView.setText(step.content);
        contentView.setTextColor(config.getContentTextColor());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        box.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button dismissView = new Button(activity);
        dismissView.setText(step.dismiss);
        dismissView.setTextColor(config.getDismissTextColor());
        dismissView.setBackgroundColor(Color.TRANSPARENT);
        dismissView.setOnClickListener(v -> {
            if (overlay.getParent() == null) {
                return;
            }
            root.removeView(overlay);
            PrefsManager.setStepsDone(activity, sequenceId, index + 1);
            if (index + 1 < steps.size()) {
                showStep(root, index + 1);
            }
        });
        box.addView(dismissView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        overlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class Step {
        final View target;
        final String content;
        final String dismiss;

        Step(View target, String content, String dismiss) {
            this.target = target;
            this.content = content;
            this.dismiss = dismiss;
        }
    }

    /** Full-screen overlay drawing the mask around the target's rectangle. */
    static class Overlay extends FrameLayout {
        final String sequenceId;
        private final View target;
        private final int maskColor;
        private final Rect hole = new Rect();
        private final int[] targetLocation = new int[2];
        private final int[] ownLocation = new int[2];
        private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::invalidate;

        Overlay(Context context, String sequenceId, View target, int maskColor) {
            super(context);
            this.sequenceId = sequenceId;
            this.target = target;
            this.maskColor = maskColor;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.save();
            if (target != null && target.isAttachedToWindow()
                    && target.getWidth() > 0 && target.getHeight() > 0) {
                target.getLocationInWindow(targetLocation);
                getLocationInWindow(ownLocation);
                int left = targetLocation[0] - ownLocation[0];
                int top = targetLocation[1] - ownLocation[1];
                hole.set(left, top, left + target.getWidth(), top + target.getHeight());
                canvas.clipRect(hole, Region.Op.DIFFERENCE);
            }
            canvas.drawColor(maskColor);
            canvas.restore();
            super.dispatchDraw(canvas);
        }
    }
}
