/*
 * Backs a scrolling RecyclerView list of home ad items built from the ads scrolling layout;
 * binding attaches only a click listener that reports the view and the bound position to
 * ItemClickListener. This adapter fills in no row content, and updateData swaps in a copy of a new
 * list.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtanor.R;
import com.evtanor.models.HomeDataModel;

import java.util.ArrayList;
import java.util.List;

public class HomeAdsScrollingAdapter extends RecyclerView.Adapter {
    private List<HomeDataModel.Items> searchList;

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    Context context;


    /**
     * Builds a new list from userList without notifying the adapter.
     */
    public void updateData(List<HomeDataModel.Items> userList) {
        searchList = new ArrayList<>();
        searchList.addAll(userList);
    }


    public HomeAdsScrollingAdapter(Context context, List<HomeDataModel.Items> sList, ItemClickListener clickListener) {
        // Keeps the caller's list object until updateData replaces it.
        this.searchList = sList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = clickListener;
    }



    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.home_ads_scrolling_list_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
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


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return searchList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so this constant only puts all rows in one
        // recycling pool.
        return 2;
    }

    // stores and recycles views as they are scrolled off screen
    public class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        /**
         * Keeps only the row view; no child views are looked up.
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
