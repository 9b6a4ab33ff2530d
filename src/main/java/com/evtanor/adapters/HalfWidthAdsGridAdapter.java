/*
 * Shows home-screen items in a half-width grid, loading each thumbnail as an ad or a recipe image
 * depending on the type string given at construction. Each row also shows an optional title and a
 * favourite heart backed by LocalDb that toggles on tap without a rebind. Row taps pass the tapped
 * view and its position to ItemClickListener, not the item, so the caller maps the position back
 * to its own list. updateData swaps in a copy of a new list.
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
import com.evtanor.models.HomeDataModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HalfWidthAdsGridAdapter extends RecyclerView.Adapter {
    private List<HomeDataModel.Items> searchList;

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;
    /**
     * Compared with "ads" and "recipe" in onBindViewHolder; any other value gives every row the
     * placeholder image.
     */
    String view_type;


    /**
     * Copies userList into a new list; the adapter is not notified here.
     */
    public void updateData(List<HomeDataModel.Items> userList) {
        searchList = new ArrayList<>();
        searchList.addAll(userList);
    }


    public HalfWidthAdsGridAdapter(Context context, String type, List<HomeDataModel.Items> sList, ItemClickListener clickListener) {
        // The caller's list object is kept as is until updateData replaces it.
        this.searchList = sList;
        this.context = context;
        view_type=type;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = clickListener;
    }



    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.home_half_width_grid_layout_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            final ListViewHolder listViewHolder = ((ListViewHolder) holder);

            final HomeDataModel.Items currentItem = searchList.get(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        // Reports the position captured when this row was bound.
                        mClickListener.onItemClick(view, position);
                    }
                }
            });

            String imageUrl = currentItem.getThumb_image();
            // An empty URL falls to the placeholder whatever view_type is; a null thumbnail throws
            // on isEmpty, and the catch leaves the rest of this row unbound.
            if (!imageUrl.isEmpty() && view_type.equals("ads")) {
                MyUtility.setAdsImage(listViewHolder.imageFull, imageUrl);
            } else if (!imageUrl.isEmpty() && view_type.equals("recipe")) {
                MyUtility.setRecipeImage(listViewHolder.imageFull, imageUrl);
            } else {
                MyUtility.setRecipeImagePlaceHolder(listViewHolder.imageFull);
            }

            // A null title counts as empty, which hides the title view instead of showing a blank
            // line.
            String title = "";
            if (currentItem.getTitle()!=null) {
                title = currentItem.getTitle();
            }
            if (title.isEmpty()) {
                listViewHolder.titleTv.setVisibility(View.GONE);
            } else {
                listViewHolder.titleTv.setVisibility(View.VISIBLE);
                listViewHolder.titleTv.setText(title);
            }

            LocalDb localDb = new LocalDb(context);
            // A result above 0 marks the recipe as already a favourite; the database is opened and
            // closed once per bind.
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

                    // The item is wrapped in a one-element list so it is stored as a JSON array
                    // under its id.
                    List<HomeDataModel.Items> list = new ArrayList<>();
                    list.add(currentItem);

                    LocalDb localDb = new LocalDb(context);
                    int recipeId = currentItem.getId();
                    // The state is checked again at tap time, so a tap removes the favourite when
                    // present and adds it otherwise, changing only this row's icon.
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

    // total number of rows
    @Override
    public int getItemCount() {
        return searchList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ListViewHolder extends RecyclerView.ViewHolder {

        /**
         * imageFull holds the thumbnail or placeholder; favImage is the favourite heart.
         */
        private ImageView imageFull,favImage;
        private TextView titleTv;

        // get the respective textView and Imageview instance

        public ListViewHolder(View itemView) {
            super(itemView);

            imageFull = itemView.findViewById(R.id.imageFull);
            titleTv=itemView.findViewById(R.id.titleTv);
            favImage=itemView.findViewById(R.id.favImage);

        }
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
