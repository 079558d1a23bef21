package com.calsavo.medsam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Old tips screen, opened by the home screen's fourth category button; shows its heading.
 */
public class OldActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.old);
	}
}
