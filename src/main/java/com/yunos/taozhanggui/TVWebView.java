/*
 * A WebView that, on platforms older than Jelly Bean, rewrites certain keys into D-pad direction
 * events before passing them to WebView's own key handling. On Jelly Bean and later, every key
 * goes through unchanged.
 */
package com.yunos.taozhanggui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * 
 * 现在WebView这块因为兼容性问题，在4.1以下版本是不支持上下左右键的，所以在兼容方法的设计上，
 * 定义一个TVWebView继承原来的WebView，在4.1以下版本先转换按键事件再调用OnKeyDown函数
 * 这样能很容易的扩展功能，而不影响原来WebView的功能。
 *
 */
public class TVWebView extends WebView {

	public TVWebView(Context context) {
		super(context);
	}

	public TVWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TVWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		// On API 16 and above, both the key code and the event are handed on as received.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			bRet = super.onKeyDown(keyCode, event);
		}else{
			Log.i("TVWebView", "Web KEY:" + keyCode);
			//将方向键及其替代按键转换为方向键事件后再分发
			int directionKey = KeyEvent.KEYCODE_UNKNOWN;
			switch(keyCode){
			case KeyEvent.KEYCODE_DPAD_UP:
			// Each alternate key pairs with one direction: V is up, NOTIFICATION is down, PLUS is
			// left and MINUS is right.
			case KeyEvent.KEYCODE_V:
				directionKey = KeyEvent.KEYCODE_DPAD_UP;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_NOTIFICATION:
				directionKey = KeyEvent.KEYCODE_DPAD_DOWN;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_PLUS:
				directionKey = KeyEvent.KEYCODE_DPAD_LEFT;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_MINUS:
				directionKey = KeyEvent.KEYCODE_DPAD_RIGHT;
				break;
			}
			// No case assigns KEYCODE_UNKNOWN, so it marks keys outside the mapping, which pass
			// through unchanged.
			if (directionKey != KeyEvent.KEYCODE_UNKNOWN){
				// A new ACTION_DOWN event carries the mapped code, so the original event's repeat
				// count and meta state are not forwarded.
				KeyEvent directionEvent = new KeyEvent(KeyEvent.ACTION_DOWN,directionKey);
				bRet = super.onKeyDown(directionKey, directionEvent);
			}else{
				bRet = super.onKeyDown(keyCode,event);
			}
			
		}
		// True when the WebView consumed the key.
		return bRet;
	};
}
