/*
 * Drives the lock screen under Robolectric through its real entry points: the launcher intent,
 * touch events on the scanner view, menu items, dialog buttons and system broadcasts. It checks
 * the outcome in the views, in the "max" and "Share" preference files, in the intents the shadow
 * application records as started, and in the log lines the ad classes write for each call. Every
 * test begins with a start method, which records its controller in started so tearDown can pause
 * it. Several tests read MainActivity fields such as scan, anim, lock, timer, clock and the media
 * players directly, so those fields must stay visible to this package.
 */
package com.pelbenia.fingerprint.lockscreen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Application app;
	private ShadowApplication shadowApp;
	/**
	 * Holds every controller a test has started. A test that destroys one itself must remove it
	 * from this list first.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
	}

	/**
	 * Pausing alone is enough: the first test shows the timer thread ends after a pause.
	 */
	@After
	public void tearDown() {
		// Stops the clock threads.
		for (ActivityController<?> controller : started)
			controller.pause();
	}

	/** Starts the app as its launcher does: the MAIN/LAUNCHER activity of the manifest. */
	private MainActivity start() throws Exception {
		// Resolves the activity through the manifest's launcher entry, so this cast fails if that
		// entry stops pointing at MainActivity.
		return (MainActivity) started(AppStart.launch());
	}

	/**
	 * Builds a chosen activity from a given intent, such as one another activity just sent, and
	 * runs it through create, start and resume with setup().
	 */
	private Activity start(Class<? extends Activity> activity, Intent intent) {
		return started(Robolectric.buildActivity(activity, intent).setup());
	}

	/**
	 * Records the controller for tearDown and drains due main-looper work, so dialogs and posts
	 * queued while starting have run before the test looks.
	 */
	private Activity started(ActivityController<? extends Activity> controller) {
		started.add(controller);
		idle();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Opens the same private preference file the app writes, so assertions see the values the
	 * activity committed.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Activity.MODE_PRIVATE);
	}

	/** Puts a finger on the scanner and lifts it liftAfterMs later, or never when negative. */
	private static void scan(MainActivity a, long liftAfterMs) {
		final View finger = a.findViewById(R.id.touchableView);
		final long down = SystemClock.uptimeMillis();
		// The up event reuses this down time, as one real gesture would. The down event alone must
		// already switch to the scanning state, which the next four assertions check.
		finger.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals("Verifying Identity...", a.scan.getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.scanner).getVisibility());
		assertTrue(a.anim.isRunning());
		assertNotNull(a.lock.getAnimation());
		// The lift is posted rather than sent at once, so the scanner runs for liftAfterMs first.
		// A negative value never sends an up event, and that is how the denial path is reached.
		if (liftAfterMs >= 0)
			new Handler(Looper.getMainLooper()).postDelayed(() -> finger.dispatchTouchEvent(MotionEvent
					.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0)), liftAfterMs);
		idle();
	}

	/**
	 * Matches by prefix because the ad classes append details after the call name; "init devId=…"
	 * counts as "init".
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith(message))
				return true;
		return false;
	}

	private void assertOpensStorePage() {
		idle();
		// getNextStartedActivity removes the intent it returns, so a second call yields the next
		// one or null.
		Intent market = shadowApp.getNextStartedActivity();
		assertEquals("market://details?id=com.example.promoapp", market.getDataString());
	}

	@Test
	public void lockScreenShowsClockDateAndPromptOverWallpaper() throws Exception {
		MainActivity a = start();
		// Waits over a second of wall time so the clock thread has had time to fill in the time
		// and date before they are read.
		Thread.sleep(1100);
		idle();

		// Expects a twelve-hour hour from 01 to 12, with AM/PM in a separate view. The date is
		// compared against the default-locale format, so both sides use the same locale.
		assertTrue(text(a, R.id.textView1).matches("(0[1-9]|1[0-2]):[0-5][0-9]"));
		assertTrue(text(a, R.id.textView4).matches("AM|PM"));
		assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date()), text(a, R.id.textView2));
		assertEquals("Place your finger to unlock", text(a, R.id.textView3));
		assertEquals("cacha.ttf", shadowOf(a.clock.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(WallpaperCustomizationActivity.mImageIds[0],
				shadowOf(a.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());

		// join returns whether or not the thread ended, so it is isAlive that fails the test if
		// pausing left the timer running.
		started.get(0).pause();
		a.timer.join(2000);
		assertFalse(a.timer.isAlive());
	}

	@Test
	public void liftingDuringTheLastSweepUnlocks() throws Exception {
		MainActivity a = start();
		// With the default of three scans, a lift at 2.7 s falls in the last sweep. The test
		// expects this to unlock, create the dot sound and finish.
		scan(a, 2700);
		assertEquals("Unlocked", a.scan.getText().toString());
		assertNotNull(a.dotMP);
		assertTrue(a.isFinishing());
	}

	@Test
	public void liftingEarlyBringsThePromptBack() throws Exception {
		MainActivity a = start();
		// A lift at 1.2 s comes before the last sweep, so the scan is abandoned and the prompt
		// returns with the scanner hidden.
		scan(a, 1200);
		assertEquals("Place your finger to unlock", a.scan.getText().toString());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.scanner).getVisibility());
		assertFalse(a.isFinishing());
	}

	@Test
	public void holdingPastTheLastSweepDeniesAccess() throws Exception {
		MainActivity a = start();
		// With no lift, the scan runs out, and the test expects red text and the denial sound.
		scan(a, -1);
		assertEquals("Access denied", a.scan.getText().toString());
		assertEquals(Color.RED, a.scan.getCurrentTextColor());
		assertNotNull(a.deniedMP);
		assertFalse(a.isFinishing());
	}

	@Test
	public void settingsStoreTheScanCountThatScansAndTheNextStartUse() throws Exception {
		MainActivity a = start();
		shadowOf(a).clickMenuItem(R.id.menu_settings);
		Dialog settings = ShadowDialog.getLatestDialog();
		assertEquals("Maximum number of scan (3)", shadowOf(settings).getTitle().toString());
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(0);
		assertEquals(1, prefs("max").getInt("max", 0));
		assertEquals("Maximum number of scan (1)", shadowOf(settings).getTitle().toString());

		// With only one scan allowed, even a lift at 0.7 s counts as the last sweep and unlocks.
		scan(a, 700);
		assertEquals("Unlocked", a.scan.getText().toString());

		MainActivity next = start();
		shadowOf(next).clickMenuItem(R.id.menu_settings);
		assertEquals(0, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void lockScreenCheckBoxRegistersAndUnregistersTheReceiver() throws Exception {
		Intent screenOn = new Intent(Intent.ACTION_SCREEN_ON);
		MainActivity a = start();
		assertTrue(shadowApp.hasReceiverForIntent(screenOn));
		assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_USER_PRESENT)));
		// Sends a real broadcast rather than calling onReceive, so the registration itself is
		// tested. The receiver needs FLAG_ACTIVITY_NEW_TASK because it starts an activity from a
		// non-activity context.
		app.sendBroadcast(screenOn);
		idle();
		Intent lockScreen = shadowApp.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), lockScreen.getComponent().getClassName());
		assertTrue((lockScreen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		shadowOf(a).clickMenuItem(R.id.item1);
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkBox1)).performClick();
		// Each read passes the opposite of the expected value as the default, so a missing key
		// fails the assertion.
		assertFalse(prefs("max").getBoolean("lock", true));
		assertFalse(shadowApp.hasReceiverForIntent(screenOn));

		// The first instance is destroyed and dropped from started so tearDown does not pause it
		// again. The new instance must honour the stored false and stay unregistered.
		started.get(0).pause().stop().destroy();
		started.clear();
		MainActivity next = start();
		assertFalse(shadowApp.hasReceiverForIntent(screenOn));
		shadowOf(next).clickMenuItem(R.id.item1);
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkBox1)).performClick();
		assertTrue(prefs("max").getBoolean("lock", false));
		assertTrue(shadowApp.hasReceiverForIntent(screenOn));
	}

	@Test
	public void themesStoreTheChosenWallpaperAndBringTheLockScreenBack() throws Exception {
		// Choosing 1 and then 0 shows that the stored index really changes and that 0 is written
		// explicitly rather than left as a default.
		for (int chosen : new int[] { 1, 0 }) {
			MainActivity a = start();
			shadowOf(a).clickMenuItem(R.id.themes);
			assertTrue(a.isFinishing());
			Intent themes = shadowApp.getNextStartedActivity();
			assertEquals(WallpaperCustomizationActivity.class.getName(), themes.getComponent().getClassName());

			Activity picker = start(WallpaperCustomizationActivity.class, themes);
			ViewGroup wallpapers = (ViewGroup) picker.findViewById(android.R.id.content);
			// The picker's LinearLayout is the first child of the content frame, and each of its
			// children is one wallpaper.
			wallpapers = (ViewGroup) wallpapers.getChildAt(0);
			assertEquals(WallpaperCustomizationActivity.mImageIds.length, wallpapers.getChildCount());
			wallpapers.getChildAt(chosen).performClick();
			assertEquals(chosen, prefs("Share").getInt("SELECTED_BACKGROUND", -1));
			assertTrue(picker.isFinishing());

			Intent back = shadowApp.getNextStartedActivity();
			// Starts MainActivity from the very intent the picker sent, as the system would.
			Activity lockScreen = start(MainActivity.class, back);
			assertEquals(WallpaperCustomizationActivity.mImageIds[chosen],
					shadowOf(lockScreen.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void topAppsShowsAStartAppAd() throws Exception {
		MainActivity a = start();
		shadowOf(a).clickMenuItem(R.id.top_apps);
		assertTrue(logged("StartAppAd", "showAd"));
	}

	@Test
	public void promoDialogAtStartAndOnBack() throws Exception {
		MainActivity a = start();
		AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("FUNNY FACE CHANGER", shadowOf(promo).getTitle().toString());
		// The positive button reads No and the negative reads Yes, so the test presses buttons by
		// role. Only the negative one is expected to open the store page.
		assertEquals("No", promo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(promo.isShowing());
		assertTrue(shadowApp.getNextStartedActivity() == null);

		// Back is expected to show a fresh promo dialog and a video ad rather than leave the
		// activity.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != promo && again.isShowing());
		assertTrue(logged("AppnextFullScreenVideo", "showAd"));
		assertEquals("Yes", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertOpensStorePage();
	}

	@Test
	public void promoButtonsDoWhatTheirMethodsSay() throws Exception {
		MainActivity a = start();
		// label, promo dialog, store page, Appnext video, StartApp ad (also the interstitial's fallback)
		Object[][] buttons = { { "Advert", true, false, true, false },
				{ "Promo 1", true, false, true, true }, { "Promo 2", false, true, false, true },
				{ "Promo 3", true, false, false, true }, { "Promo 4", false, false, true, true },
				{ "Promo 5", false, true, false, true }, { "Promo 6", false, true, true, false } };
		// Each row gives a button label and four expected effects. A new dialog is detected by a
		// change in the latest dialog, and the log is cleared per row so earlier calls do not
		// count.
		for (Object[] button : buttons) {
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			ShadowLog.clear();
			ArrayList<View> found = new ArrayList<>();
			// Finds the button by its visible text, so renaming a label breaks its row.
			a.getWindow().getDecorView().findViewsWithText(found, (String) button[0], View.FIND_VIEWS_WITH_TEXT);
			found.get(0).performClick();
			String label = (String) button[0];
			assertEquals(label, button[1], ShadowAlertDialog.getLatestAlertDialog() != before);
			assertEquals(label, button[2], shadowApp.getNextStartedActivity() != null);
			assertEquals(label, button[3], logged("AppnextFullScreenVideo", "showAd"));
			assertEquals(label, button[4], logged("StartAppAd", "showAd"));
		}
	}

	@Test
	public void soundBoosterDialog() throws Exception {
		MainActivity a = start();
		a.showDialog();
		AlertDialog booster = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sound Volume Booster", shadowOf(booster).getTitle().toString());
		// Here the negative button only dismisses the dialog and the positive one opens the store,
		// the reverse of the promo dialog.
		booster.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(booster.isShowing());
		assertTrue(shadowApp.getNextStartedActivity() == null);

		a.showDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertOpensStorePage();
	}

	@Test
	public void adsStartWithTheApp() throws Exception {
		// The test only starts the activity, so the startup path alone must initialise the ads,
		// show the splash and preload the video.
		start();
		assertTrue(logged("StartAppAd", "init"));
		assertTrue(logged("StartAppAd", "showSplash"));
		assertTrue(logged("AppnextFullScreenVideo", "loadAd"));
	}
}
