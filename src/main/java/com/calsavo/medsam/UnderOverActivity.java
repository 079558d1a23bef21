package com.calsavo.medsam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Under/Over tips screen, opened by the home screen's third category button; shows its heading.
 */
public class UnderOverActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.under_over);
	}
}
