/*
 * Shows a splash screen whose logo drawable fills up over about 2.4 seconds, then either checks
 * the server for a newer app version or goes straight to ActivityLanguage. A java.util.Timer ticks
 * every 120 ms on its own thread, and each tick hops to the UI thread to raise the drawable level.
 * The tick that reaches level 10000 cancels the timer and calls checkUpdate when NetworkConnection
 * reports a connection. checkUpdate sends an asynchronous Retrofit request and then either shows
 * an update dialog or calls doStartActivity, which the failure paths inside its callback also
 * reach. timerAsync is shared by onCreate, the tick and onBackPressed.
 */
package com.evtanor.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.evtanor.MyUtility;
import com.evtanor.NetworkConnection;
import com.evtanor.R;
import com.evtanor.databinding.ActivitySplashBinding;
import com.evtanor.models.VersionModel;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    /**
     * Cancelled either by the tick that finishes the animation or by onBackPressed; a cancelled
     * java.util.Timer takes no new tasks, so each onCreate makes a new one.
     */
    private Timer timerAsync;
    /**
     * Number of ticks run so far; tick n sets level n * 500, so level 10000 comes on tick 20, at
     * 20 × 120 ms = 2400 ms after start, since the first tick runs with no delay.
     */
    int count = 0;
    MyUtility myUtility;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        myUtility=new MyUtility(this);

        timerAsync = new Timer();
        // Fills the logo drawable in steps of 500; once it reaches level 10000 the app moves on
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so the drawable and views are touched
                // only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        int level=count * 500;

                       // Android drawable levels span 0 to 10000, and 10000 is also the level at
                       // which the loop stops.
                       binding.appLogo.getDrawable().setLevel(level);
                        count++;
                        // Only an exact 10000 triggers this. count only grows, so the branch runs
                        // once, and the timer is cancelled as the logo is full.
                        if(level==10000) {
                            timerAsync.cancel();
                            NetworkConnection networkConnection = new NetworkConnection(SplashActivity.this);
                            if (networkConnection.isConnected()) {
                                checkUpdate();
                            } else {
                                doStartActivity();
                            }
                        }
                    }
                });
            }
        };

        // Delay 0 and period 120 ms, so the first tick sets level 0 at once.
        timerAsync.schedule(doAsynchronousTask, 0, 120);
    }

    private void checkUpdate() {

        try {
            // Builds the request from ApiClient's Retrofit instance; enqueue below sends it off
            // the main thread, and on Android Retrofit delivers onResponse and onFailure on the
            // main thread, so they can show a dialog and start activities directly.
            Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).checkUpdateVersion();
            myUtility.displayURL(call);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                    try {

                        Log.e("message",response.raw().toString());

                        // isSuccessful accepts any 2xx code, so the extra check sends a reply such
                        // as 201 or 204 to the else branch.
                        if (response.isSuccessful() && response.code() == 200) {

                            Log.e("response", response.body().toString()+" ");

                            // Gson maps the JsonObject body onto the VersionModel fields.
                            VersionModel versionModel=new Gson().fromJson(response.body(), VersionModel.class);

                            // Only the first configuration entry is read. An empty list throws,
                            // and the catch below goes on to ActivityLanguage.
                            int is_major=versionModel.getData().getConfigurations().get(0).getAndroid_app_is_major();

                            String version_code=versionModel.getData().getConfigurations().get(0).getAndroid_app_version_code();
                            String version_name=versionModel.getData().getConfigurations().get(0).getAndroid_app_version_name();
                            // The version code is compared as a float against 2: "2.5" shows the
                            // prompt, "2" does not. A non-numeric code throws and is caught below,
                            // which goes on to ActivityLanguage.
                            if(Float.parseFloat(version_code) > 2){
                                AlertDialog.Builder builder=new AlertDialog.Builder(SplashActivity.this);
                                builder.setTitle("Update Available!");
                                builder.setMessage("A new version of "+getString(R.string.app_name)+" is available. Please update to version "+version_name);
                                // With cancelable off, Back and taps outside the dialog do not
                                // close it, so the user leaves only through its buttons.
                                builder.setCancelable(false);
                                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the store listing for this package through the
                                        // market scheme; on this path doStartActivity is not
                                        // called and the splash activity stays open.
                                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
                                        dialog.dismiss();
                                    }
                                });

                                // When is_major is 1 no Cancel button is added, so Update is the
                                // only way out; any other value, such as 0, also offers Cancel,
                                // which goes on to ActivityLanguage.
                                if(is_major!=1) {
                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            doStartActivity();
                                        }
                                    });
                                }

                                AlertDialog alertDialog=builder.create();
                                alertDialog.show();

                            }else {
                                doStartActivity();
                            }


                        } else {
                            // A non-200 reply shows a toast and goes on without the check.
                            Toast.makeText(SplashActivity.this,"Response Failed!, try again",Toast.LENGTH_LONG).show();
                            doStartActivity();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        doStartActivity();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure is logged and the app goes on without the check.
                    Log.e("FailureResponse", t.toString()+" ");
                    doStartActivity();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void doStartActivity(){
        // finish() removes the splash from the back stack, so Back from ActivityLanguage does not
        // return here.
        startActivity(new Intent(SplashActivity.this, ActivityLanguage.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops later ticks from reaching level 10000 and starting the next
        // screen after the splash has closed.
        timerAsync.cancel();
        finish();
    }
}
