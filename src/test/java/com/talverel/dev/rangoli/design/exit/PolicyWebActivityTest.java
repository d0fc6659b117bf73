/*
 * Opens the privacy page from home's button and checks that its WebView loads the bundled policy
 * asset. It also checks that back finishes the page with a right-slide transition.
 */
package com.talverel.dev.rangoli.design.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.talverel.dev.rangoli.design.HomeActivity;
import com.talverel.dev.rangoli.design.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyWebActivityTest {

	@Test
	public void homeOpensThePolicyPageAndBackSlidesItAway() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btn_policy).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		// Built with the very intent home started, so the page opens as it would from home.
		PolicyWebActivity page = Robolectric.buildActivity(PolicyWebActivity.class, open).setup().get();

		WebView web = (WebView) page.findViewById(R.id.webView);
		assertEquals("file:///android_asset/Policy/policy.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset throws IOException if the file is not packaged.
		page.getAssets().open("Policy/policy.html").close();

		page.onBackPressed();
		assertTrue(page.isFinishing());
		// Back must set slide_in_right as the enter animation and slide_out_right as the exit
		// animation.
		assertEquals(R.anim.slide_in_right, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_right, shadowOf(page).getPendingTransitionExitAnimationResourceId());
	}
}
