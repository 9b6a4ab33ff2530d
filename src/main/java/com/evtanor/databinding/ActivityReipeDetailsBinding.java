/*
 * Declares the views of the recipe details screen. The progress and offline layouts are included
 * bindings, registered as contained so they rebind with this one. The toolbar, tabs, pager and the
 * two text buttons are plain views. A subclass assigns each field once in the constructor.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for activity_reipe_details: toolbar, tabs, pager, read-aloud buttons, and the progress and offline includes.
 */
public abstract class ActivityReipeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLayoutBinding activityProgress;

  @NonNull
  public final OfflineLayoutBinding offlineLayout;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final TextView restartTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A plain Toolbar here, unlike the main screen, which reaches its toolbar through an included
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerDetail;

  protected ActivityReipeDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressLayoutBinding activityProgress, OfflineLayoutBinding offlineLayout, TextView playTv, TextView restartTv, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPagerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    // Each included binding is registered as contained right after it is assigned.
    setContainedBinding(this.activityProgress);
    this.offlineLayout = offlineLayout;
    setContainedBinding(this.offlineLayout);
    this.playTv = playTv;
    this.restartTv = restartTv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPagerDetail = viewPagerDetail;
  }
}
