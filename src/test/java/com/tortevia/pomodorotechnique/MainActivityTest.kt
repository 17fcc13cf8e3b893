/*
 * Robolectric tests for the launcher screen: launch() starts it through the manifest's launch
 * intent, and fill() types the three fields and clicks Start. The tests check the intent sent to
 * FeedActivity, the toast shown on bad input, and the toolbar menu. Two top-level helpers,
 * pickEachMenuItem and addBrowser, are shared with FeedActivityTest, which drives the same menu on
 * its own screen.
 */
package com.tortevia.pomodorotechnique

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.Menu
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Picks each item of the screen's toolbar menu and sees the toast it shows; gives the menu back. */
fun Activity.pickEachMenuItem(): Menu {
    // Reads the menu from the layout's toolbar view, so this works on any screen whose layout has
    // a toolbar with that id.
    val menu = findViewById<Toolbar>(R.id.toolbar).menu
    for ((item, text) in listOf(
        R.id.share_action to R.string.share,
        R.id.rate_app_action to R.string.rate_the_app,
        R.id.privacy_policy_action to R.string.privacy_policy
    )) {
        // Runs the item as if the user had picked it.
        menu.performIdentifierAction(item, 0)
        // Checking after each pick ties every toast to its own item, since only the latest toast
        // can be read.
        assertEquals(getString(text), ShadowToast.getTextOfLatestToast())
    }
    return menu
}

/** Installs an app that opens https links, as a phone's browser does. */
fun Activity.addBrowser() {
    // The names are made up; the component only has to be registered and have a matching filter.
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    shadowOf(packageManager).addActivityIfNotPresent(browser)
    // An implicit intent passed to startActivity carries the default category, so the filter needs
    // both that category and the https scheme to match.
    shadowOf(packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("https")
    })
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Starts the activity that the manifest's launcher entry names, as a phone's home screen would. */
    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        // Finds the MAIN/LAUNCHER activity that the manifest declares; the !! makes the test fail
        // if there is none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun Activity.fill(study: String, breakTime: String, round: String) {
        findViewById<EditText>(R.id.et_study).setText(study)
        findViewById<EditText>(R.id.et_break).setText(breakTime)
        findViewById<EditText>(R.id.et_round).setText(round)
        findViewById<TextView>(R.id.tv_start).performClick()
    }

    @Test
    fun startOpensTheCountdownWithTheFilledMinutes() {
        val activity = launch()
        activity.fill("25", "5", "4")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FeedActivity::class.java.name, started.component!!.className)
        assertEquals(25, started.getIntExtra("study", 0))
        assertEquals(5, started.getIntExtra("break", 0))
        // The same 25/5/4 that was typed arrives as int extras, and 0 would show that a key was
        // missing.
        assertEquals(4, started.getIntExtra("round", 0))
        // No ad server: the interstitial never loads, so Start takes the fallback branch.
        assertEquals("Ad was not loaded perform task e.g. start activity", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyFieldOrANumberTooLargeOnlyShowsTheToast() {
        val activity = launch()
        // An empty field, and ten digits above Int's maximum of 2,147,483,647.
        for (round in listOf("", "9999999999")) {
            // Clears earlier toasts, so the check below cannot pass on the previous iteration's
            // toast.
            ShadowToast.reset()
            activity.fill("25", "5", round)

            // No activity is started for either input.
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun eachMenuItemShowsItsToastAndPrivacyOpensABrowserWhenOneIsThere() {
        val activity = launch()
        val menu = activity.pickEachMenuItem()
        // No app resolves the link yet, so nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.addBrowser()
        // With the browser registered, the same pick now starts a view intent with the https link.
        menu.performIdentifierAction(R.id.privacy_policy_action, 0)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://pomodoro-privacy.example/"), opened.data)
    }
}
