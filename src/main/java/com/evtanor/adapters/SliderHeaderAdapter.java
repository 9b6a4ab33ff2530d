/*
 * Supplies a pager with one image slide per item, where the pages are views the adapter builds
 * itself. instantiateItem inflates a slide, adds it to the container, loads the item's thumbnail
 * through MyUtility and attaches a click handler; it returns the view itself as the page key.
 * destroyItem removes that same view, and isViewFromObject matches pages by identity. The
 * view_type given at construction picks the image loader and decides whether a click opens the
 * recipe details screen.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.activities.RecipeDetailsActivity;
import com.evtanor.models.HomeDataModel;

import java.util.ArrayList;
import java.util.List;

public class SliderHeaderAdapter extends PagerAdapter {
    /**
     * The constructor replaces this with the caller's list reference, so later changes the caller
     * makes to that list show here; updateData instead copies into a fresh list.
     */
    private List<HomeDataModel.Items> items = new ArrayList<>();
    private Context mContext;
    /**
     * Compared against "ads" and "recipe": case-sensitively when choosing the image loader, and
     * ignoring case when handling clicks.
     */
    String view_type;


    public SliderHeaderAdapter(Context context, String view_Type, List<HomeDataModel.Items> objects) {
        this.mContext = context;
        this.items = objects;
        this.view_type = view_Type;
    }

    /**
     * Copies the given items, so the caller can go on changing its own list without affecting the
     * pages.
     */
    public void updateData(List<HomeDataModel.Items> updatedItems) {
        items = new ArrayList<>();
        items.addAll(updatedItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so the cast holds and the right
        // page leaves the container.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and then added explicitly, so this same layout can be returned as
        // the page key.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.home_slider_layout_item, container, false);
        container.addView(layout);
        ImageView imageView = layout.findViewById(R.id.sliderImage);

        final HomeDataModel.Items model = items.get(position);

        String imageUrl = model.getThumb_image();
        // With view_type "ads" and a non-empty URL, setAdsImage runs; with "recipe", any other
        // type, or an empty URL, setSliderRecipeImage runs.
        if (!imageUrl.isEmpty() && view_type.equals("ads")) {
            MyUtility.setAdsImage(imageView, imageUrl);
        } else if (!imageUrl.isEmpty() && view_type.equals("recipe")) {
            MyUtility.setSliderRecipeImage(imageView, imageUrl);
        } else {
            MyUtility.setSliderRecipeImage(imageView, imageUrl);
        }

        // Gives each slide a lookup tag built from its position, for example "view2" for position
        // 2.
        layout.setTag("view" + position);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Ads slides are not clickable; recipe slides open the recipe details
                if (!view_type.equalsIgnoreCase("ads")) {

                    // The id and title are read from the item captured for this position and sent
                    // under the extras "recipe_id" and "title".
                    int recipeId = model.getId();
                    String title = model.getTitle();
                    mContext.startActivity(new Intent(mContext, RecipeDetailsActivity.class).putExtra("title", title).
                            putExtra("recipe_id", recipeId));

                }
            }
        });

        return layout;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone whenever it rechecks
        // positions, so all pages are rebuilt from the current items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem uses the slide view itself as the key.
        return view == object;
    }

}
