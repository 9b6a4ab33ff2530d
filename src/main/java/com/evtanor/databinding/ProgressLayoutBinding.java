/*
 * Abstract binding for progress_layout, holding the ProgressBar that the implementation passes in
 * from its mapped views.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Binding for progress_layout, the screens' loading spinner.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The bar comes from slot 1 of the mapped views; the implementation keeps the root
   * RelativeLayout itself.
   */
  protected ProgressLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
