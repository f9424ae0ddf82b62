/*
 * Shows a lock-screen style activity with a clock and a touch area. A background thread refreshes
 * the clock each second through a Handler on the main thread. Pressing the touch area plays a
 * scanning animation, and the activity unlocks by finishing itself. Unlocking depends only on
 * timing: each down-and-up sweep of the scanner raises round, and lifting the finger while round
 * equals numberOfScans unlocks, while holding past the last sweep shows "Access denied". The "max"
 * preference file holds the lock flag and the scan count, which decide whether ReceiverUnlocker
 * listens for screen-on and user-present broadcasts and how many sweeps are needed; the "Share"
 * file holds the background index. Menu items, the back key and several promo buttons open
 * dialogs, store pages and StartApp or Appnext ads.
 */
package com.pelbenia.fingerprint.lockscreen.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.android.publish.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
	FrameLayout fingerPrintScannerView;
	ImageView fingerImage;
	RelativeLayout touchableFingerView;

	AnimationDrawable anim;

	String[] daysOfTheWeek = { "Saturday", "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday" };

	/**
	 * Indexed by Calendar.MONTH, which counts from 0, so MONTH 0 gives January.
	 */
	String[] monthsOfYear = { "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };

	TextView scan;
	ImageView lock;

	Handler h;
	/**
	 * Loop flag for the clock thread; onPause clears it so the loop ends after its current sleep,
	 * and onResume sets it again.
	 */
	boolean runIt;
	/**
	 * True while a finger is down on the touch area; the end handler of transUp only continues or
	 * denies while it is set.
	 */
	boolean touched;
	Thread timer;
	Thread glint;
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Registered in onCreate when the lock flag is on; unregisterListener sets it to null so that
	 * later calls skip it.
	 */
	ReceiverUnlocker mReceiver = new ReceiverUnlocker();

	private StartAppAd startAppAd;
	Interstitial interstitial_Ad;
	FullScreenVideo fullscreen_ad;
	private String appnextInterstitialId = "YOUR_APPNEXT_INTERSTITIAL_ID";
	private String appnextFullScreenVideoID = "YOUR_APPNEXT_FULLSCREEN_VIDEO_ID";

	/**
	 * Sweeps needed to unlock; starts at 3, is replaced in onResume from the "max" key, and is
	 * changed live by the settings slider, which never sets it below 1.
	 */
	private int numberOfScans = 3;
	/**
	 * Formats the weekday name of d in the default locale with the EEEE pattern; returns an empty
	 * string if formatting throws.
	 */
	public static String sayDayName(Date d) {

		SimpleDateFormat f = new SimpleDateFormat("EEEE");
		String ret = "";
		try {
			ret = f.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private SharedPreferences preferences = null;
	/**
	 * Index into WallpaperCustomizationActivity.mImageIds, read from "SELECTED_BACKGROUND" in the
	 * "Share" file, 0 when unset.
	 */
	private int selectedResult;
	
	
	private final String DEV_HASH = "YOUR_DEV_HASH";
	private final String STARTAPP_DEV_ID = "YOUR_STARTAPP_DEV_ID";


	public MainActivity() {

		// The no-argument Handler binds to the looper of the thread that builds the activity, so
		// handleMessage runs there and may update views, while the timer thread only posts empty
		// messages.
		h = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Date thisdate = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(thisdate);

				// Left unpadded here; the padding happens when the text is built.
				String min = cal.get(Calendar.MINUTE) + "";

				int hr = cal.get(Calendar.HOUR_OF_DAY);

				// Converts to 12-hour form: 13 becomes 1, 12 stays 12 because 12 - 12 is not above
				// 0, and 0 becomes 12.
				if (hr - 12 > 0)
					hr = hr - 12;

				else if (hr == 0)
					hr = 12;
				String hour = String.valueOf(hr);

				// Pads single digits, so hour 9 and minute 5 show as "09:05".
				clock.setText((hour.length() == 1 ? "0" + hour : hour) + ":"
						+ (min.length() > 1 ? min : "0" + min));

				TextView time = (TextView) findViewById(R.id.textView4);
				// Uses the raw 24-hour value, so hours 0 to 11 give AM and 12 to 23 give PM.
				String timeString = cal.get(Calendar.HOUR_OF_DAY) - 12 < 0 ? "AM" : "PM";
				time.setText(timeString);
				
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				// clock and date are assigned in onCreate, and messages only arrive after onResume
				// starts the timer, so both are set by then.
				date.setText(sayDayName(thisdate) + ", "
						+ monthsOfYear[month] + " " + day);

			}
		};

		runIt = true;
		touched = false;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		
		appSharedPrefs = getSharedPreferences("max", Activity.MODE_PRIVATE);
		prefsEditor = appSharedPrefs.edit();
		boolean lock = appSharedPrefs.getBoolean("lock", true);
		// Listens for screen-on and user-present broadcasts only while the lock flag is set, and
		// the flag defaults to true. Otherwise mReceiver is never registered, and
		// unregisterListener later ignores the IllegalArgumentException this causes.
		if (lock) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			registerReceiver(mReceiver, filter);
		}

		StartAppAd.init(this, STARTAPP_DEV_ID, "YOUR_STARTAPP_APP_ID");

		startAppAd = new StartAppAd(this);
		StartAppAd.showSplash(this, savedInstanceState);

		interstitial_Ad = new Interstitial(this, appnextInterstitialId);
		fullscreen_ad = new FullScreenVideo(this, appnextFullScreenVideoID);
		// Only the full-screen video is preloaded here; showAppNextFullScreenVideo shows a
		// StartApp ad instead when the video is not ready.
		fullscreen_ad.loadAd();

		fingerPrintScannerView = (FrameLayout) findViewById(R.id.scanner);

		fingerImage = (ImageView) this.findViewById(R.id.finger_image);
		fingerImage.setBackgroundResource(R.drawable.anim_transition);
		// The background becomes an AnimationDrawable, which startScannerAnimation and
		// stopScannerAnimation drive.
		anim = (AnimationDrawable) fingerImage.getBackground();

		touchableFingerView = (RelativeLayout) findViewById(R.id.touchableView);
		touchableFingerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// On a press, starts the frame animation, the sweep (which resets round) and the
				// fading of the lock icon.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startScannerAnimation();
					touched = true;
					scan.setTextColor(Color.WHITE);
					scan.setText("Verifying Identity...");
					scan.setTypeface(Typeface.createFromAsset(getAssets(),
							"cacha.ttf"));
					fingerPrintScannerView.setVisibility(View.VISIBLE);
					fingerPrintScannerView.startAnimation(translating());
					MainActivity.this.lock.startAnimation(fading());
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The release decides the result from round alone. With 3 scans, round is 3
					// from about 2.5 s to 3.0 s after the press, and lifting in that window
					// unlocks. Earlier lifts reset the screen. After 3.0 s the denial has already
					// reset round to 0, so a lift then also resets.
					touched = false;
					if(round == numberOfScans){
						scan.setTypeface(Typeface.createFromAsset(getAssets(),
								"cacha.ttf"));
						scan.setText("Unlocked");
						scan.setTypeface(Typeface.createFromAsset(getAssets(),
								"cacha.ttf"));
						fingerPrintScannerView.setVisibility(View.INVISIBLE);
						fingerPrintScannerView.clearAnimation();
						playLockSounds();
						// Finishing the activity is what unlocks.
						finish();
					}
					else{

						stopScannerAnimation();
						scan.setTextColor(Color.WHITE);
						scan.setText("Place your finger to unlock");
						scan.setTypeface(Typeface.createFromAsset(getAssets(),
								"cacha.ttf"));
	
						fingerPrintScannerView.clearAnimation();
						fingerPrintScannerView.setVisibility(View.INVISIBLE);
						MainActivity.this.lock.clearAnimation();
					}
				}
				// Every event is consumed; returning true on ACTION_DOWN is what lets the view
				// receive the matching ACTION_UP.
				return true;

			}
		});

		clock = (TextView) findViewById(R.id.textView1);
		scan = (TextView) findViewById(R.id.textView3);
		scan.setTextColor(Color.WHITE);
		scan.setText("Place your finger to unlock");
		scan.setTypeface(Typeface.createFromAsset(getAssets(), "cacha.ttf"));

		this.lock = (ImageView) findViewById(R.id.imageView1);
		clock.setTypeface(Typeface.createFromAsset(getAssets(), "cacha.ttf"));
		date = (TextView) this.findViewById(R.id.textView2);
		date.setTypeface(Typeface.createFromAsset(getAssets(), "cacha.ttf"));
		TextView timeAM = (TextView) this.findViewById(R.id.textView4);
		timeAM.setTypeface(Typeface.createFromAsset(getAssets(), "cacha.ttf"));
		
		preferences = getSharedPreferences("Share",MODE_PRIVATE);
		selectedResult = preferences.getInt("SELECTED_BACKGROUND", 0);
		
		// The stored index picks the background and must lie within mImageIds, otherwise the array
		// access throws.
		findViewById(R.id.main_layout).setBackgroundResource(WallpaperCustomizationActivity.mImageIds[selectedResult]);
		
		showAppPromoDialog();
	}
	
	private void showAppPromoDialog() {
		// start AlertDialog
		
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Button roles run against their labels: the positive button reads "No" and only
				// dismisses, while the negative one reads "Yes" and opens the store listing.
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					Intent goMarket = new Intent(Intent.ACTION_VIEW);
					goMarket.setData(Uri.parse("market://details?id=com.example.promoapp"));
					startActivity(goMarket);
					break;
				}
			}
		};

		AlertDialog.Builder customBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(MainActivity.this,
						android.R.style.Theme_Dialog));
		customBuilder.setTitle("FUNNY FACE CHANGER");
		customBuilder.setIcon(R.drawable.funny);

		customBuilder
				.setMessage("Check out this amazingly funny face changer to laugh at your photos."
						+ "Download now!! Its FREE!")
				.setPositiveButton("No", dialogClickListener)
				.setNegativeButton("Yes", dialogClickListener);
		AlertDialog dialog = customBuilder.create();
		dialog.show();

		// getButton only returns the button after show() has built the dialog, so the styling must
		// follow show().
		Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		// setBackground exists from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	         b.setBackground(getResources().getDrawable(R.drawable.button));
	     } else {
	        b.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
	     }
	}

	protected void onPause() {
		SharedPreferences.Editor editor = appSharedPrefs.edit();

		// Copies the background index into the "max" file under "CATEGORY"; commit writes
		// synchronously before the pause continues.
		editor.putInt("CATEGORY", selectedResult);

		editor.commit();
		
		super.onPause();
		runIt = false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops the broadcast receiver and frees the two sound players that the sweep listeners
		// create lazily.
		unregisterListener();
		if (dotMP != null)
			dotMP.release();
		if (deniedMP != null)
			deniedMP.release();
	}

	protected void onResume() {
		super.onResume();
		
		appSharedPrefs = getSharedPreferences("max", Activity.MODE_PRIVATE);
		prefsEditor = appSharedPrefs.edit();
		
		// Re-reads the scan count so a value saved by the settings slider takes effect, keeping
		// the current field when the key is absent.
		numberOfScans = appSharedPrefs.getInt("max", numberOfScans);
		
		runIt = true;
		// runIt has just been set back to true, so an older thread still sleeping from before
		// onPause would keep looping; interrupting it makes it return and leaves a single ticker.
		if (timer != null && timer.isAlive()) {
			timer.interrupt();

		}

		// Ticks the clock once a second while the activity is in the foreground
		timer = new Thread(new Runnable() {
			public void run() {
				while (runIt) {
					
						// The message carries no data; handleMessage reads the current time
						// itself.
						h.sendEmptyMessage(0);

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// onResume interrupts this timer when it starts a new one.
						return;
					}
				}
			}
		});
		timer.start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.themes) {
			// Opens the wallpaper chooser and closes this screen, so a later onCreate reads the
			// new background choice.
			Intent m= new Intent(MainActivity.this,WallpaperCustomizationActivity.class);
			startActivity(m);
			finish();

		}
		if (item.getItemId() == R.id.top_apps) {
			showStartAppInterstitials();
		}
		if (item.getItemId() == R.id.menu_settings) {

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.settings);
			dialog.setTitle("Maximum number of scan (" + numberOfScans + ")");

			SeekBar sb = (SeekBar) dialog.findViewById(R.id.seekBar1);
			// The slider position is the scan count minus one, so position 0 means one scan.
			sb.setProgress(numberOfScans - 1);

			sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Each move is committed at once and updates both the live count and the
					// title; progress 4, for example, stores 5.
					prefsEditor.putInt("max", progress + 1);
					prefsEditor.commit();
					numberOfScans = progress + 1;
					dialog.setTitle("Maximum number of scan ("
							+ numberOfScans + ")");
				}

			});

			dialog.show();
		} else if (item.getItemId() == R.id.item1) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.lockscreen_checkbox);
			dialog.setTitle("Set as a lock screen");

			CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkBox1);
			checkBox.setChecked(appSharedPrefs.getBoolean("lock", true));

			((CheckBox) dialog.findViewById(R.id.checkBox1))
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Stores the flag first, then registers or drops the receiver to match
							// it.
							prefsEditor.putBoolean("lock", isChecked);
							prefsEditor.commit();

							if (isChecked) {
								IntentFilter filter = new IntentFilter(
										Intent.ACTION_SCREEN_ON);
								filter.addAction(Intent.ACTION_USER_PRESENT);
								// unregisterListener() drops the receiver, so a new one is registered.
								registerReceiver(mReceiver = new ReceiverUnlocker(), filter);
							} else {
								unregisterListener();
							}
						}
					});

			dialog.show();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A second call does nothing because the field is nulled. An IllegalArgumentException from
	 * unregistering a receiver that was never registered is ignored.
	 */
	private void unregisterListener() {
		try {
			if (mReceiver != null) {
				unregisterReceiver(mReceiver);
				mReceiver = null;
			}
		} catch (IllegalArgumentException e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);

		// Back shows the video ad, or a StartApp ad when it is not loaded, then the promo dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showAppNextFullScreenVideo();	
			showAppPromoDialog();
		}

		// Returns false for every key, so no key event is reported as consumed here.
		return false;
	}

	private void appNewPromo() {
		Intent goMarket = new Intent(Intent.ACTION_VIEW);
		goMarket.setData(Uri.parse("market://details?id=com.example.promoapp"));
		startActivity(goMarket);
	}

	protected void startScannerAnimation() {
		anim.start();
	}

	protected void stopScannerAnimation() {
		if (anim != null) {
			anim.stop();

		}
	}

	TextView date, clock;
	MediaPlayer dotMP, deniedMP;
	/**
	 * Sweeps counted during the current press. translating resets it, the start of each transUp
	 * increments it, and the denial resets it.
	 */
	int round=0;

	Animation translating() {
		round=0;
		// Converts 180 dp to pixels with the screen density; density 2.0 gives 360.5 px.
		final float scale = getResources().getDisplayMetrics().density;

		final Animation transDown = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.ABSOLUTE, (float) (180 * scale + 0.5));
		try {
			// A sweep is transDown for 500 ms and then transUp for 500 ms, chained by the end
			// listeners, so one round takes about one second.
			transDown.setDuration(500);

			final Animation transUp = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
					TranslateAnimation.ABSOLUTE, (float) (180 * scale + 0.5),
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
			transUp.setDuration(500);

			transDown.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					try{
						// The dot sound player is created once and then reused by both directions.
						if(dotMP==null)
							dotMP = MediaPlayer.create(MainActivity.this, R.raw.dot);
						dotMP.start();
					} catch (Exception e) {
						
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					fingerPrintScannerView.startAnimation(transUp);
					
				}
			});

			transUp.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Counted when the upward half starts, so round reaches n about n seconds
					// minus 0.5 s into the press.
					round++;
					try{
						if(dotMP==null)
							dotMP = MediaPlayer.create(MainActivity.this, R.raw.dot);
						dotMP.start();
					} catch (Exception e) {
						
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Once the finger is up nothing restarts the sweep. While it is still down,
					// another sweep starts until round reaches numberOfScans; then the attempt is
					// denied and round is reset, so a later release no longer matches.
					if (touched) {
						if (round < numberOfScans) {

							fingerPrintScannerView.startAnimation(transDown);

						} else {
							round=0;
							scan.setTextColor(Color.RED);
							scan.setText("Access denied");

							try{
								if(deniedMP==null)
									deniedMP = MediaPlayer.create(MainActivity.this, R.raw.denied);
								deniedMP.start();
							} catch (Exception e) {
								
							}
							fingerPrintScannerView.setVisibility(View.INVISIBLE);
							lock.clearAnimation();
						}
					}

				}
			});
		} catch (Exception e) {

		}

		// Returns only the first half; the listeners chain the rest.
		return transDown;
	}

	Animation fading() {
		Animation anim = new AlphaAnimation(1.0f, 0.1f);
		anim.setDuration(1000);
		// The repeat count adds to the first run, so 3 scans fade the lock 4 times, about 4 s.
		anim.setRepeatCount(numberOfScans);
		return anim;

	}

	public void showDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// Here the labels match their roles: the positive "Yes" opens the store
					// listing and "No" dismisses.
					Intent goMarket = new Intent(Intent.ACTION_VIEW);
					goMarket.setData(Uri.parse("market://details?id=com.example.promoapp"));
					startActivity(goMarket);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Sound Volume Booster");
		builder.setIcon(R.drawable.sound_booster_icon);
		
		
		
		builder.setMessage(
				"Do you want to amplify and play high quality sounds from your phone? Then this app will do just that. Wanna try?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	
	/**
	 * Public handlers that take a View use the signature needed for android:onClick; each one
	 * combines the promo dialog, a store page and ads in its own order.
	 */
	public void onAdvertClick(View view){
		showAppPromoDialog();
		showAppNextFullScreenVideo();
	}
	
	
	public void onPromo1Click(View view) {
		showAppPromoDialog();
		showAppNextFullScreenVideo();
		showStartAppInterstitials();
	}

	public void onPromo2Click(View view) {
		appNewPromo();
		showAppNextInterstitial();
		showStartAppInterstitials();
	}

	public void onPromo3Click(View view) {
		showAppPromoDialog();
		showAppNextInterstitial();
		showStartAppInterstitials();
	}

	public void onPromo4Click(View view) {
		showStartAppInterstitials();
		showAppNextFullScreenVideo();
	}

	public void onPromo5Click(View view) {
		showAppNextInterstitial();
		appNewPromo();
	}

	public void onPromo6Click(View view) {
		appNewPromo();
		showAppNextFullScreenVideo();
	}

	

	private void appPromo() {
		Intent goMarket = new Intent(Intent.ACTION_VIEW);
		goMarket.setData(Uri.parse("market://details?id="));
		startActivity(goMarket);
		Toast.makeText(MainActivity.this, "Get the best iPhone 5S lockscreen!",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Creates a new player on each call and releases it in its completion listener, so every
	 * unlock sound frees its own player.
	 */
	public void playLockSounds() {
		MediaPlayer mp = MediaPlayer.create(MainActivity.this,
				R.raw.iphone_lock_sound);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}

	private void showStartAppInterstitials() {
		// Shows the current StartApp ad, then loads the next one for a later call.
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	private void showAppNextInterstitial() {
		// Shows a StartApp interstitial instead when the Appnext interstitial has not loaded.
		if (interstitial_Ad.isAdLoaded()) {
			interstitial_Ad.showAd();
		} else {
			showStartAppInterstitials();
		}

	}

	private void showAppNextFullScreenVideo() {
		// Same fallback as the interstitial: a StartApp ad replaces the video when the video has
		// not loaded.
		if (fullscreen_ad.isAdLoaded())
			fullscreen_ad.showAd();
		else {
			showStartAppInterstitials();
		}
	}

}
