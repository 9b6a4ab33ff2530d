/*
 * Renders the home screen as a vertical list of sections, each a Data_items whose layout type
 * picks one of four row kinds: an auto-advancing image slider, a horizontal strip of recipes or
 * ads, one full-width recipe card, or a two-column grid. getItemViewType maps each section's
 * layout type to a view type code, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the section and its Items list. Tapping a recipe opens
 * RecipeDetailsActivity with its title and id, while sections whose view type is "ads" open
 * nothing from this adapter. Favourite state is read from and written to LocalDb on each bind and
 * on each favourite-icon tap, and each slider row owns a Timer that the adapter cancels when the
 * row is recycled.
 */
package com.evtanor.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.LocalDb;
import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.activities.RecipeDetailsActivity;
import com.evtanor.activities.SearchAllRecipeActivity;
import com.evtanor.models.HomeDataModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragmentAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; each code pairs with exactly one layout and one holder class.
     */
    public static final int SLIDER = 1;
    public static final int SCROLLING = 2;
    public static final int FULL_WIDTH = 3;
    public static final int HALF_WIDTH = 4;
    boolean flag = false;
    int currentPage = 0;
    /**
     * Shared by every bind: each slider or scrolling bind replaces it with a fresh copy of that
     * section's items, so it only holds the list of whichever such row was bound last and says
     * nothing about any other row.
     */
    List<HomeDataModel.Items> itemHeaderList;
    Context context;
    private List<HomeDataModel.Data_items> searchList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * The inflater is built once from the context and reused for every row this adapter creates.
     */
    public HomeFragmentAdapter(List<HomeDataModel.Data_items> searchList, Context context, ItemClickListener itemClickListener) {
        this.searchList = searchList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mClickListener = itemClickListener;
    }

    /**
     * Copies viewModels into a new list, so later edits to the caller's list do not reach the
     * adapter; it sends no change notification, so rows redraw only once the caller notifies the
     * RecyclerView.
     */
    public void updateData(List<HomeDataModel.Data_items> viewModels) {
        searchList = new ArrayList<>();
        searchList.addAll(viewModels);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view;
            switch (viewType) {
                case SLIDER:
                    view = mInflater.inflate(R.layout.home_layout_slider_view, parent, false);
                    return new SliderViewHolder(view);
                case SCROLLING:
                    view = mInflater.inflate(R.layout.home_layout_scroll_view, parent, false);
                    return new ScrollViewHolder(view);
                case FULL_WIDTH:
                    view = mInflater.inflate(R.layout.home_layout_full_width_view, parent, false);
                    return new FullWidthViewHolder(view);

                case HALF_WIDTH:
                    view = mInflater.inflate(R.layout.home_layout_half_width_view, parent, false);
                    return new HalfWidthViewHolder(view);

                default:
                    return null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every step below shares one try block, so an exception at any point prints its trace and
        // leaves the row with whatever had been bound before it.
        try {
            HomeDataModel.Data_items currentItem = searchList.get(position);
            final int viewType = getItemViewType(position);

            // A null title, search term or view type becomes an empty string, so the checks below
            // can use isEmpty and equalsIgnoreCase without null tests.
            StringBuilder title = new StringBuilder();
            if (currentItem.getTitle() != null) {
                title.append(currentItem.getTitle());
            }

            String search_keyword = "";
            if (currentItem.getSearch_term() != null) {
                search_keyword = currentItem.getSearch_term();
            }

            String view_type = "";
            if (currentItem.getView_type() != null) {
                view_type = currentItem.getView_type();
                // Lowercased once here; the "ads" tests below still compare ignoring case.
                view_type = view_type.toLowerCase();
            }

            switch (viewType) {
                case SLIDER:
                    final SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;

                    // An empty title hides the whole title bar rather than showing a blank header;
                    // the same rule repeats for each row kind.
                    if (title.toString().isEmpty()) {
                        sliderViewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        sliderViewHolder.titleLayout.setVisibility(View.VISIBLE);
                        sliderViewHolder.titleTv.setText(title.toString());
                    }

                    itemHeaderList = new ArrayList<>(currentItem.getItems());

                    // An empty items list hides the slider and starts no new timer for this bind.
                    if (!itemHeaderList.isEmpty()) {
                        sliderViewHolder.sliderLayout.setVisibility(View.VISIBLE);

                        // Each bind builds a new pager adapter from this row's own copy of the
                        // items and its lowercased view type.
                        SliderHeaderAdapter sliderAdapter = new SliderHeaderAdapter(context, view_type, itemHeaderList);
                        sliderViewHolder.viewPager.setAdapter(sliderAdapter);

                        // The true flag makes the tab strip refresh itself whenever the pager's
                        // adapter or its data changes, so the indicator keeps one tab per page.
                        sliderViewHolder.tab_layout.setupWithViewPager(sliderViewHolder.viewPager, true);

                        final Handler handler = new Handler();
                        final Runnable update = new Runnable() {
                            @Override
                            public void run() {
                                // Advances one page and wraps with modulo: with 3 pages, page 2
                                // goes to (2 + 1) % 3 = 0, back to the first; the true flag
                                // animates the move.
                                sliderViewHolder.viewPager.setCurrentItem((sliderViewHolder.viewPager.getCurrentItem() + 1) % Objects.requireNonNull(sliderViewHolder.viewPager.getAdapter()).getCount(), true);
                            }
                        };

                        // The timer fires at once and then every 5000 ms. Its own thread only
                        // posts update to the handler, because views may only be changed on the UI
                        // thread. Each bind of a slider row cancels the row's last Timer and
                        // stores a new one in its holder.
                        if (sliderViewHolder.timer != null) {
                            sliderViewHolder.timer.cancel();
                        }
                        sliderViewHolder.timer = new Timer(); // This will create a new Thread
                        sliderViewHolder.timer.schedule(new TimerTask() { // task to be scheduled
                            @Override
                            public void run() {
                                handler.post(update);
                            }
                        }, 0, 5000);
                    } else {
                        sliderViewHolder.sliderLayout.setVisibility(View.GONE);
                    }

                    break;
                case SCROLLING:
                    ScrollViewHolder viewHolder = (ScrollViewHolder) holder;

                    if (title.toString().isEmpty()) {
                        viewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.titleLayout.setVisibility(View.VISIBLE);
                        viewHolder.titleTv.setText(title.toString());
                    }

                    itemHeaderList = new ArrayList<>(currentItem.getItems());

                    // Ad strips get an adapter whose click listener does nothing; every other view
                    // type gets the recipe strip adapter, whose taps open the recipe.
                    if (view_type.equalsIgnoreCase("ads")) {
                        HomeAdsScrollingAdapter adapter = new HomeAdsScrollingAdapter(context, itemHeaderList, new HomeAdsScrollingAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {

                            }
                        });
                        viewHolder.recyclerHorizontal.setAdapter(adapter);
                    } else {
                        HomeRecyclerHorizontalAdapter adapter = new HomeRecyclerHorizontalAdapter(context, itemHeaderList, new HomeRecyclerHorizontalAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // pos is the tapped position in the inner strip and is looked up
                                // in this section's own Items list rather than the shared
                                // itemHeaderList field, so a later bind of another row does not
                                // change which recipe opens.
                                String searchTitle = currentItem.getItems().get(pos).getTitle();
                                int recipeId = currentItem.getItems().get(pos).getId();
                                context.startActivity(new Intent(context, RecipeDetailsActivity.class).putExtra("title", searchTitle).putExtra("recipe_id", recipeId));
                            }
                        });
                        viewHolder.recyclerHorizontal.setAdapter(adapter);
                    }

                    // A new horizontal LinearLayoutManager is set on every bind, replacing the one
                    // from this holder's previous bind.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    viewHolder.recyclerHorizontal.setLayoutManager(layoutManager);

                    // Copied into effectively final locals so the click listener can capture them;
                    // a null search term sends an empty keyword.
                    String finalTitle = title.toString();
                    String finalFilter_type = search_keyword;

                    viewHolder.viewAllTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, SearchAllRecipeActivity.class)
                                    .putExtra("keyword", finalFilter_type)
                                    .putExtra("title", finalTitle));
                        }
                    });

                    break;
                case FULL_WIDTH:
                    final FullWidthViewHolder fullWidthViewHolder = (FullWidthViewHolder) holder;

                    if (title.toString().isEmpty()) {
                        fullWidthViewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        fullWidthViewHolder.titleLayout.setVisibility(View.VISIBLE);
                        fullWidthViewHolder.titleTv.setText(title.toString());
                    }

                    // The card shows only the section's first item, both for its title here and
                    // for the tap, image and favourite state below.
                    StringBuilder modelTitle = new StringBuilder();
                    if (currentItem.getItems().get(0).getTitle() != null) {
                        modelTitle.append(currentItem.getItems().get(0).getTitle());
                    }

                    String finalView_type = view_type;
                    // Tapping anywhere on the card opens the first item's recipe; ad cards ignore
                    // the tap.
                    fullWidthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!finalView_type.equalsIgnoreCase("ads")) {
                                int recipeId = currentItem.getItems().get(0).getId();
                                String searchTitle = currentItem.getItems().get(0).getTitle();
                                context.startActivity(new Intent(context, RecipeDetailsActivity.class).putExtra("title", searchTitle).putExtra("recipe_id", recipeId));
                            }
                        }
                    });

                    if (modelTitle.toString().isEmpty()) {
                        fullWidthViewHolder.recipeTitle.setVisibility(View.GONE);
                    } else {
                        fullWidthViewHolder.recipeTitle.setVisibility(View.VISIBLE);
                        fullWidthViewHolder.recipeTitle.setText(modelTitle.toString());
                    }

                    // Ad sections load the image through setAdsImage and all others through
                    // setRecipeImage; the image view is hidden when there are no items.
                    if (currentItem.getItems() != null && currentItem.getItems().size() > 0) {
                        String modelImage = currentItem.getItems().get(0).getThumb_image();
                        if (currentItem.getView_type().equalsIgnoreCase("ads")) {
                            MyUtility.setAdsImage(fullWidthViewHolder.imageFull, modelImage);
                        } else {
                            MyUtility.setRecipeImage(fullWidthViewHolder.imageFull, modelImage);
                        }
                        fullWidthViewHolder.imageFull.setVisibility(View.VISIBLE);
                    } else {
                        fullWidthViewHolder.imageFull.setVisibility(View.GONE);
                    }


                    // Favourite state is read once per bind through a short-lived LocalDb that is
                    // closed at once; a count above zero means the recipe is saved.
                    LocalDb db_fav = new LocalDb(context);
                    int rid = currentItem.getItems().get(0).getId();
                    boolean isFav = db_fav.isFavouriteRecipe(rid) > 0;
                    db_fav.close();

                    if (isFav) {
                        fullWidthViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                        fullWidthViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
                    } else {
                        fullWidthViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                        fullWidthViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
                    }

                    // Rechecks the database on tap rather than trusting the icon, then toggles: a
                    // saved recipe is deleted by its id as a string, an unsaved one is inserted
                    // with its item serialized by Gson as a one-element JSON array, and the icon
                    // and background flip to match.
                    fullWidthViewHolder.favImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<HomeDataModel.Items> finalViewModel = new ArrayList<>();
                            finalViewModel.add(currentItem.getItems().get(0));

                            LocalDb db = new LocalDb(context);
                            int rid = currentItem.getItems().get(0).getId();

                            if (db.isFavouriteRecipe(rid) > 0) {
                                db.deleteFavouriteRecipe(String.valueOf(rid));
                                fullWidthViewHolder.favImage.setImageResource(R.drawable.ic_favorite_white_home);
                                fullWidthViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round);
                            } else {
                                Gson gson = new Gson();
                                db.insertFavouriteRecipe(rid, gson.toJson(finalViewModel));
                                fullWidthViewHolder.favImage.setImageResource(R.drawable.ic_favorite_color_home);
                                fullWidthViewHolder.favImage.setBackgroundResource(R.drawable.back_overlay_round_white);
                            }
                            db.close();
                        }
                    });

                    break;
                case HALF_WIDTH:
                    final HalfWidthViewHolder gridViewHolder = (HalfWidthViewHolder) holder;

                    if (title.toString().isEmpty()) {
                        gridViewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        gridViewHolder.titleLayout.setVisibility(View.VISIBLE);
                        gridViewHolder.titleTv.setText(title.toString());
                    }

                    // The grid adapter and its click listener share this one copy, so pos always
                    // indexes the same list the grid shows.
                    final List<HomeDataModel.Items> itemGridList = new ArrayList<>(currentItem.getItems());

                    String finalView_type1 = view_type;
                    HalfWidthAdsGridAdapter gridAdapter = new HalfWidthAdsGridAdapter(context, view_type, itemGridList, new HalfWidthAdsGridAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (!finalView_type1.equalsIgnoreCase("ads")) {
                                int recipeId = itemGridList.get(pos).getId();
                                String searchTitle = itemGridList.get(pos).getTitle();
                                context.startActivity(new Intent(context, RecipeDetailsActivity.class).putExtra("title", searchTitle).putExtra("recipe_id", recipeId));
                            }
                        }
                    });
                    // The adapter is attached only when the section has at least one item.
                    if (currentItem.getItems() != null && currentItem.getItems().size() > 0) {
                        gridViewHolder.recyclerGrid.setAdapter(gridAdapter);
                    }

                    // Two columns, so half-width items lay out two per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    gridViewHolder.recyclerGrid.setLayoutManager(gridLayoutManager);

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows value in textView, with an empty string clearing it; value must not be null because
     * isEmpty is called on it.
     */
    public void setTextValue(String value, TextView textView) {
        if (!value.isEmpty()) {
            textView.setText(value);
        } else {
            textView.setText("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this for each position before creating and binding, so the section's
        // layout type decides both which holder is made and which branch of onBindViewHolder runs.
        HomeDataModel.Data_items viewModel = searchList.get(position);
        String type = viewModel.getLayout_type().toLowerCase();

        switch (type) {
            case "slider":
                return SLIDER;
            case "scrolling":
                return SCROLLING;
            case "full_width":
                return FULL_WIDTH;
            case "half_width":
                return HALF_WIDTH;
        }
        // Any layout type other than the four names falls back to FULL_WIDTH. Lowercasing
        // first makes matching case-insensitive, so "Slider" maps to SLIDER. A null layout type
        // throws here, and nothing in this method catches it.
        return FULL_WIDTH;
    }

    @Override
    public int getItemCount() {
        // Counts sections, not the items inside them.
        return searchList.size();
    }

    /** A slider row that leaves the list, or whose list is replaced or released, stops turning. */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SliderViewHolder && ((SliderViewHolder) holder).timer != null) {
            ((SliderViewHolder) holder).timer.cancel();
        }
    }

    /**
     * Callback type taken by the constructor; taps on rows are handled inside onBindViewHolder.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holder for a titled pager with its tab indicator and the timer that turns it.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        TabLayout tab_layout;
        LinearLayout titleLayout;
        TextView titleTv;
        RelativeLayout sliderLayout;
        /**
         * Null until a bind with items; onBindViewHolder cancels and replaces it on each such
         * bind, and onViewRecycled cancels it.
         */
        Timer timer;

        public SliderViewHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.viewPager);
            tab_layout = view.findViewById(R.id.tab_layout);
            titleLayout = view.findViewById(R.id.titleLayout);
            titleTv = view.findViewById(R.id.titleTv);
            sliderLayout = view.findViewById(R.id.sliderLayout);
        }
    }

    /**
     * Holder for a titled horizontal strip with a "view all" link.
     */
    public class ScrollViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv, viewAllTv;
        private RecyclerView recyclerHorizontal;
        LinearLayout titleLayout;

        public ScrollViewHolder(View view) {
            super(view);
            recyclerHorizontal = view.findViewById(R.id.recyclerHorizontal);
            titleTv = view.findViewById(R.id.titleTv);
            viewAllTv = view.findViewById(R.id.viewAllTv);
            titleLayout = view.findViewById(R.id.titleLayout);
        }
    }

    /**
     * Holder for a single card with its image, recipe title, favourite icon and section title.
     */
    public class FullWidthViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageFull, favImage;
        private TextView titleTv, recipeTitle;
        LinearLayout titleLayout;

        public FullWidthViewHolder(View view) {
            super(view);
            favImage = view.findViewById(R.id.favImage);
            imageFull = view.findViewById(R.id.imageFull);
            titleTv = view.findViewById(R.id.titleTv);
            recipeTitle = view.findViewById(R.id.recipeTitle);
            titleLayout = view.findViewById(R.id.titleLayout);
        }
    }

    /**
     * Holder for a titled two-column grid of items.
     */
    public class HalfWidthViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private RecyclerView recyclerGrid;
        LinearLayout titleLayout;

        public HalfWidthViewHolder(View view) {
            super(view);
            recyclerGrid = view.findViewById(R.id.recyclerGrid);
            titleTv = view.findViewById(R.id.titleTv);
            titleLayout = view.findViewById(R.id.titleLayout);
        }
    }

}
