package com.calsavo.medsam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a phone's launcher does, and prints the texts that its first screen
 * shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		JUnitCore.main(Launcher.class.getName());
	}
	
	@Test
	public void show() throws Exception {
		print(start().getWindow().getDecorView());
	}
	
	/** Builds the activity of the package's launch intent, as a phone's launcher starts it. */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return build(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}
	
	/** Builds the activity that the intent names through its whole creation, as the system would. */
	static Activity build(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				print(((ViewGroup) view).getChildAt(k));
			}
		}
	}
}
