/*
 * Abstract binding for recipe_overview_fragment, holding two ImageViews and five TextViews that
 * the implementation passes in from its mapped slots.
 */
package com.evtanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for recipe_overview_fragment, one tab of the recipe details.
 */
public abstract class RecipeOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView favLayout;

  @NonNull
  public final ImageView recipeBlurImage;

  @NonNull
  public final TextView recipeDesc;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final TextView shareLayout;

  @NonNull
  public final TextView viewsRecipe;

  /**
   * The parameters come in alphabetical order of the view ids, not in layout order, so the
   * implementation must pick each one from the right slot; swapping two TextViews would still
   * compile but bind the wrong view.
   */
  protected RecipeOverviewFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView favLayout, ImageView recipeBlurImage, TextView recipeDesc, ImageView recipeImage, TextView recipeTitle, TextView shareLayout, TextView viewsRecipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favLayout = favLayout;
    this.recipeBlurImage = recipeBlurImage;
    this.recipeDesc = recipeDesc;
    this.recipeImage = recipeImage;
    this.recipeTitle = recipeTitle;
    this.shareLayout = shareLayout;
    this.viewsRecipe = viewsRecipe;
  }
}
