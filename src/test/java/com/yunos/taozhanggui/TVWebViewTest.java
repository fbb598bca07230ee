/*
 * Checks what TVWebView hands on to WebView.onKeyDown, with a shadow recording the code and event
 * in place of WebView's own handling. With SDK_INT forced to 15, four keys must arrive as D-pad
 * directions and others unchanged; at the runner's default SDK, the code and the caller's event
 * object must pass through untouched.
 */
package com.yunos.taozhanggui;

import static org.junit.Assert.*;

import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TVWebViewTest.KeyShadow.class)
public class TVWebViewTest {

	/** Records what TVWebView hands on to WebView.onKeyDown. */
	@Implements(WebView.class)
	public static class KeyShadow extends ShadowWebView {
		/**
		 * Overwritten on every call, so each assertion sees the latest key press.
		 */
		int keyCode;
		KeyEvent event;

		@Implementation
		protected boolean onKeyDown(int keyCode, KeyEvent event) {
			this.keyCode = keyCode;
			this.event = event;
			// True stands in for WebView consuming the key.
			return true;
		}
	}

	private final TVWebView webView = new TVWebView(RuntimeEnvironment.getApplication());
	private final KeyShadow shadow = (KeyShadow) Shadows.shadowOf(webView);
	/**
	 * Read at construction so restoreSdk can put back the real level; JUnit makes a fresh instance
	 * per test.
	 */
	private final int sdk = Build.VERSION.SDK_INT;

	@After
	public void restoreSdk() {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	@Test
	public void before41RemoteKeysArriveAsDirectionsAndOthersUnchanged() {
		// 15 is the last API level before Android 4.1, which is API 16.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		// Rows pair the pressed key with the one WebView must receive; D-pad keys and ENTER map to
		// themselves.
		int[][] map = {
			{KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP}, {KeyEvent.KEYCODE_V, KeyEvent.KEYCODE_DPAD_UP},
			{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN}, {KeyEvent.KEYCODE_NOTIFICATION, KeyEvent.KEYCODE_DPAD_DOWN},
			{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT}, {KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_DPAD_LEFT},
			{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT}, {KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_DPAD_RIGHT},
			{KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER},
		};
		for(int[] pair : map){
			webView.onKeyDown(pair[0], new KeyEvent(KeyEvent.ACTION_DOWN, pair[0]));
			assertEquals(pair[1], shadow.keyCode);
			assertEquals(pair[1], shadow.event.getKeyCode());
			assertEquals(KeyEvent.ACTION_DOWN, shadow.event.getAction());
		}
	}

	@Test
	public void from41KeysArriveUnchanged() {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V);
		webView.onKeyDown(KeyEvent.KEYCODE_V, event);
		assertEquals(KeyEvent.KEYCODE_V, shadow.keyCode);
		assertSame(event, shadow.event);
	}
}
