/*
 * Typed view holder for the activity_privacy layout. It holds the included toolbar binding, a
 * progress bar and a WebView as final fields. Static inflate and bind factories pass the layout id
 * and a binding component to DataBindingUtil or ViewDataBinding.bind, falling back to the default
 * component when none is given.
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evtanor.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  protected ActivityPrivacyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolbarLayoutBinding appbarLayout, ProgressBar webProgress,
      WebView webView) {
    // The local field count comes from the concrete subclass and sizes the table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    // Registers the toolbar binding as contained, so its rebind requests go through this parent.
    setContainedBinding(this.appbarLayout);
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because the activity_privacy layout id selects this binding type.
    return (ActivityPrivacyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_privacy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller must add the root view to a container.
    return (ActivityPrivacyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_privacy, null, false, bindingComponent);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_privacy layout.
    return (ActivityPrivacyBinding)bind(bindingComponent, view, R.layout.activity_privacy);
  }
}
