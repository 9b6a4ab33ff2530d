/*
 * Backs a RecyclerView grid of home items whose rows are inflated from the category recipe grid
 * layout but only get a click listener when bound; this adapter fills in no text or images. Taps
 * send the view and the bound position to ItemClickListener, and updateData replaces the list with
 * a copy.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.R;
import com.evtanor.models.HomeDataModel;

import java.util.ArrayList;
import java.util.List;

public class HalfWidthGridAdapter extends RecyclerView.Adapter {
    private List<HomeDataModel.Items> searchList;

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    Context context;


    /**
     * Copies userList into a fresh list; no notify call is made, so the grid redraws only when the
     * caller notifies the adapter.
     */
    public void updateData(List<HomeDataModel.Items> userList) {
        searchList = new ArrayList<>();
        searchList.addAll(userList);
    }


    public HalfWidthGridAdapter(Context context, List<HomeDataModel.Items> sList, ItemClickListener clickListener) {
        // Keeps the caller's list object until updateData replaces it.
        this.searchList = sList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = clickListener;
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
            final HomeDataModel.Items currentItem = searchList.get(position);

            // position is captured at bind time and handed to the listener on tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(view, position);
                    }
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
         * Holds no child view references, as nothing inside the row is bound.
         */
        public ListViewHolder(View itemView) {

            super(itemView);

        }
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
