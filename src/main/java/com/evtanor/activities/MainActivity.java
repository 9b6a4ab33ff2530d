/*
 * Builds the main screen in two stages. HomeFragment is shown at once, and the drawer is filled
 * when the category answer arrives. If the device is online, the answer comes from the server; it
 * is parsed into CategoryMenu, stored in LocalDb and stored through MyUtility. When the device is
 * offline, or the request fails in transport, the last cached answer is read instead. Both paths
 * end in setMenu, which rebuilds headerList and childList from scratch and wraps them in a new
 * adapter. The click listeners read those two collections when the click happens, so they always
 * see the current menu.
 */
package com.evtanor.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.evtanor.LocalDb;
import com.evtanor.MyUtility;
import com.evtanor.NetworkConnection;
import com.evtanor.R;
import com.evtanor.adapters.CatgoryExpandableListAdapter;
import com.evtanor.databinding.ActivityMainBinding;
import com.evtanor.fragments.HomeFragment;
import com.evtanor.models.CategoryMenu;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts HomeFragment under a toolbar, with a drawer that lists Home, the server's categories and
 * the app's own entries. The category answer is cached in LocalDb for offline use, and its about
 * texts are stored through MyUtility.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    MyUtility myUtility;
    Context mContext = this;
    /**
     * Every drawer group in display order: Home, then the server categories, then the fixed app
     * entries.
     */
    List<CategoryMenu.Categories> headerList = new ArrayList<>();
    /**
     * Keyed by the same Categories objects that are in headerList, and holds only server
     * categories with their children.
     */
    HashMap<CategoryMenu.Categories, List<CategoryMenu.Children>> childList = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUtility = new MyUtility(MainActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.appbarLayout.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appbarLayout.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group positions index headerList directly, because the adapter is built from
                // this same list.
                CategoryMenu.Categories group = headerList.get(groupPosition);
                // A category with children only expands or collapses.
                if (group.getChildren().size() > 0) {
                    return false;
                }
                // Returning true stops the list from trying to expand a group that has no
                // children.
                onMenuSelected(group);
                return true;
            }
        });
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The lookup uses the group object as the map key, so it works only because
                // setMenu puts the same instance in both collections.
                CategoryMenu.Children child = childList.get(headerList.get(groupPosition)).get(childPosition);
                openCategory(child.getId(), child.getCategory_name());
                return true;
            }
        });

        // Home is visible right away, while the drawer is filled later by a network callback or
        // from the cache.
        showHome();
        if (new NetworkConnection(mContext).isConnected()) {
            fetchCategories();
        } else {
            offlineCategories();
        }
    }

    private void showHome() {
        // Each call replaces whatever frame_container holds with HomeFragment.getInstance().
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, HomeFragment.getInstance())
                .commit();
    }

    private void fetchCategories() {
        try {
            // The stored language code goes with the request, so category names come back in that
            // language.
            int language_selected = myUtility.getKeyLanguage();
            Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).getAllCategory(language_selected);

            myUtility.displayURL(call);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        Log.e("message", response.raw().toString());
                        // Only an HTTP 200 answer is parsed. Any other code just shows a toast and
                        // leaves the drawer as it is. Only a transport failure falls back to the
                        // cache, in onFailure.
                        if (response.isSuccessful() && response.code() == 200) {
                            CategoryMenu menu = new Gson().fromJson(response.body(), CategoryMenu.class);
                            // If the status flag is false, nothing is stored and the drawer is not
                            // rebuilt.
                            if (menu.getStatus()) {
                                CategoryMenu.Data data = menu.getData();
                                setMenu(data.getCategories());
                                myUtility.putAboutAppInfo(data.getAbout_app(), data.getContact_info(), data.getSupport_email(),
                                        data.getPrivacy_policy(), data.getTerms_and_condition());
                                // One cached answer is kept, as for the home data.
                                LocalDb localDb = new LocalDb(mContext);
                                localDb.clearCategoryData();
                                // The raw JSON is stored together with the current Date's toString
                                // as its timestamp.
                                localDb.insertCategoryData(new Gson().toJson(response.body()), String.valueOf(new Date()));
                                localDb.close();
                            }
                        } else {
                            Toast.makeText(mContext, "Response Failed!, try again", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // A parse or storage error, such as a missing body, is only printed, and
                        // the drawer keeps its previous state.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("FailureResponse", t.toString() + " ");
                    offlineCategories();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The drawer from the cached category answer, or without categories when none is cached.
     */
    private void offlineCategories() {
        // Stays null when nothing is cached, and setMenu then builds only Home and the fixed
        // entries.
        List<CategoryMenu.Categories> categories = null;
        LocalDb localDb = new LocalDb(mContext);
        Cursor res = localDb.getCategoryData();
        if (res.getCount() != 0) {
            String category_data = res.getString(res.getColumnIndex(LocalDb.CATEGORY_DATA));
            // The cached text is the full server answer, so it parses with the same CategoryMenu
            // shape as the online path.
            categories = new Gson().fromJson(category_data, CategoryMenu.class).getData().getCategories();
        }
        res.close();
        localDb.close();
        setMenu(categories);
    }

    /**
     * The adapter picks the icons of Home, Share, Rate App and About App by these exact names.
     */
    private void setMenu(@Nullable List<CategoryMenu.Categories> categories) {
        // Fresh collections on each call keep a second call from adding every entry twice.
        headerList = new ArrayList<>();
        childList = new HashMap<>();
        addMenu("Home");
        if (categories != null) {
            for (CategoryMenu.Categories category : categories) {
                headerList.add(category);
                childList.put(category, category.getChildren());
            }
        }
        // Fixed entries follow the categories, so their positions shift with the number of server
        // categories.
        addMenu("Share");
        addMenu("Rate App");
        addMenu("About App");
        addMenu("Privacy Policy");
        addMenu("Terms & Conditions");
        // A new adapter is built over the new collections on every rebuild.
        binding.expandableListView.setAdapter(new CatgoryExpandableListAdapter(mContext, headerList, childList));
    }

    /**
     * The entry carries only a name, and onMenuSelected later identifies it by that name.
     */
    private void addMenu(String name) {
        CategoryMenu.Categories menu = new CategoryMenu.Categories();
        menu.setCategory_name(name);
        headerList.add(menu);
    }

    private void onMenuSelected(CategoryMenu.Categories group) {
        // Matching goes by name, so a server category named exactly like a fixed entry, such as
        // "Share", runs that fixed action.
        switch (group.getCategory_name()) {
            case "Home":
                showHome();
                break;
            case "Share":
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // Shares the store web page for this package name as plain text.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share with"));
                break;
            case "Rate App":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case "About App":
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case "Privacy Policy":
                // The boolean extra picks the privacy policy here and the terms and conditions in
                // the next case.
                startActivity(new Intent(mContext, PrivacyActivity.class).putExtra(PrivacyActivity.PRIVACY, true));
                break;
            case "Terms & Conditions":
                startActivity(new Intent(mContext, PrivacyActivity.class).putExtra(PrivacyActivity.PRIVACY, false));
                break;
            default:
                openCategory(group.getId(), group.getCategory_name());
                // Returns instead of breaking because openCategory already closes the drawer.
                return;
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void openCategory(int categoryId, String name) {
        // CategoryRecipeActivity reads the id under CATEGORY_ID and the drawer name under "title".
        startActivity(new Intent(mContext, CategoryRecipeActivity.class)
                .putExtra(CategoryRecipeActivity.CATEGORY_ID, categoryId)
                .putExtra("title", name));
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // shut.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
