package com.calsavo.medsam;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * HT/FT tips screen, opened by the home screen's first category button; shows its heading.
 */
public class HtftActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.htft);
	}
}
