/*
 * Shows one recipe's details in tabs and reads the current tab aloud, one sentence at a time, with
 * the platform text-to-speech engine. onCreate wires the Play, Restart and page-change controls,
 * starts engine setup, and fetches the recipe through Retrofit. A successful fetch builds the tab
 * adapter and, a second later, tries to read the selected tab. startSpeak picks the tab's text and
 * speakSpeech speaks the sentence at sentenceCounter. That counter, tab_index and isReady are
 * shared by the buttons, the engine callbacks and the lifecycle methods, and nothing is spoken
 * until onInit has set isReady.
 */
package com.evtanor.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evtanor.MyUtility;
import com.evtanor.NetworkConnection;
import com.evtanor.R;
import com.evtanor.adapters.RecipeDetailTabAdapter;
import com.evtanor.databinding.ActivityReipeDetailsBinding;
import com.evtanor.models.RecipeDetailModel;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeDetailsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener
{
	/**
	 * Created in onCreate with this activity as its init listener and shut down in onDestroy; it
	 * must not be used after that.
	 */
	TextToSpeech tts;
	RecipeDetailTabAdapter recipeDetailTabAdapter;
	/**
	 * startSpeak reads only element 0; a successful fetch replaces the list with a copy of the
	 * fetched recipes.
	 */
	List<RecipeDetailModel.Recipes> recipesList;
	/**
	 * recipe_id comes from the intent and is 0 when the extra is missing; tab_index is the pager
	 * page whose text is read aloud.
	 */
	int recipe_id, tab_index;
	ActivityReipeDetailsBinding binding;
	/**
	 * Set only in onInit after the engine starts, even when the language could not be set; until
	 * then startSpeak does nothing.
	 */
	Boolean isReady = false;
	MyUtility myUtility;
	Context mContext = this;
	/**
	 * The current message split on full stops, rebuilt on every speakSpeech call.
	 */
	private String[] speechList;
	/**
	 * Index of the next sentence to speak. speakSpeech increments it right after queueing a
	 * sentence, so while a sentence plays it already points one past it.
	 */
	private int sentenceCounter = 0;
	private String utteranceId = "done";
	/** Whether reading was under way when the screen paused, so that onResume goes on with it. */
	private boolean resumeReading = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		myUtility = new MyUtility(RecipeDetailsActivity.this);

		// Engine setup is asynchronous, and onInit runs later; the engine is requested by its
		// package name.
		tts = new TextToSpeech(mContext, this, "com.google.android.tts");

		binding = DataBindingUtil.setContentView(this, R.layout.activity_reipe_details);
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && actionBar.isShowing()) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			setTitle(getIntent().getStringExtra("title"));

		}
		recipesList = new ArrayList<>();
		recipe_id = getIntent().getIntExtra("recipe_id", 0);
		binding.playTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tab_index = binding.viewPagerDetail.getCurrentItem();
				// While speaking, the button pauses: stopSpeak leaves the counter where it is, so
				// playback can go on.
				if (tts.isSpeaking()) {
					stopSpeak();
				} else {
					// Stepping back one repeats the sentence that was cut off. For example,
					// stopping during sentence index 2 leaves the counter at 3, so Play resumes at
					// 2.
					if (sentenceCounter > 0)
						sentenceCounter--;
					startSpeak(tab_index);
				}
			}
		});

		binding.restartTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restart reads the current tab from its first sentence.
				sentenceCounter = 0;
				startSpeak(tab_index);
			}
		});

		myUtility.showProgress(false,binding.activityProgress.progressBar);
		binding.viewPagerDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Any page change, by swipe or tab tap, reads the new tab from its start.
				tab_index = position;
				sentenceCounter = 0;
				startSpeak(tab_index);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// This chains playback. Each completed sentence starts the next, and once the counter
		// reaches the sentence count speakSpeech stops reading and the button shows Play. The same
		// utteranceId is used for every sentence. These callbacks are not on the UI thread, so the
		// next sentence is started on it, where the buttons and tabs change the counter too.
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String s) {

			}

			@Override
			public void onDone(String s) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startSpeak(tab_index);
					}
				});
			}

			@Override
			public void onError(String s) {

			}
		});

		// The offline panel stays hidden until checkInternetConnectionMode finds no connection
		// after a response or failure.
		binding.offlineLayout.offlineDetail.setVisibility(View.GONE);
          binding.offlineLayout.tryAgainButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  fetchRecipes();
              }
          });
		fetchRecipes();
	}

	//method to convert to pure text
	private String getHTMLText(String html) {
		// Strips the HTML markup so that the engine reads plain text. The compact flag exists only
		// from API N, so older devices use the one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
		} else {
			return Html.fromHtml(html).toString();
		}
	}

	/**
	 * Shows the progress bar and requests the detail for the saved language and recipe_id.
	 * Retrofit runs these callbacks on the main thread. The Try Again button calls this again.
	 */
	private void fetchRecipes() {
		try {
			myUtility.showProgress(true, binding.activityProgress.progressBar);
			int language_selected = myUtility.getKeyLanguage();
			Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).getRecipeDetail(language_selected, recipe_id);

			myUtility.displayURL(call);
			call.enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					try {
						Log.e("message", response.raw().toString());
						//Check internet state and show offline button
						checkInternetConnectionMode();
						myUtility.showProgress(false, binding.activityProgress.progressBar);
						if (response.isSuccessful() && response.code() == 200) {
							Log.e("response", response.body().toString() + " ");
							RecipeDetailModel details = new Gson().fromJson(response.body(), RecipeDetailModel.class);
							// When the status is false, nothing is shown and no toast appears.
							if (details.getStatus()) {
								recipesList = new ArrayList<>(details.getData().getRecipes());

								if (recipesList.size() > 0) {
									// The page count is taken from the tabs already in the
									// layout's TabLayout.
									recipeDetailTabAdapter = new RecipeDetailTabAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount(), recipesList, mContext);
									binding.viewPagerDetail.setAdapter(recipeDetailTabAdapter);

									// These two listeners keep the tab strip and the pager
									// pointing at the same page.
									binding.viewPagerDetail.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
									binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPagerDetail));
									recipeDetailTabAdapter.notifyDataSetChanged();

									// Starts reading about a second after the adapter is set; if
									// onInit has not yet set isReady by then, nothing is read
									// until Play is pressed.
									new Handler().postDelayed(new Runnable() {
										public void run() {
											startSpeak(tab_index);
										}
									}, 1000);
								} else {
									Toast.makeText(mContext, "Data are not available, try again", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Toast.makeText(mContext, "Response Failed!, try again", Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					myUtility.showProgress(false, binding.activityProgress.progressBar);
					checkInternetConnectionMode();
					Log.e("FailureResponse", t.toString() + " ");
					Toast.makeText(mContext, t.toString(), Toast.LENGTH_LONG).show();
					myUtility.showProgress(false, binding.activityProgress.progressBar);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called after both a response and a failure. Without a connection it shows a snackbar and the
	 * offline panel with its retry button.
	 */
	private void checkInternetConnectionMode() {
		NetworkConnection connection = new NetworkConnection(mContext);
		if (connection.isConnected()) {
			binding.offlineLayout.offlineDetail.setVisibility(View.GONE);
		} else {
			showMessage(getString(R.string.offline_message1));
			binding.offlineLayout.offlineDetail.setVisibility(View.VISIBLE);
		}
	}
	public void showMessage(String message) {
		Snackbar snack = Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
		View view = snack.getView();
		view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_snackbar));
		snack.show();
	}

	public void speakSpeech(String message) {
		// The regex escape is needed because a bare "." would match every character. For example,
		// "Soup\nBoil water. Add salt." gives ["Soup\nBoil water", " Add salt"], because split
		// drops trailing empty strings. A decimal such as "1.5" is also split.
		speechList = message.split("\\.");
		if (sentenceCounter < speechList.length) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// QUEUE_FLUSH drops anything still queued, so each sentence replaces what is
				// playing. The id makes onDone fire, and onDone chains the next sentence.
				tts.speak(speechList[sentenceCounter].trim(), TextToSpeech.QUEUE_FLUSH, null, utteranceId);
				sentenceCounter++;
			} else {
				//For previous versions of android, the way to provide the utteranceId is different
				HashMap<String, String> params = new LinkedHashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
				tts.speak(speechList[sentenceCounter].trim(), TextToSpeech.QUEUE_FLUSH, params);
				sentenceCounter++;
			}
			// The button shows Pause for as long as sentences keep being queued.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.playTv.setText(getString(R.string.pause));
					binding.playTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_pause, 0, 0);
				}
			});

		} else {
			// The tab has been read to its end, so the button offers play again.
			stopSpeak();
		}
	}

	/**
	 * Builds the tab's text from the first recipe: the title and description for the About tab,
	 * the requirements for Ingredients, and the process for Method. Only About has a title; other
	 * tabs start with a bare newline. Any exception, such as a null field, is printed and nothing
	 * is spoken.
	 */
	public void startSpeak(int tab_index) {
		try {
			if (isReady) {
				String message = "";
				String tempMessage = "", temTitle = "";
				switch (tab_index) {
					case RecipeDetailTabAdapter.ABOUT_RECIPE:
						temTitle = recipesList != null && recipesList.size() > 0 ? recipesList.get(0).getTitle().trim() : "";
						tempMessage = recipesList != null && recipesList.size() > 0 ? recipesList.get(0).getDescription().trim() : "";
						break;
					case RecipeDetailTabAdapter.INGREDIENTS:
						tempMessage = recipesList != null && recipesList.size() > 0 ? recipesList.get(0).getRequirement().trim() : "";
						break;
					case RecipeDetailTabAdapter.METHOD:
						tempMessage = recipesList != null && recipesList.size() > 0 ? recipesList.get(0).getProcess().trim() : "";
						break;
				}
				// For example, the title "Soup" with the description "<p>Hot.</p>" gives
				// "Soup\nHot." after the tags are stripped.
				message = temTitle + "\n" + getHTMLText(tempMessage);
				speakSpeech(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reading goes on only if it was under way, from the sentence that the pause cut off.
		if (resumeReading) {
			if (sentenceCounter > 0)
				sentenceCounter--;
			startSpeak(tab_index);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This is recorded before stopSpeak runs, because once the engine stops, isSpeaking would
		// report false.
		resumeReading = tts != null && tts.isSpeaking();
		stopSpeak();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tts != null) {
			tts.stop();
			// shutdown releases the engine; stop runs first so that nothing is left playing.
			tts.shutdown();
		}
	}

	/**
	 * Stops the engine and sets the button back to Play. It leaves sentenceCounter unchanged, so
	 * Play and onResume can go on from the same place.
	 */
	public void stopSpeak() {
		if (tts != null) {
			tts.stop();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.playTv.setText(getString(R.string.play));
					binding.playTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_play, 0, 0);
				}
			});
		}
	}

	@Override
	public void onInit(int status) {
		try {
			if (status == TextToSpeech.SUCCESS) {
				tts.setPitch(1.0f);
				// Normal Speed
				tts.setSpeechRate(1.0f);
				// The locale is Hindi. If its data is missing or unsupported, only a toast is
				// shown, and isReady is still set below.
				int result = tts.setLanguage(new Locale("hi"));
				if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TTS", "This Language is not supported");
					Toast.makeText(RecipeDetailsActivity.this, "This device doesn't support Read out features.", Toast.LENGTH_SHORT).show();
				}
				isReady = true;
			} else {
				Log.e("TTS", "Initilization Failed!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation and the back key both just finish this screen.
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
