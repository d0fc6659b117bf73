/*
 * Checks the app's start. The application object is JVRHelper, the package's launch intent
 * resolves to HomeActivity, and the home window is drawn into target/home.png. Each of the three
 * buttons then starts its own screen: the designs, the saved pictures and the privacy page.
 */
package com.talverel.dev.rangoli.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talverel.dev.rangoli.design.exit.JVRHelper;
import com.talverel.dev.rangoli.design.exit.PolicyWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** The start: also writes target/home.png, a picture of the screen the launcher opens. */
	@Test
	public void launcherOpensHomeWhoseButtonsOpenTheScreens() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof JVRHelper);
		// getLaunchIntentForPackage resolves the manifest's MAIN and LAUNCHER activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

		View screen = home.getWindow().getDecorView();
		// The decor view has its size only after setup runs layout.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// A path relative to the working directory, so target must exist there or FileOutputStream
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		int[] buttons = { R.id.btn_rangoli, R.id.btn_folder, R.id.btn_policy };
		Class<?>[] screens = { Activity_RangoliView.class, FolderActivity.class, PolicyWebActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// Each click's intent is read before the next click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
