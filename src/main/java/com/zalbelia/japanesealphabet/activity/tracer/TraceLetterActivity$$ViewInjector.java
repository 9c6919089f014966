/*
 * Binds TraceLetterActivity's layout views to its fields and routes their clicks to its handler
 * methods. inject looks each view up by id, casts it to the field's type and stores it. For views
 * with a handler, it also attaches a click listener that calls that method on the activity. reset
 * later clears the stored fields.
 */
package com.zalbelia.japanesealphabet.activity.tracer;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.TraceLetterView;

public class TraceLetterActivity$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, which throws when the id is absent,
   * so every one of these views must exist in whatever source is passed in. The quoted description
   * only feeds that error message.
   */
  public static void inject(ButterKnife.Finder finder, final TraceLetterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trace_letter_view, "field 'traceLetterView'");
    target.traceLetterView = (TraceLetterView) view;
    view = finder.findRequiredView(source, R.id.dummy_text, "field 'dummyText'");
    target.dummyText = (JATextView) view;
    view = finder.findRequiredView(source, R.id.letter_text_view, "field 'letterTextView'");
    target.letterTextView = (JATextView) view;
    // The description names both a field and a method because this one view is stored on the
    // activity and also wired to a click handler.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = (ImageView) view;
    // DebouncingOnClickListener filters out rapid repeated clicks. doClick therefore runs the
    // handler once per accepted click, and the clicked view itself is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClicked'");
    target.next = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onNextClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onCheckStroke'");
    target.check = (CardView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onCheckStroke();
        }
      });
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = (AdView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (JATextView) view;
    view = finder.findRequiredView(source, R.id.alphabet_item, "field 'alphabetItem' and method 'onAlphabetItemClicked'");
    target.alphabetItem = (CardView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAlphabetItemClicked();
        }
      });
    // The delete icon is only wired to onDeleteClicked and is never stored in a field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.delete_image_view, "method 'onDeleteClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onDeleteClicked();
        }
      });
  }

  /**
   * Nulls every view field that inject set, so the activity holds no view references afterwards.
   * Click listeners already attached to the views are left in place.
   */
  public static void reset(TraceLetterActivity target) {
    target.traceLetterView = null;
    target.dummyText = null;
    target.letterTextView = null;
    target.back = null;
    target.next = null;
    target.check = null;
    target.adView = null;
    target.toolbar = null;
    target.titleView = null;
    target.alphabetItem = null;
  }
}
