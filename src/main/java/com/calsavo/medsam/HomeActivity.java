/*
 * Builds the home screen: it binds the views of layout main2, gives four button rows rounded
 * backgrounds and a bundled font, and loads a banner ad. Each button row starts loading an
 * interstitial ad and at once opens its own activity, and the shared ad listener shows the ad
 * whenever loading finishes. Two popup menus and the share icon route to helper methods that open
 * other screens or web and store pages through reused Intent fields. Pressing back shows an exit
 * dialog instead of leaving the screen directly.
 */
package com.calsavo.medsam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class HomeActivity extends AppCompatActivity {
	
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear_ad;
	private ImageView imageview10;
	private TextView textview7;
	private ImageView imageview11;
	private ImageView imageview8;
	private LinearLayout line;
	private LinearLayout linear5;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private TextView bet;
	private TextView tips;
	private LinearLayout linear_btn1;
	private LinearLayout linear_btn2;
	private ImageView imageview12;
	private TextView text_btn1;
	private ImageView imageview13;
	private TextView text_btn2;
	private LinearLayout linear_btn3;
	private LinearLayout linear_btn4;
	private ImageView imageview14;
	private TextView text_btn3;
	private ImageView imageview15;
	private TextView text_btn4;
	private AdView adview1;
	
	/**
	 * Filled only when the share icon is tapped, so the empty defaults are never sent.
	 */
	private String shareText = "";
	private String shareSubject = "";
	private AlertDialog.Builder exitDialog;
	/**
	 * Each target screen has its own Intent, reused on every tap; only its class is set, so
	 * repeated taps start the same screen again.
	 */
	private Intent htft = new Intent();
	private Intent daily = new Intent();
	private Intent under_over = new Intent();
	private Intent old = new Intent();
	/**
	 * Holds the interstitial created by the most recent button tap; the listener's onAdLoaded
	 * calls show() on whatever this field holds at that moment.
	 */
	private InterstitialAd interstitial;
	private AdListener _interstitial_ad_listener;
	/**
	 * Reused by the help, about, privacy and legal helpers through setClass, and replaced with a
	 * fresh Intent by the exit dialog's Rate button.
	 */
	private Intent i = new Intent();
	/**
	 * Shared by the rate, more-apps and group helpers, which overwrite its action and data on each
	 * call.
	 */
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main2);
		// initialize must run before initializeLogic, because the latter uses the view fields that
		// initialize fills from the layout.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		linear_ad = findViewById(R.id.linear_ad);
		imageview10 = findViewById(R.id.imageview10);
		textview7 = findViewById(R.id.textview7);
		imageview11 = findViewById(R.id.imageview11);
		imageview8 = findViewById(R.id.imageview8);
		line = findViewById(R.id.line);
		linear5 = findViewById(R.id.linear5);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		bet = findViewById(R.id.bet);
		tips = findViewById(R.id.tips);
		linear_btn1 = findViewById(R.id.linear_btn1);
		linear_btn2 = findViewById(R.id.linear_btn2);
		imageview12 = findViewById(R.id.imageview12);
		text_btn1 = findViewById(R.id.text_btn1);
		imageview13 = findViewById(R.id.imageview13);
		text_btn2 = findViewById(R.id.text_btn2);
		linear_btn3 = findViewById(R.id.linear_btn3);
		linear_btn4 = findViewById(R.id.linear_btn4);
		imageview14 = findViewById(R.id.imageview14);
		text_btn3 = findViewById(R.id.text_btn3);
		imageview15 = findViewById(R.id.imageview15);
		text_btn4 = findViewById(R.id.text_btn4);
		adview1 = findViewById(R.id.adview1);
		// The builder is kept in a field and reconfigured on each back press in onBackPressed.
		exitDialog = new AlertDialog.Builder(this);
		
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				PopupMenu pop = new PopupMenu(HomeActivity.this, imageview10);
				Menu menu = pop.getMenu();
				// Items are matched later by their title text, so each title here must equal a
				// case label in the listener below.
				menu.add("Help of Tips");
				menu.add("About");
				menu.add("Privacy Policy");
				menu.add("Legal Disclaimer");
				pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _menuItem) {
						// Dispatch is on the title string; returning true marks the click as
						// handled, and an unknown title falls to default and returns false.
						switch (_menuItem.getTitle().toString()) {
							case "Help of Tips":
								_help();
								return true;
								
							case "About":
								_about();
								return true;
								
							case "Privacy Policy":
								_privacy();
								return true;
								
							case "Legal Disclaimer":
								_legal();
								return true;
								
							default:
								return false;
						}
					}
				});
				pop.show();
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Text and subject are stored in fields before being put into a plain-text
				// ACTION_SEND intent.
				shareText = "Get match predictions daily with this app, trusted, tried, and for free. What are you waiting for?  Earn money now. \n‐------‐---------------------------------\n✔ Download:\n‐------‐---------------------------------\n https://play.google.com/store/apps/details?id=com.calsavo.medsam";
				shareSubject = "BetTiPS";
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				// createChooser makes the system show an app picker titled "Share using" each time
				// instead of going to a default share target.
				HomeActivity.this.startActivity(Intent.createChooser(shareIntent, "Share using"));
			}
		});
		
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				PopupMenu pop = new PopupMenu(HomeActivity.this, imageview8);
				Menu menu = pop.getMenu();
				menu.add("Facebook Groupe");
				menu.add("Rate US");
				menu.add("More Apps");
				pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _menuItem) {
						switch (_menuItem.getTitle().toString()) {
							case "Facebook Groupe":
								_fbgr();
								return true;
								
							case "Rate US":
								_rate();
								return true;
								
							case "More Apps":
								_apps();
								return true;
								
							default:
								return false;
						}
					}
				});
				pop.show();
			}
		});
		
		linear_btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new interstitial is built on every tap; loading is asynchronous, so the target
				// activity starts right away and the ad appears over it only once onAdLoaded runs.
				interstitial = new InterstitialAd(getApplicationContext());
				// The listener field is read at tap time, which works because initialize assigns
				// it at its end, before any tap can happen.
				interstitial.setAdListener(_interstitial_ad_listener);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.loadAd(new AdRequest.Builder().build());
				htft.setClass(getApplicationContext(), HtftActivity.class);
				startActivity(htft);
			}
		});
		
		linear_btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				interstitial = new InterstitialAd(getApplicationContext());
				interstitial.setAdListener(_interstitial_ad_listener);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.loadAd(new AdRequest.Builder().build());
				daily.setClass(getApplicationContext(), DailyActivity.class);
				startActivity(daily);
			}
		});
		
		linear_btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				interstitial = new InterstitialAd(getApplicationContext());
				interstitial.setAdListener(_interstitial_ad_listener);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.loadAd(new AdRequest.Builder().build());
				under_over.setClass(getApplicationContext(), UnderOverActivity.class);
				startActivity(under_over);
			}
		});
		
		linear_btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				interstitial = new InterstitialAd(getApplicationContext());
				interstitial.setAdListener(_interstitial_ad_listener);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitial.loadAd(new AdRequest.Builder().build());
				old.setClass(getApplicationContext(), OldActivity.class);
				startActivity(old);
			}
		});
		
		// One listener serves all four interstitials; only onAdLoaded acts, and a failed load is
		// ignored, so the user simply stays on the opened screen.
		_interstitial_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	private void initializeLogic() {
		// The banner request is sent once each time this activity is created.
		adview1.loadAd(new AdRequest.Builder().build());
		// Each row gets a white rectangle with 15-pixel rounded corners; the stroke width passed
		// here is 0.
		_shape(15, 15, 15, 15, "#FFFFFF", "#7600FF", 0, linear_btn1);
		_shape(15, 15, 15, 15, "#FFFFFF", "#7600FF", 0, linear_btn2);
		_shape(15, 15, 15, 15, "#FFFFFF", "#7600FF", 0, linear_btn3);
		_shape(15, 15, 15, 15, "#FFFFFF", "#7600FF", 0, linear_btn4);
		// The font must exist at this assets path or createFromAsset throws.
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		bet.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		tips.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		text_btn1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		text_btn2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		text_btn3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
		text_btn4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_bold.ttf"), Typeface.NORMAL);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass; no screen in this class is started for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		// The title, message and all three buttons are set again on every press, and create()
		// builds a new dialog from the shared builder each time.
		exitDialog.setTitle("Do you want to Exit ??");
		exitDialog.setMessage("Please take a moment to Rate and Review us. Enjoy Free VIP Betting Evreday.");
		exitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// finishAffinity closes this activity and the ones beneath it in the task that
				// share its affinity.
				finishAffinity();
			}
		});
		exitDialog.setNeutralButton("Rate ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// A fresh Intent is made here, so a class set earlier by the help or about helpers
				// does not carry over into this store link.
				i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				// The market scheme is handled by an installed store app; startActivity throws
				// ActivityNotFoundException if no app handles it.
				i.setData(Uri.parse("market://details?id=com.calsavo.medsam"));
				startActivity(i);
			}
		});
		exitDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
			}
		});
		exitDialog.create().show();
	}
	
	/**
	 * Gives a view a solid rectangular background with per-corner radii in pixels and a border;
	 * colors go through Color.parseColor, which throws IllegalArgumentException for a string it
	 * cannot read.
	 */
	private void _shape(final double _leftTop, final double _rightTop, final double _rightBottom, final double _leftBottom, final String _color, final String _strokeColor, final double _strokeSize, final View _view) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable takes eight values, an x and a y radius per corner, in the order
		// top-left, top-right, bottom-right, bottom-left; each input is repeated so every corner
		// is circular, and all 15s give four 15-pixel arcs.
		gradientDrawable.setCornerRadii(new float[]{
			(float)_leftTop,(float)_leftTop, (float)_rightTop,(float)_rightTop, (float)_rightBottom,(float)_rightBottom, (float)_leftBottom,(float)_leftBottom
		});
		gradientDrawable.setColor(Color.parseColor(_color));
		// The width is cast to int, so any fraction is dropped: 2.7 becomes 2 pixels.
		gradientDrawable.setStroke((int)_strokeSize, Color.parseColor(_strokeColor));
		_view.setBackground(gradientDrawable);
	}
	
	
	private void _rate() {
		// Action and data are overwritten on the shared intent, so the helper called last decides
		// where it points.
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.calsavo.medsam"));
		startActivity(intent);
	}
	
	
	private void _apps() {
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=ExampleDeveloper"));
		startActivity(intent);
	}
	
	
	/**
	 * setClass makes the intent explicit, so the named class decides which screen opens even if
	 * the Rate button left an action and data on i.
	 */
	private void _help() {
		i.setClass(getApplicationContext(), HelpActivity.class);
		startActivity(i);
	}
	
	
	private void _about() {
		i.setClass(getApplicationContext(), AboutActivity.class);
		startActivity(i);
	}
	
	
	private void _privacy() {
		i.setClass(getApplicationContext(), PrivacyActivity.class);
		startActivity(i);
	}
	
	
	private void _legal() {
		i.setClass(getApplicationContext(), LegalActivity.class);
		startActivity(i);
	}
	
	
	private void _fbgr() {
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://www.facebook.com/groups/examplegroup"));
		startActivity(intent);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills x at index 0 and y at index 1, measured relative to the window
		// and not to the screen.
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) yields 0 to 5, which shifts to 1 to
		// 6; a max below min gives a bound that is not positive, and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries whose value is false, so only true entries are kept;
		// positions come back as doubles, so checked rows 0 and 3 give [0.0, 3.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the display density: 10 dp at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels from the current display metrics, which can change with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
