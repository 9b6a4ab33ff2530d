/*
 * Binds a horizontal strip of recipe cards from a list of Items, each showing a title, a thumbnail
 * or placeholder, a view count and a favourite icon. A tap on a card goes to the ItemClickListener
 * with the card's position, and a tap on the favourite icon toggles that recipe in LocalDb and
 * flips the icon without rebinding the row.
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

public class HomeRecyclerHorizontalAdapter extends RecyclerView.Adapter {

    Context context;
    MyUtility myUtility;
    private List<HomeDataModel.Items> searchList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public HomeRecyclerHorizontalAdapter(Context context, List<HomeDataModel.Items> searchList, ItemClickListener itemClickListener) {
        this.searchList = searchList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = itemClickListener;
        myUtility = new MyUtility(context);
    }

    /**
     * Copies viewModels into a new list and sends no change notification, so rows redraw only once
     * the caller notifies the RecyclerView.
     */
    public void updateData(List<HomeDataModel.Items> viewModels) {
        searchList = new ArrayList<>();
        searchList.addAll(viewModels);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = mInflater.inflate(R.layout.home_scrolling_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            final HomeDataModel.Items currentItem = searchList.get(position);
            // position is captured at bind time, so the listener reports the position the row had
            // when last bound; with a null listener, taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) mClickListener.onItemClick(v, position);
                }
            });

            ListViewHolder listViewHolder = (ListViewHolder) holder;

            String rTitle = myUtility.getNotNullValues(currentItem.getTitle());
            listViewHolder.nameText.setText(rTitle);

            String rImage = myUtility.getNotNullValues(currentItem.getThumb_image());
            // An empty image string shows the placeholder instead of loading an image.
            if (!rImage.isEmpty()) {
                MyUtility.setRecipeImage(listViewHolder.recipeImage, rImage);
            } else {
                MyUtility.setRecipeImagePlaceHolder(listViewHolder.recipeImage);
            }

            // VIEWS
            int total_views = currentItem.getTotal_views();
            // Zero views hides the label; otherwise it reads the count, a space and the
            // R.string.view text, so 120 gives "120 " followed by that text.
            if (total_views != 0) {
                String toView = total_views + " " + context.getString(R.string.view);
                listViewHolder.viewsText.setText(toView);
                listViewHolder.viewsText.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.viewsText.setText("");
                listViewHolder.viewsText.setVisibility(View.GONE);
            }

            // Reads favourite state with a short-lived database handle that is closed before the
            // icon is set; a count above zero means saved.
            LocalDb db_fav = new LocalDb(context);
            int rid = currentItem.getId();
            boolean isFav = db_fav.isFavouriteRecipe(rid) > 0;
            db_fav.close();

            if (isFav) {
                listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
            } else {
                listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
            }

            // Rechecks the database on tap, then deletes the recipe by its id as a string or
            // inserts the item as a one-element Gson JSON array, and sets the icon and background
            // to match.
            listViewHolder.favImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<HomeDataModel.Items> finalViewModel = new ArrayList<>();
                    finalViewModel.add(currentItem);

                    LocalDb db = new LocalDb(context);
                    int rid = currentItem.getId();

                    if (db.isFavouriteRecipe(rid) > 0) {
                        db.deleteFavouriteRecipe(String.valueOf(rid));
                        listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                        listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
                    } else {
                        Gson gson = new Gson();
                        db.insertFavouriteRecipe(rid, gson.toJson(finalViewModel));
                        listViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                        listViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
                    }
                    db.close();
                }
            });
        } catch (Exception e) {
            // Any exception during bind is printed and leaves the row partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, viewsText, catText;
        private ImageView recipeImage, favImage;

        public ListViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
            recipeImage = view.findViewById(R.id.recipeImage);
            viewsText = view.findViewById(R.id.viewsText);
            catText = view.findViewById(R.id.catText);
            favImage = view.findViewById(R.id.favImage);
            // The category label is hidden for every row of this strip.
            catText.setVisibility(View.GONE);
        }
    }
}
