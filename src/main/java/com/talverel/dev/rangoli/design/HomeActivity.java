package com.talverel.dev.rangoli.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talverel.dev.rangoli.design.exit.PolicyWebActivity;

/**
 * The launcher screen and the bottom of the stack: it opens the designs, the saved pictures and
 * the privacy page.
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		OpenOnClick(R.id.btn_rangoli, Activity_RangoliView.class);
		OpenOnClick(R.id.btn_folder, FolderActivity.class);
		OpenOnClick(R.id.btn_policy, PolicyWebActivity.class);
	}

	private void OpenOnClick(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, screen));
			}
		});
	}
}
