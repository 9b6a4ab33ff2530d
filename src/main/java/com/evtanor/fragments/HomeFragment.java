/*
 * Shows the home screen's item list in a RecyclerView, loaded from the web API when the device is
 * connected and otherwise from JSON cached in LocalDb. onCreateView inflates the binding, sets
 * myUtility and mContext, and then picks one of the two sources once per view creation. On a
 * successful response whose status is true, fetchHomeData renders the items and replaces the cache
 * with the response body, which is the same JSON shape offlineHomeData later parses back. Both
 * paths end in setContentItem, which builds a new adapter on every call.
 */
package com.evtanor.fragments;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evtanor.LocalDb;
import com.evtanor.MyUtility;
import com.evtanor.NetworkConnection;
import com.evtanor.R;
import com.evtanor.adapters.HomeFragmentAdapter;
import com.evtanor.databinding.HomeFragmentBinding;
import com.evtanor.models.HomeDataModel;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements HomeFragmentAdapter.ItemClickListener {

    HomeFragmentBinding binding;
    /**
     * Rebuilt on every setContentItem call as a copy of the model's item list, and handed to the
     * adapter.
     */
    List<HomeDataModel.Data_items> homeFragmentModelList;

    MyUtility myUtility;
    Context mContext;

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }


    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        View view = binding.getRoot();

        // Both fields must be set before either data path runs, since those paths use mContext and
        // myUtility.
        myUtility = new MyUtility(getActivity());
        mContext = getActivity();

        /**Init Progress bar*/
        myUtility.showProgress(false, binding.activityProgress.progressBar);


        // The offline path never tries the network; a lost connection after this check is reported
        // through onFailure instead.
        if (new NetworkConnection(mContext).isConnected()) {
            fetchHomeData();
        } else {
            offlineHomeData();
        }


        return view;
    }

    /** Releasing the adapter recycles its rows, which stops the slider timers. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Show Snackbar
     **/
    public void showMessage(String text) {
        // The activity's decor view is the anchor, so the fragment must still be attached when
        // this runs.
        Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView(), text, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_snackbar));
        snackbar.show();
    }

    /**
     * load offline data
     **/
    private void offlineHomeData() {
        // The first offline message is shown even when cached data exists; the second one is added
        // only when the cache is empty.
        showMessage(getString(R.string.offline_message1));
        LocalDb localDb = new LocalDb(mContext);
        Cursor res = localDb.getHomeData();
        if (res.getCount() != 0) {
            res.moveToFirst();

            // Each row replaces the adapter set by the previous row, so the items of the last row
            // are the ones left on screen.
            for (int i = 0; i < res.getCount(); i++) {
                String key_data = res.getString(res.getColumnIndex(LocalDb.HOME_DATA));
                Gson gson = new Gson();
                HomeDataModel homeDataModel = gson.fromJson(key_data, HomeDataModel.class);
                setContentItem(homeDataModel);
                res.moveToNext();
            }
        } else {
            showMessage(getString(R.string.offline_message2));

        }
        // The cursor and database are closed in both branches once reading is done.
        res.close();
        localDb.close();
    }


    private void fetchHomeData() {
        try {
            // The progress bar shown here is hidden again in both onResponse and onFailure.
            myUtility.showProgress(true, binding.activityProgress.progressBar);

            // The language key is passed to getHomeData, so the returned items follow the selected
            // language.
            int keyLanguage = myUtility.getKeyLanguage();
            Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).getHomeData(keyLanguage);

            myUtility.displayURL(call);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    try {
                        Log.e("message", response.raw().toString());
                        // Hiding the progress bar first means it clears even if parsing below
                        // throws.
                        myUtility.showProgress(false, binding.activityProgress.progressBar);
                        // isSuccessful accepts any 2xx code, but the extra check narrows it to
                        // exactly 200, so a 204 ends in the failure toast.
                        if (response.isSuccessful() && response.code() == 200) {
                            Log.e("response", response.body().toString() + " ");
                            Gson gson = new Gson();
                            // Gson maps the parsed JsonObject tree straight into the model without
                            // turning it back into a string.
                            HomeDataModel homeDataModel = gson.fromJson(response.body(), HomeDataModel.class);

                            // When status is false, nothing is rendered or cached and no message
                            // is shown.
                            if (homeDataModel.getStatus()) {

                                setContentItem(homeDataModel);
                                /**Adding data to db*/
                                String homeJson = new Gson().toJson(response.body());
                                // The table is cleared before the insert so that one fresh copy is
                                // cached, stored with the current time as Date.toString text.
                                LocalDb localDb = new LocalDb(mContext);
                                localDb.clearHomeData();
                                localDb.insertHomeData(homeJson, String.valueOf(new Date()));
                                localDb.close();
                            }

                        } else {
                            Toast.makeText(getActivity(), "Response Failed!, try again", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as a null body or
                        // missing data, is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // onFailure covers transport errors and exceptions, and the throwable's text
                    // is shown to the user.
                    Log.e("FailureResponse", t + " ");
                    Toast.makeText(mContext, t + "", Toast.LENGTH_LONG).show();
                    myUtility.showProgress(false, binding.activityProgress.progressBar);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setContentItem(HomeDataModel homeDataModel) {

        // Copying into a new ArrayList keeps the adapter's list separate from the model's own
        // list.
        homeFragmentModelList = new ArrayList<>(homeDataModel.getData().getData_items());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(homeFragmentModelList, getActivity(), HomeFragment.this);
        binding.recyclerView.setAdapter(adapter);
        // Vertical and not reversed; the layout manager is replaced on every call along with the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }
}
