/*
 * Supplies the three tabs of a recipe's detail screen, about, ingredients and method, each as a
 * new RecipeDetailsFragment. Its arguments carry the tab index under TAB_POS and the whole recipe
 * list under RECIPE_LIST. The tab count comes from the caller, and any position outside 0 to 2
 * returns null.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evtanor.fragments.RecipeDetailsFragment;
import com.evtanor.models.RecipeDetailModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeDetailTabAdapter extends FragmentPagerAdapter {

    /**
     * Tab positions, also sent to each fragment as its TAB_POS argument so one fragment class can
     * show any of the three tabs.
     */
    public static final int ABOUT_RECIPE = 0;
    public static final int INGREDIENTS = 1;
    public static final int METHOD = 2;
    public static final String RECIPE_LIST = "recipesList";
    public static final String TAB_POS = "tab";

    List<RecipeDetailModel.Recipes> recipesList;
    Context context;
    private int numOfTabs;

    public RecipeDetailTabAdapter(FragmentManager fm, int numOfTabs, List<RecipeDetailModel.Recipes> recipesList, Context mContext) {
        super(fm);
        this.numOfTabs = numOfTabs;
        this.context = mContext;
        this.recipesList = recipesList;
    }

    /**
     * Replaces the list with an ArrayList copy; fragments the pager has already created keep the
     * list from their own arguments.
     */
    public void updateData(List<RecipeDetailModel.Recipes> viewModels) {
        recipesList = new ArrayList<>();
        recipesList.addAll(viewModels);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ABOUT_RECIPE:
                Fragment tab1 = RecipeDetailsFragment.getInstance();
                Bundle params1 = new Bundle();
                params1.putInt(TAB_POS, ABOUT_RECIPE);
                // The cast needs a Serializable list; lists stored by updateData are ArrayLists,
                // which are.
                params1.putSerializable(RECIPE_LIST, (Serializable) recipesList);
                tab1.setArguments(params1);
                return tab1;

            case INGREDIENTS:
                Fragment tab2 = RecipeDetailsFragment.getInstance();
                Bundle params2 = new Bundle();
                params2.putInt(TAB_POS, INGREDIENTS);
                params2.putSerializable(RECIPE_LIST, (Serializable) recipesList);
                tab2.setArguments(params2);
                return tab2;

            case METHOD:
                Fragment tab3 = RecipeDetailsFragment.getInstance();
                Bundle params3 = new Bundle();
                params3.putInt(TAB_POS, METHOD);
                params3.putSerializable(RECIPE_LIST, (Serializable) recipesList);
                tab3.setArguments(params3);
                return tab3;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Comes from the constructor argument, not from the recipe list.
        return numOfTabs;
    }
}
