/*
 * Declares the views of the language screen that ActivityLanguage uses. A subclass supplies them
 * once through the constructor, and the final fields never change afterwards.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Binding for activity_language: the language radios and the Next button.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton engRadio;

  @NonNull
  public final RadioButton hindiRadio;

  @NonNull
  public final RadioGroup langGroup;

  @NonNull
  public final ImageView logoImage;

  /**
   * A TextView that the activity uses as the Next button.
   */
  @NonNull
  public final TextView nextButton;

  /**
   * The local field count is handed to ViewDataBinding, which tracks that many observable fields.
   */
  protected ActivityLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton engRadio, RadioButton hindiRadio, RadioGroup langGroup, ImageView logoImage, TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.engRadio = engRadio;
    this.hindiRadio = hindiRadio;
    this.langGroup = langGroup;
    this.logoImage = logoImage;
    this.nextButton = nextButton;
  }
}
