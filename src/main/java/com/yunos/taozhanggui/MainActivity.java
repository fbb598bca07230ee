/*
 * Loads the URL from the launching intent's data into a TVWebView with JavaScript on; with no URL
 * it toasts and finishes.
 */
package com.yunos.taozhanggui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getDataString();
		if(url == null){
			Toast.makeText(this, R.string.play_no_url, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		TVWebView webView = findViewById(R.id.wv_main);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links loading in this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
