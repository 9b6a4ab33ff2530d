/*
 * Abstract binding for the home screen's layout, holding the included progress binding and the
 * RecyclerView that the implementation class passes in.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for home_fragment: the section list with its progress include.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLayoutBinding activityProgress;

  @NonNull
  public final RecyclerView recyclerView;

  protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressLayoutBinding activityProgress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    // Registers the include as contained in this binding, so its rebind requests go through this
    // one.
    setContainedBinding(this.activityProgress);
    this.recyclerView = recyclerView;
  }
}
