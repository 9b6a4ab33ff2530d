/*
 * Bundles app-wide helpers for preferences, date formatting, request logging, a progress indicator
 * and image loading. All preference accessors share the default SharedPreferences store through
 * getRef, keyed by private constants. Getters fall back to an empty string, false or 2 when
 * nothing has been saved. Instance methods use the Context given to the constructor, and
 * showProgress also needs that Context to be an Activity. The image helpers all load through the
 * shared Picasso instance with the same placeholder and error image, and differ only in scaling,
 * crop alignment and blur.
 */
package com.evtanor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;

public class MyUtility {
    private static final String CONTACT_INFO = "contact_info";
    private static final String SUPPORT_EMAIL = "support_email";
    private static final String ABOUT_APP = "about_app";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String TERMS_AND_CONDITION = "terms_and_condition";

    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_IS_SET_LANGUAGE = "key_is_set_language";

    private static final String USER_LOGIN = "isUserLoggedIn";
    private static final String USER_ID = "user_id";

    private Context mContext;

    public MyUtility(Context context) {
        this.mContext = context;
    }

    /**
     * Every read and write uses the context's default preferences file, so the values are shared
     * with any other code that uses that store.
     */
    private static SharedPreferences getRef(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The five strings are written in one edit. apply starts an asynchronous write, and the
     * following commit writes synchronously before the method returns.
     */
    public void putAboutAppInfo(String about, String contact, String email, String privacy, String terms) {
        SharedPreferences.Editor editor = getRef(mContext).edit();
        editor.putString(ABOUT_APP, about);
        editor.putString(CONTACT_INFO, contact);
        editor.putString(SUPPORT_EMAIL, email);
        editor.putString(PRIVACY_POLICY, privacy);
        editor.putString(TERMS_AND_CONDITION, terms);
        editor.apply();
        editor.commit();
    }

    public String getPrivacyPolicy() {
        return getRef(mContext).getString(PRIVACY_POLICY, "");
    }

    public String getTermsAndCondition() {
        return getRef(mContext).getString(TERMS_AND_CONDITION, "");
    }

    public String getAboutApp() {
        return getRef(mContext).getString(ABOUT_APP, "");
    }

    public String getContactInfo() {
        return getRef(mContext).getString(CONTACT_INFO, "");
    }

    public String getSupportEmail() {
        return getRef(mContext).getString(SUPPORT_EMAIL, "");
    }

    public void setKeyIsSetLanguage(boolean setLanguage) {
        SharedPreferences.Editor editor = getRef(mContext).edit();
        editor.putBoolean(KEY_IS_SET_LANGUAGE, setLanguage);
        editor.apply();
        editor.commit();
    }

    public boolean isKeySetLanguage() {
        return getRef(mContext).getBoolean(KEY_IS_SET_LANGUAGE, false);
    }

    /**
     * Falls back to 2 when no language has been stored.
     */
    public int getKeyLanguage() {
        return getRef(mContext).getInt(KEY_LANGUAGE, 2);
    }

    /**
     * Only apply is called here, so the disk write happens in the background, but getKeyLanguage
     * sees the new value at once.
     */
    public void putKeyLanguage(int keyLang) {
        SharedPreferences.Editor editor = getRef(mContext).edit();
        editor.putInt(KEY_LANGUAGE, keyLang);
        editor.apply();
    }

    /**
     * Static, so it needs only an Activity; nothing in this class writes the login flag.
     */
    public static boolean isUserLogin(Activity activity) {
        return getRef(activity).getBoolean(USER_LOGIN, false);
    }

    public String getUserId() {
        return getRef(mContext).getString(USER_ID, "");
    }

    /**
     * Swaps the day and month fields while the year stays last. Null, empty or unparseable input
     * gives an empty string. SimpleDateFormat is lenient by default, so a month field of 13 rolls
     * over into January of the next year.
     */
    public static String getDobFormat(String date) {
        String outputDate = "";
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat df_input = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            try {
                Date date1 = df_input.parse(date);
                SimpleDateFormat df_output = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                outputDate = df_output.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return outputDate;
    }

    /**
     * Parses with format1 and renders with format2, both in the English locale. Failures give an
     * empty string in the same way as getDobFormat.
     */
    public static String setDateFormat(String date, String format1, String format2) {
        String outputDate = "";
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat df_input = new SimpleDateFormat(format1, Locale.ENGLISH);
            try {
                Date date1 = df_input.parse(date);
                SimpleDateFormat df_output = new SimpleDateFormat(format2, Locale.ENGLISH);
                outputDate = df_output.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return outputDate;
    }

    /**
     * Labels a timestamp relative to the device's current day in the default time zone. The same
     * day gives Today plus a 12-hour time, and the previous day gives Yesterday plus the time.
     * Other days this year show weekday, month and day, and older ones add a two-digit year. A
     * ParseException gives an empty string.
     */
    public static String getFormattedDate(String givenDateString) {
        try {
            String inputFormat = "yyyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            long timestamp = sdf.parse(givenDateString).getTime();

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);

            Calendar today = Calendar.getInstance();
            // Day-of-year numbers only compare within a single year, so each label checks the year
            // first. For example, 100 today against 99 in the timestamp gives Yesterday.
            boolean thisYear = today.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
            if (thisYear && today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
                return "Today " + DateFormat.format("h:mm aa", cal);
            } else if (thisYear && today.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 1) {
                return "Yesterday " + DateFormat.format("h:mm aa", cal);
            } else if (thisYear) {
                String datePattern = "EEEE, MMM d, h:mm aa";
                return DateFormat.format(datePattern, cal).toString();
            } else {
                String datePattern = "MMM dd yy, h:mm aa";
                return DateFormat.format(datePattern, cal).toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text for logging. A null
     * body, as on a GET, returns an empty string. An IOException returns the fixed text did not
     * work.
     */
    public String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * request() builds the request without executing the call, so logging here sends nothing over
     * the network.
     */
    public void displayURL(Call<JsonObject> call) {
        Log.e("RequestURL", call.request().url().toString());
        Log.e("RequestParams", bodyToString(call.request().body()) + " ");
    }

    /**
     * While shown, FLAG_NOT_TOUCHABLE stops the window from receiving touches. Every show
     * therefore needs a matching showProgress(false), or the screen stays untouchable. The cast
     * fails unless the constructor's Context is an Activity.
     */
    public void showProgress(boolean isShowing, ProgressBar progressBar) {
        if (isShowing) {
            progressBar.setVisibility(View.VISIBLE);
            ((Activity)mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            ((Activity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Turns Java null, or the text null in any letter case, into an empty string; any other
     * string, including an empty one, is returned unchanged.
     */
    public String getNotNullValues(String value) {
        if (value == null || value.equalsIgnoreCase("null")) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * fit waits until the view is laid out and resizes the image to its exact size. With no crop
     * option here, the aspect ratio is not kept.
     */
    public static void setAdsImage(ImageView imageView, String url) {
        Picasso.get().load(url)
                .placeholder(R.color.colorBack)
                .error(R.drawable.place_holder)
                .fit()
                .noFade()
                .into(imageView);
    }

    /**
     * centerCrop keeps the aspect ratio and trims whatever overflows the view; noFade shows the
     * image without a fade-in.
     */
    public static void setRecipeImage(ImageView imageView, String url) {
        Picasso.get().load(url)
                .placeholder(R.color.colorBack)
                .error(R.drawable.place_holder)
                .fit()
                .centerCrop()
                .noFade()
                .into(imageView);
    }

    /**
     * Differs from setRecipeImage only in the gravity passed to centerCrop, which decides which
     * part of the image survives cropping.
     */
    public static void setSliderRecipeImage(ImageView imageView, String url) {
        Picasso.get().load(url)
                .placeholder(R.color.colorBack)
                .error(R.drawable.place_holder)
                .fit()
                .centerCrop(48)
                .noFade()
                .into(imageView);
    }


    /**
     * Loads the error image itself instead of a URL, so the view looks the same as after a failed
     * load.
     */
    public static void setRecipeImagePlaceHolder(ImageView imageView) {
        Picasso.get()
                .load(R.drawable.place_holder)
                .placeholder(R.color.colorBack)
                .error(R.drawable.place_holder)
                .fit()
                .centerCrop(17)
                .noFade()
                .into(imageView);
    }

    /**
     * Picasso sizes and crops the bitmap first, so the blur runs on the cropped image. The context
     * is used only by BlurTransformation.
     */
    public static void setRecipeBlurImage(ImageView imageView, String url, Context context) {
        Picasso.get().load(url)
                .placeholder(R.color.colorBack)
                .error(R.drawable.place_holder)
                .fit()
                .centerCrop(17)
                .transform(new BlurTransformation(context))
                .noFade()
                .into(imageView);
    }
}
