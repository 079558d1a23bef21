package com.calsavo.medsam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Daily tips screen, opened by the home screen's second category button; shows its heading.
 */
public class DailyActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.daily);
	}
}
