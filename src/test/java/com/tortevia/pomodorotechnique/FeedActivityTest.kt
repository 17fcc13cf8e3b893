/*
 * Robolectric tests that drive FeedActivity's countdown by moving the main looper's clock with
 * advance(). After each step they read the round, status and timer text views through shown(), and
 * the button's drawable through button(). start() fills the same study, break and round extras
 * that Start sends. The tests cover a full run, stopping and restarting, the toolbar menu with its
 * privacy link, and the alarm player made when the run begins.
 */
package com.tortevia.pomodorotechnique

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedActivityTest {

    /** Starts the screen with the extras that MainActivity's Start sends. */
    private fun start(study: Int, breakTime: Int, round: Int): FeedActivity {
        // The extras are minutes for study and break and a count of rounds, which FeedActivity
        // reads under these keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedActivity::class.java)
            .putExtra("study", study).putExtra("break", breakTime).putExtra("round", round)
        // setup() runs create, start and resume, so the first get-ready count is already posted
        // when the activity comes back.
        return Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
    }

    /**
     * Moves the main looper's clock forward and runs every message that falls due within the span;
     * the countdown in these tests only advances through this call.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Round, status and timer as the screen shows them. */
    private fun FeedActivity.shown() = listOf(R.id.tv_round, R.id.tv_status, R.id.tv_timer)
        .joinToString(" | ") { findViewById<TextView>(it).text.toString() }

    /**
     * createdFromResId gives the resource the drawable was made from, so ic_stop means a run is
     * going and ic_play means it is stopped or over.
     */
    private fun FeedActivity.button() = shadowOf(findViewById<ImageView>(R.id.iv_stop).drawable).createdFromResId

    @Test
    fun aRunGoesThroughEachRoundAndFinishes() {
        // One minute of study, one minute of break and two rounds.
        val activity = start(1, 1, 2)
        assertEquals("1/2 | Get ready | 5", activity.shown())
        assertEquals(R.drawable.ic_stop, activity.button())

        // The get-ready count is 5 seconds, so 5.5 seconds lands past it; the extra half second
        // keeps each check away from the instant a tick fires.
        advance(5500)
        assertEquals("1/2 | Study | 01:00", activity.shown())
        advance(1000)
        assertEquals("1/2 | Study | 00:59", activity.shown())
        // 5.5 + 1 + 59.5 = 66 seconds in, just past the minute of study, so the screen is back at
        // a get-ready count before the break.
        advance(59500)
        assertEquals("1/2 | Get ready | 5", activity.shown())
        advance(5500)
        assertEquals("1/2 | Break | 01:00", activity.shown())
        advance(60500)
        assertEquals("1/2 | Get ready | 5", activity.shown())
        advance(5500)
        assertEquals("2/2 | Study | 01:00", activity.shown())
        advance(60500)
        // The last round's study ends the run at once, with no get-ready or break after it.
        assertEquals("1/2 | Finished | 0", activity.shown())
        assertEquals(R.drawable.ic_play, activity.button())

        // The run is over: the count stays where it ended.
        advance(70000)
        assertEquals("1/2 | Finished | 0", activity.shown())
    }

    @Test
    fun theButtonStopsTheRunAndStartsItAgain() {
        val activity = start(1, 1, 2)
        // Seventy-four seconds in falls inside the first round's break.
        advance(74000)
        assertEquals("1/2 | Break | 00:58", activity.shown())

        // A click during a phase stops it: the status becomes the restart text, the timer reads 0
        // and the button turns to play.
        activity.findViewById<ImageView>(R.id.iv_stop).performClick()
        assertEquals("1/2 | ${activity.getString(R.string.status_restart)} | 0", activity.shown())
        assertEquals(R.drawable.ic_play, activity.button())
        advance(70000)
        assertEquals("1/2 | ${activity.getString(R.string.status_restart)} | 0", activity.shown())

        activity.findViewById<ImageView>(R.id.iv_stop).performClick()
        // A zero-length advance still runs the messages already due, so whatever the second click
        // posted is applied before the check.
        advance(0)
        assertEquals("1/2 | Get ready | 5", activity.shown())
        assertEquals(R.drawable.ic_stop, activity.button())
        // The run starts again from its beginning, a study, whatever it was stopped in.
        advance(5500)
        assertEquals("1/2 | Study | 01:00", activity.shown())
    }

    @Test
    fun eachMenuItemShowsItsToastAndPrivacyOpensTheLink() {
        val activity = start(1, 1, 1)
        // Registers a browser first, so the privacy item's view intent has an app to resolve to
        // and gets started.
        activity.addBrowser()
        activity.pickEachMenuItem()
        // nextStartedActivity takes the most recent intent the activity started off Robolectric's
        // queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://privacy-policy.example/"), opened.data)
    }

    @Test
    fun getReadyPlaysTheAlarmFromItsRawResource() {
        val context = RuntimeEnvironment.getApplication()
        // An android.resource URI built from the package and the raw resource's id, as a player is
        // given it.
        val alarm = Uri.parse("android.resource://com.tortevia.pomodorotechnique/" + R.raw.tit_tit_alarm_reduced)
        assertEquals("com.tortevia.pomodorotechnique:raw/tit_tit_alarm_reduced",
            context.resources.getResourceName(R.raw.tit_tit_alarm_reduced))
        // read() returns -1 only at end of stream, so this checks that the file has at least one
        // byte.
        context.resources.openRawResource(R.raw.tit_tit_alarm_reduced).use { assert(it.read() >= 0) }

        // The media player shadow must have media info registered for a source before it can play
        // it; here that is a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, alarm), ShadowMediaPlayer.MediaInfo(300, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records the shadow of every MediaPlayer made from here on, so the check below sees the
        // player the activity makes when it starts.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        start(1, 1, 1)

        // single() also fails unless exactly one player was made.
        assertEquals(DataSource.toDataSource(context, alarm), players.single().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }
}
