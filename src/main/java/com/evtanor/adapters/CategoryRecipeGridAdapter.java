/*
 * Shows recipes in a RecyclerView grid with a title, thumbnail, view count and a favourite heart
 * stored through LocalDb, and filters them by title. searchList is the list on screen, while
 * filterList is a copy of the full list that filterData searches to rebuild searchList. Each bind
 * reads the favourite state from LocalDb, and tapping the heart adds or removes the recipe there
 * and swaps the icon in place. Row taps go to the ItemClickListener with the recipe and its
 * position.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.LocalDb;
import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.models.CategoryRecipeModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CategoryRecipeGridAdapter extends RecyclerView.Adapter {
    /**
     * The rows on screen. The constructor keeps the caller's list object itself, so the clear and
     * add calls in filterData change that list too.
     */
    private List<CategoryRecipeModel.Recipes> searchList;

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Full, unfiltered copy that filterData searches; it is replaced only in the constructor and
     * in updateData.
     */
    private List<CategoryRecipeModel.Recipes> filterList;
    Context context;
    MyUtility myUtility;

    /**
     * Replaces both lists with fresh copies of userList, so a later filter works over the new
     * data; no notify call is made here.
     */
    public void updateData(List<CategoryRecipeModel.Recipes> userList) {
        searchList = new ArrayList<>();
        searchList.addAll(userList);
        filterList = new ArrayList<>(searchList);
    }


    public CategoryRecipeGridAdapter(Context context, List<CategoryRecipeModel.Recipes> sList, ItemClickListener clickListener) {
        this.searchList = sList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = clickListener;
        myUtility=new MyUtility(context);
        filterList = new ArrayList<>(searchList);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.category_recipe_grid_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // position is captured at bind time and passed unchanged to the listener.
            final CategoryRecipeModel.Recipes currentItem = searchList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(currentItem, position);
                    }
                }
            });

            final ListViewHolder listViewHolder = ((ListViewHolder) holder);

            String title = myUtility.getNotNullValues(currentItem.getTitle());

            listViewHolder.nameText.setText(title);

            String recipeImage = myUtility.getNotNullValues(currentItem.getThumb_image());

            // An empty thumbnail value from getNotNullValues shows the placeholder instead of
            // loading an image.
            if (!recipeImage.isEmpty()) {
                MyUtility.setRecipeImage(listViewHolder.recipeImage, recipeImage);
            } else {
                MyUtility.setRecipeImagePlaceHolder(listViewHolder.recipeImage);
            }

            int total_views = currentItem.getTotal_views();
            // A count of 0 hides the label; a count of 42, for example, shows "42" followed by the
            // view string.
            if (total_views != 0) {
                listViewHolder.viewsText.setText(total_views + " " + context.getString(R.string.view));
                listViewHolder.viewsText.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.viewsText.setText("");
                listViewHolder.viewsText.setVisibility(View.GONE);
            }


            // A result above 0 from isFavouriteRecipe marks the recipe as a favourite; the
            // database is opened and closed on every bind.
            LocalDb localDb = new LocalDb(context);
            if (localDb.isFavouriteRecipe(currentItem.getId()) > 0) {
                listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
            } else {
                listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
            }
            localDb.close();

            listViewHolder.favImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The recipe is wrapped in a one-element list so it is stored as a JSON array,
                    // passed with its id to insertFavouriteRecipe.
                    List<CategoryRecipeModel.Recipes> list = new ArrayList<>();
                    list.add(currentItem);

                    LocalDb localDb = new LocalDb(context);
                    int recipeId = currentItem.getId();
                    // The state is read again at tap time rather than taken from the bind, so the
                    // toggle follows the database; only this row's icon is changed, without a
                    // notify call.
                    if (localDb.isFavouriteRecipe(recipeId) > 0) {
                        localDb.deleteFavouriteRecipe(String.valueOf(recipeId));
                        listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                        listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
                    } else {
                        localDb.insertFavouriteRecipe(recipeId, new Gson().toJson(list));
                        listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                        listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
                    }
                    localDb.close();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which gives every row the same view type, so one layout serves
        // all rows.
        return super.getItemViewType(position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return searchList.size();
    }

    /**
     * query must not be null, since toLowerCase is called on it first.
     */
    public void filterData(String query) {
        // Case-insensitive substring match on the title. An empty query restores the full list,
        // and filterList's order is kept. A recipe without a title matches no other query.
        query = query.toLowerCase();

        // Clearing and refilling keeps searchList the same object that getItemCount and
        // onBindViewHolder read.
        searchList.clear();

        if (query.length() == 0) {
            searchList.addAll(filterList);
        } else {
            for (CategoryRecipeModel.Recipes recipe : filterList) {
                if (recipe.getTitle() != null && recipe.getTitle().toLowerCase().contains(query)) {
                    searchList.add(recipe);
                }
            }
        }

        // Redraws every row, as the change is not worked out item by item.
        notifyDataSetChanged();
    }

    // stores and recycles views as they are scrolled off screen
    public class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView viewsText;
        private TextView catText;
        private ImageView recipeImage;
        private ImageView favImage;

        public ListViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            recipeImage = itemView.findViewById(R.id.recipeImage);
            favImage = itemView.findViewById(R.id.favImage);
            viewsText = itemView.findViewById(R.id.viewsText);

            catText = itemView.findViewById(R.id.catText);
            // The category label is hidden on every row of this grid.
            catText.setVisibility(View.GONE);

        }
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(CategoryRecipeModel.Recipes sl, int pos);
    }
}
