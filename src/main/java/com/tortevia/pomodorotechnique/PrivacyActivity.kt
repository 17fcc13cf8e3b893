/*
 * Shows a web page in a WebView, taking its address from the "url" string extra of the launching
 * intent.
 */
package com.tortevia.pomodorotechnique

import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

class PrivacyActivity : AppCompatActivity() {
	val TAG = "PrivacyActivity"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_privacy)

		val url = intent.getStringExtra("url")

		// Without that extra nothing loads, and the log records null.
		url?.let {
			findViewById<WebView>(R.id.webView).loadUrl(it)
		}
		Log.d(TAG, "onCreate: $url")
	}
}
