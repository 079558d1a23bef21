package com.calsavo.medsam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help screen, opened from the home screen's info menu; shows its heading.
 */
public class HelpActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.help);
	}
}
