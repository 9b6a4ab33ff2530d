/*
 * Typed view holder for the activity_category_recipe layout. It holds three included layout
 * bindings (toolbar, offline notice and progress) plus a RecyclerView as final fields. Static
 * inflate and bind factories pass the layout id and a binding component to DataBindingUtil or
 * ViewDataBinding.bind. Overloads without a component use the default one.
 * ActivityCategoryRecipeBindingImpl fills these fields and drives the child bindings.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.R;

public abstract class ActivityCategoryRecipeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLayoutBinding activityProgress;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final OfflineLayoutBinding offlineLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityCategoryRecipeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressLayoutBinding activityProgress,
      ToolbarLayoutBinding appbarLayout, OfflineLayoutBinding offlineLayout,
      RecyclerView recyclerView) {
    // The implementation passes a local field count of 3, one for each included binding it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgress = activityProgress;
    // Each of the three included bindings is registered as contained, so rebind requests from any
    // of them go through this parent.
    setContainedBinding(this.activityProgress);
    this.appbarLayout = appbarLayout;
    setContainedBinding(this.appbarLayout);
    this.offlineLayout = offlineLayout;
    setContainedBinding(this.offlineLayout);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCategoryRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because DataBindingUtil picks the binding class from the
    // activity_category_recipe layout id.
    return (ActivityCategoryRecipeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_category_recipe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCategoryRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller must place the returned root view itself.
    return (ActivityCategoryRecipeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_category_recipe, null, false, bindingComponent);
  }

  public static ActivityCategoryRecipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCategoryRecipeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_category_recipe layout.
    return (ActivityCategoryRecipeBinding)bind(bindingComponent, view, R.layout.activity_category_recipe);
  }
}
