/*
 * Builds MainActivity through Robolectric's full lifecycle setup, once with a VIEW intent and once
 * with no intent data, checking the page load and then the toast-and-finish exit.
 */
package com.yunos.taozhanggui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startLoadsTheUrlInTheTvWebViewOrToastsWithoutOne() {
		String url = "http://localhost/";
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
		TVWebView webView = activity.findViewById(R.id.wv_main);
		// The shadow records the last loadUrl argument without fetching anything.
		assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());

		// An intent without data makes getDataString return null, taking the early-finish branch.
		MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_no_url),
				ShadowToast.getTextOfLatestToast());
		assertTrue(empty.isFinishing());
	}
}
