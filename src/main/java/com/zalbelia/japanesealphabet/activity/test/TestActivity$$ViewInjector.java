/*
 * Connects TestActivity's view fields to views in its layout and wires two click handlers. inject
 * looks up each id through the finder, casts the view to the field's type and assigns it; each
 * description names the field or method that needs the view. The clue image and the random button
 * forward their clicks to onClueClicked and onRandomClicked through DebouncingOnClickListener.
 * reset nulls the same ten fields that inject sets.
 */
package com.zalbelia.japanesealphabet.activity.test;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.japanesealphabet.R;
import com.zalbelia.japanesealphabet.views.JATextView;
import com.zalbelia.japanesealphabet.views.SlidingTabLayout;

public class TestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestActivity target, Object source) {
    View view;
    // This view fills a field and also receives a click listener, so it is kept in the local
    // variable before both steps.
    view = finder.findRequiredView(source, R.id.clue_imageview, "field 'clueImageview' and method 'onClueClicked'");
    target.clueImageview = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClueClicked();
        }
      });
    // Assigned without the local variable because no listener is attached to this view.
    target.correctImageView = (ImageView) finder.findRequiredView(source, R.id.correct_image_view, "field 'correctImageView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (JATextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.character_view, "field 'characterView'");
    target.characterView = (JATextView) view;
    view = finder.findRequiredView(source, R.id.clue_view, "field 'clueView'");
    target.clueView = (JATextView) view;
    view = finder.findRequiredView(source, R.id.life_view, "field 'lifeView'");
    target.lifeView = (JATextView) view;
    view = finder.findRequiredView(source, R.id.pager_header, "field 'pagerHeader'");
    target.pagerHeader = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.alphabet_view_pager, "field 'alphabetViewPager'");
    target.alphabetViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.cover_view, "field 'coverView'");
    target.coverView = view;
    // The random button has no field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.random_image_view, "method 'onRandomClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRandomClicked();
        }
      });
  }

  /**
   * Clears only the activity's references; listeners set during inject stay on the views.
   */
  public static void reset(TestActivity target) {
    target.clueImageview = null;
    target.correctImageView = null;
    target.titleView = null;
    target.toolbar = null;
    target.characterView = null;
    target.clueView = null;
    target.lifeView = null;
    target.pagerHeader = null;
    target.alphabetViewPager = null;
    target.coverView = null;
  }
}
