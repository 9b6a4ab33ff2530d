/*
 * Shows one tab of a recipe's details (about, ingredients or method) for the first recipe in the
 * list passed through the fragment arguments, with a favourite toggle and a share action.
 * onCreateView registers the two click handlers and then calls setRecipeData, which reads
 * tab_index and recipesList from the arguments; every other method reads those fields. The
 * favourite state lives in LocalDb, keyed by recipe id. Sharing needs both storage permissions:
 * when they are missing the fragment requests them, and onRequestPermissionsResult calls
 * shareRecipe once both are granted.
 */
package com.evtanor.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evtanor.LocalDb;
import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.activities.ScreenshotUtils;
import com.evtanor.adapters.RecipeDetailTabAdapter;
import com.evtanor.databinding.RecipeOverviewFragmentBinding;
import com.evtanor.models.RecipeDetailModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class RecipeDetailsFragment extends Fragment {


    private RecipeOverviewFragmentBinding binding;
    /**
     * Filled by setRecipeData from the arguments; only element 0 is ever read.
     */
    List<RecipeDetailModel.Recipes> recipesList;

    /**
     * The order matters, because onRequestPermissionsResult reads result 0 as read and result 1 as
     * write.
     */
    String[] PERMISSIONS =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    /**
     * Request code that onRequestPermissionsResult matches so it can ignore unrelated results.
     */
    final int PERMISSION_ALL = 99;
    /**
     * One of RecipeDetailTabAdapter's tab constants, and 0 when the fragment has no arguments.
     */
    int tab_index;


    public static RecipeDetailsFragment getInstance() {
        return new RecipeDetailsFragment();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_overview_fragment, container, false);
        View view = binding.getRoot();

        // The listener reads recipesList at click time, so it relies on setRecipeData having
        // filled the list first.
        binding.favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDb localDb = new LocalDb(getActivity());
                int recipeID = recipesList.get(0).getId();
                // A positive count means the recipe is stored: it is removed and the icon switches
                // to the border drawable, otherwise it is added with the filled icon. This matches
                // the icon setRecipeData picks at startup.
                if (localDb.isFavouriteRecipe(recipeID) > 0) {
                    localDb.deleteFavouriteRecipe(String.valueOf(recipeID));
                    binding.favLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_favorite_recipe_detail_border, 0, 0);
                } else {
                    // The whole list is stored as JSON next to the id of its first recipe.
                    localDb.insertFavouriteRecipe(recipeID, new Gson().toJson(recipesList));
                    binding.favLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_favorite_recipe_detail_color, 0, 0);
                }
                localDb.close();

            }
        });


        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, and in that case the click
                // does nothing.
                if (getActivity() != null) {
                    if (!hasPermissions(PERMISSIONS)) {
                        // The fragment asks itself, so the grant result comes back through its
                        // onRequestPermissionsResult, which calls shareRecipe when both are granted.
                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    } else {
                        shareRecipe();
                    }
                }
            }
        });

        setRecipeData();
        return view;
    }

    /**
     * Shares the recipe image as a screenshot with text when possible, falling back to text only;
     * the title stays empty when the list is empty.
     */
    private void shareRecipe() {
        try {
            String title = "";
            if (recipesList != null && recipesList.size() > 0) {
                title = recipesList.get(0).getTitle();
            }


            // A null bitmap sends control to the text-only branch below.
            Bitmap bitmap = ScreenshotUtils.getScreenShot(binding.recipeImage);
            if (getActivity() != null) {
                if (bitmap != null) {
                    // The file always uses one fixed name inside the directory that
                    // ScreenshotUtils picks for the activity.
                    File saveFile = ScreenshotUtils.store(bitmap, "snaps_evtanor.jpeg", ScreenshotUtils.getMainDirectoryName(getActivity()));

                    final String appPackageName = getActivity().getPackageName();
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // The wildcard type is used because the intent carries both an image stream
                    // and text.
                    share.setType("*/*");
                    String s = title + "\n" + "Checkout this recipe app and make delicious food quick and easy.\n";
                    s += "https://play.google.com/store/apps/details?id=" + appPackageName;
                    Uri screenshotUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        screenshotUri = FileProvider.getUriForFile(
                                getActivity(),
                                getActivity().getPackageName() + ".provider",
                                saveFile);
                    } else {
                        screenshotUri = Uri.fromFile(saveFile);
                    }

                    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    share.putExtra(Intent.EXTRA_TEXT, s);
                    // Lets the receiving app open the content URI without holding storage
                    // permission of its own.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // s is reused for the subject only after the text extra has already been put.
                    s = getString(R.string.app_name);
                    share.putExtra(Intent.EXTRA_SUBJECT, s);
                    //noinspection ConstantConditions
                    getActivity().startActivity(Intent.createChooser(share, "Share with"));

                } else {
                    // No screenshot available, share text only
                    final String appPackageName = getActivity().getPackageName();
                    final Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // Plain text type because no stream is attached in this branch.
                    share.setType("text/plain");

                    String s = title + "\n" + "Checkout this recipe app and make delicious food quick and easy.\n";
                    s += "https://play.google.com/store/apps/details?id=" + appPackageName;

                    share.putExtra(Intent.EXTRA_TEXT, s);
                    s = getString(R.string.app_name);
                    share.putExtra(Intent.EXTRA_SUBJECT, s);

                    //noinspection ConstantConditions
                    getActivity().startActivity(Intent.createChooser(share, "Share with"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns false at the first permission that is not granted, and true when all are granted or
     * when the activity or array is null.
     */
    private boolean hasPermissions(String[] permissions) {
        if (getActivity() != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_ALL) {
            if (grantResults.length > 0) {
                // Indexes follow the order of the PERMISSIONS array: read first, then write.
                boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (readPermission && writePermission) {
                    shareRecipe();
                } else {
                    Toast.makeText(getActivity(), "Permission required to share recipe", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Permission required to share recipe", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setRecipeData() {
        try {
            // The tab position defaults to 0 without arguments, and the recipe list is read from
            // the same bundle as a Serializable.
            tab_index = getArguments() != null ? getArguments().getInt(RecipeDetailTabAdapter.TAB_POS) : 0;
            //noinspection unchecked
            recipesList = (List<RecipeDetailModel.Recipes>) (getArguments() != null ? getArguments().getSerializable(RecipeDetailTabAdapter.RECIPE_LIST) : null);

            // Sets the starting favourite icon with the same count rule as the click handler.
            LocalDb localDb = new LocalDb(getActivity());
            if (localDb.isFavouriteRecipe(recipesList.get(0).getId()) > 0) {
                binding.favLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_favorite_recipe_detail_color, 0, 0);
            } else {
                binding.favLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_favorite_recipe_detail_border, 0, 0);
            }
            localDb.close();

            String title = "";
            if (recipesList != null && recipesList.size() > 0) {
                title = recipesList.get(0).getTitle();
            }

            Log.e("tab_index", tab_index + " ");
            // For example, 12 views shows "12" followed by the view string, while 0 hides the
            // label completely.
            int total_views = 0;
            if (recipesList != null && recipesList.size() > 0) {
                total_views = recipesList.get(0).getTotal_views();
            }

            if (total_views != 0) {
                binding.viewsRecipe.setText(total_views + " " + getString(R.string.view));
                binding.viewsRecipe.setVisibility(View.VISIBLE);
            } else {
                binding.viewsRecipe.setVisibility(View.GONE);
            }

            String thumb_image = "";
            if (recipesList != null && recipesList.size() > 0) {
                thumb_image = recipesList.get(0).getThumb_image();
            }

            // An empty thumbnail shows a placeholder on the main image and leaves the blurred
            // background untouched.
            if (!thumb_image.isEmpty()) {
                MyUtility.setRecipeBlurImage(binding.recipeBlurImage, thumb_image, getActivity());
                MyUtility.setRecipeImage(binding.recipeImage, thumb_image);
            } else {
                MyUtility.setRecipeImagePlaceHolder(binding.recipeImage);
            }


            // All three texts come from the first recipe, but only the one for this tab is
            // displayed.
            String description = "", requirement = "", process = "";

            if (recipesList != null && recipesList.size() > 0) {
                description = recipesList.get(0).getDescription();
            }

            if (recipesList != null && recipesList.size() > 0) {
                requirement = recipesList.get(0).getRequirement();
            }
            if (recipesList != null && recipesList.size() > 0) {
                process = recipesList.get(0).getProcess();
            }

            // The about tab shows the plain title, and the other tabs put the tab's label before
            // it; any other tab_index leaves both text views unset.
            switch (tab_index) {
                case RecipeDetailTabAdapter.ABOUT_RECIPE:
                    binding.recipeDesc.setText(getHTMLText(description));
                    binding.recipeTitle.setText(title);
                    break;
                case RecipeDetailTabAdapter.INGREDIENTS:
                    binding.recipeDesc.setText(getHTMLText(requirement));
                    binding.recipeTitle.setText(getString(R.string.ingredients) + ": " + title);
                    break;
                case RecipeDetailTabAdapter.METHOD:
                    binding.recipeDesc.setText(getHTMLText(process));
                    binding.recipeTitle.setText(getString(R.string.method) + ": " + title);
                    break;
            }
        } catch (Exception e) {
            // An exception at any earlier step ends the setup here, leaving the remaining views
            // unset.
            e.printStackTrace();
        }
    }


    /**
     * Converts HTML to plain text through toString, which drops all styling spans; compact mode is
     * used on N and above, the legacy parser below that.
     */
    private String getHTMLText(String htmlTags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(htmlTags, Html.FROM_HTML_MODE_COMPACT).toString();
        else
            return Html.fromHtml(htmlTags).toString();
    }
}
