/*
 * Checks the home screen under Robolectric. Each test starts from a freshly launched home screen,
 * clicks its views, reads the intents that the activity's shadow recorded, and passes those
 * intents to Launcher.build to read the heading of each screen they open. Ads are seen only
 * through log entries tagged AdView and InterstitialAd. An interstitial load posts its completion
 * to the main looper, so its log entries appear only after the test idles that looper. The three
 * private helpers all act on the shared home field.
 */
package com.calsavo.medsam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	private HomeActivity home;
	
	@Before
	public void launch() throws Exception {
		// A new activity for every test, so started intents and dialogs left by one test never
		// reach the next.
		home = (HomeActivity) Launcher.start();
	}
	
	/** Clicks each item of the popup menu that the view opens, and gives the intents that they started. */
	private Intent[] clickMenu(int view) {
		home.findViewById(view).performClick();
		PopupMenu pop = ShadowPopupMenu.getLatestPopupMenu();
		// One slot per menu item, in menu order, so tests can index the results by item position.
		Intent[] started = new Intent[pop.getMenu().size()];
		for (int k = 0; k < started.length; k++) {
			// The listener must return true for each item, meaning it handled the click.
			assertTrue(shadowOf(pop).getOnMenuItemClickListener().onMenuItemClick(pop.getMenu().getItem(k)));
			// getNextStartedActivity removes the intent from the shadow's queue, so each click's
			// intent is read once and copied here.
			started[k] = new Intent(shadowOf(home).getNextStartedActivity());
		}
		return started;
	}
	
	/** Builds the screen that the intent names and gives the heading that it shows. */
	private static String open(Intent intent) throws Exception {
		Activity activity = Launcher.build(intent);
		// Takes the first child of the content frame as the heading, which only works for screens
		// whose layout root is that TextView.
		return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}
	
	/** Opens the exit dialog and clicks one of its buttons. */
	private void exitDialog(int button) {
		home.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// Runs the work the button click posted to the main looper before the caller checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void launchShowsHomeScreenWithBannerShapesAndFont() {
		assertEquals("BetTiPS", ((TextView) home.findViewById(R.id.textview7)).getText().toString());
		// Exactly one banner request is logged at launch.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		for (int id : new int[] {R.id.linear_btn1, R.id.linear_btn2, R.id.linear_btn3, R.id.linear_btn4}) {
			GradientDrawable shape = (GradientDrawable) home.findViewById(id).getBackground();
			assertEquals(Color.WHITE, shape.getColor().getDefaultColor());
			// The stroke colour is read through the shadow, while the fill colour comes from the
			// drawable itself.
			assertEquals(Color.parseColor("#7600FF"), shadowOf(shape).getStrokeColor());
		}
		TextView label = home.findViewById(R.id.text_btn4);
		assertEquals("fonts/sansation_bold.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
	}
	
	@Test
	public void shareOpensChooserAroundPlainTextSend() {
		home.findViewById(R.id.imageview11).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("BetTiPS", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the ending is checked, which ties the shared link to this package id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.calsavo.medsam"));
	}
	
	@Test
	public void communityMenuViewsItsThreePages() {
		Intent[] started = clickMenu(R.id.imageview8);
		assertEquals("https://www.facebook.com/groups/examplegroup", started[0].getDataString());
		assertEquals("market://details?id=com.calsavo.medsam", started[1].getDataString());
		assertEquals("https://play.google.com/store/apps/dev?id=ExampleDeveloper", started[2].getDataString());
		for (Intent intent : started) {
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
		}
	}
	
	@Test
	public void infoMenuOpensItsFourScreens() throws Exception {
		String[] headings = new String[4];
		Intent[] started = clickMenu(R.id.imageview10);
		for (int k = 0; k < 4; k++) {
			headings[k] = open(started[k]);
		}
		// The headings follow the menu's item order.
		assertEquals(Arrays.asList("Help of Tips", "About", "Privacy Policy", "Legal Disclaimer"), Arrays.asList(headings));
	}
	
	@Test
	public void categoryButtonsOpenTheirScreensThenShowTheInterstitial() throws Exception {
		int[] buttons = {R.id.linear_btn1, R.id.linear_btn2, R.id.linear_btn3, R.id.linear_btn4};
		String[] headings = new String[4];
		Intent[] started = new Intent[4];
		for (int k = 0; k < 4; k++) {
			home.findViewById(buttons[k]).performClick();
			started[k] = new Intent(shadowOf(home).getNextStartedActivity());
		}
		// Nothing is logged right after the clicks, because each interstitial load only finishes
		// once the main looper runs the posted runnable.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, four shows are logged, one for each click.
		assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").size());
		for (int k = 0; k < 4; k++) {
			headings[k] = open(started[k]);
		}
		assertEquals(Arrays.asList("HT/FT", "Daily", "Under/Over", "Old"), Arrays.asList(headings));
	}
	
	@Test
	public void exitDialogRatesEvenAfterAnInfoPageAndOnlyYesFinishes() {
		// Opening the info menu first shows that the rate button still starts its own intent after
		// other screens were started.
		clickMenu(R.id.imageview10);
		exitDialog(DialogInterface.BUTTON_NEUTRAL);
		Intent rate = shadowOf(home).getNextStartedActivity();
		// No component means an implicit intent that the system resolves by its data URI.
		assertNull(rate.getComponent());
		assertEquals("market://details?id=com.calsavo.medsam", rate.getDataString());
		exitDialog(DialogInterface.BUTTON_NEGATIVE);
		// The negative button closes the dialog but leaves the activity running.
		assertFalse(home.isFinishing());
		exitDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void helpersAnswerOnTheRunningScreen() {
		home.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertTrue(home.getLocationX(home.findViewById(R.id.imageview11)) > home.getLocationX(home.findViewById(R.id.imageview10)));
		assertTrue(home.getLocationY(home.findViewById(R.id.linear11)) > home.getLocationY(home.findViewById(R.id.linear10)));
		// With both bounds equal to 3, the only possible result is 3.
		assertEquals(3, home.getRandom(3, 3));
		ListView list = new ListView(home);
		list.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		// Unchecking position 2 leaves only position 1 checked, and the helper returns it as the
		// double 1.0.
		list.setItemChecked(2, false);
		assertEquals(Arrays.asList(1.0), home.getCheckedItemPositionsToArray(list));
		float density = home.getResources().getDisplayMetrics().density;
		// dip is value times density, so 16 at density 2 gives 32. The delta allows for float
		// rounding.
		assertEquals(16 * density, home.getDip(16), 0.001f);
		assertEquals(home.getResources().getDisplayMetrics().widthPixels, home.getDisplayWidthPixels());
		assertEquals(home.getResources().getDisplayMetrics().heightPixels, home.getDisplayHeightPixels());
	}
}
