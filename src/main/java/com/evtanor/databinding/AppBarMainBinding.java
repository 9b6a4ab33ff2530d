package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Binding for app_bar_main: the main screen's toolbar above the frame that holds its fragment.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected AppBarMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
