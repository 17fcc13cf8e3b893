/*
 * Builds PrivacyActivity with a given intent and reads the URL its WebView was last told to load,
 * checking that the url extra is passed straight through and that nothing loads without it.
 */
package com.tortevia.pomodorotechnique

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {

    private fun loadedUrl(intent: Intent): String? {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        // lastLoadedUrl stays null when loadUrl was never called.
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun theUrlExtraIsLoadedAndWithoutItNothingIs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
        assertNull(loadedUrl(intent))

        // The same intent is reused, so the second build sees the added extra.
        intent.putExtra("url", "http://localhost/privacy.html")
        assertEquals("http://localhost/privacy.html", loadedUrl(intent))
    }
}
