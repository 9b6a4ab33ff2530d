/*
 * Abstract binding for offline_layout, holding its root LinearLayout and the try-again button.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Binding for offline_layout. Its root is offlineDetail, which the screens show when offline.
 */
public abstract class OfflineLayoutBinding extends ViewDataBinding {
  /**
   * This is also the layout's root view, so OfflineLayoutBindingImpl keeps no separate root field.
   */
  @NonNull
  public final LinearLayout offlineDetail;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Stores both views as given; the implementation passes them from its mapped slots 0 and 1.
   */
  protected OfflineLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout offlineDetail, Button tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineDetail = offlineDetail;
    this.tryAgainButton = tryAgainButton;
  }
}
