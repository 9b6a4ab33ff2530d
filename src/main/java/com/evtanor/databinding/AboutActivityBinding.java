/*
 * Typed view holder for the about_activity layout. It exposes the screen's text views, its email
 * button and the nested toolbar binding as final fields. Static inflate and bind factories pass
 * the layout id and a binding component to DataBindingUtil or ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). This abstract class only stores
 * the views; AboutActivityBindingImpl maps them from the view tree and runs the bindings.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtanor.R;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutDescText;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final TextView contactDescText;

  @NonNull
  public final Button emailLink;

  @NonNull
  public final TextView versionTv;

  protected AboutActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutDescText, ToolbarLayoutBinding appbarLayout,
      TextView contactDescText, Button emailLink, TextView versionTv) {
    // The local field count tells the base class how many observable fields to track; the
    // implementation passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDescText = aboutDescText;
    this.appbarLayout = appbarLayout;
    // Marks this binding as the container of the toolbar binding, so the toolbar's rebind requests
    // go through this parent.
    setContainedBinding(this.appbarLayout);
    this.contactDescText = contactDescText;
    this.emailLink = emailLink;
    this.versionTv = versionTv;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding class from the layout id, so the cast matches as long as
    // the id stays about_activity.
    return (AboutActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.about_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (AboutActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.about_activity, null, false, bindingComponent);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an already inflated about_activity layout for the binding to
    // map its children.
    return (AboutActivityBinding)bind(bindingComponent, view, R.layout.about_activity);
  }
}
