/*
 * Runs a timed study and break cycle for a set number of rounds, with a toolbar menu and a banner
 * ad. onCreate reads the session lengths and round count from the intent, then starts the
 * get-ready countdown. When that countdown finishes it starts either a study or a break timer,
 * depending on isStudy. A finished study session switches to break and advances the round, or ends
 * the cycle after the last round. A finished break switches back to study. The stop/play image
 * uses isStop to choose between clearAttribute, which cancels every timer and resets the state,
 * and restarting from the get-ready countdown.
 */
package com.tortevia.pomodorotechnique

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class FeedActivity : AppCompatActivity() {

    /**
     * Each phase keeps its own timer reference so that clearAttribute and onDestroy can cancel
     * whichever one is running.
     */
    private var restTimer: CountDownTimer? = null
    private var studyTimer: CountDownTimer? = null
    private var breakTimer: CountDownTimer? = null

    private var mRound = 1
    /**
     * Chooses which phase the get-ready countdown leads into.
     */
    private var isStudy = true
    /**
     * Set only by clearAttribute, so a tap on the image after a reset restarts the cycle instead
     * of stopping it.
     */
    private var isStop = false

    private var mp: MediaPlayer? = null
    /**
     * These stay null until onCreate fills them, and the timer code later unwraps them with !!.
     */
    private var studyMillis: Int? = null
    private var breakMillis: Int? = null
    private var roundCount: Int? = null

    lateinit var mAdView: AdView
    lateinit var tvRound: TextView
    lateinit var tvStatus: TextView
    lateinit var tvTimer: TextView
    lateinit var progressBar: ProgressBar
    lateinit var ivStop: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed)

        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_options)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.share_action -> {
                    Toast.makeText(this, resources.getText(R.string.share), Toast.LENGTH_LONG)
                            .show()
                }
                R.id.privacy_policy_action -> {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("https://privacy-policy.example/")
                        // The viewer starts only if some activity can handle the intent, but the
                        // toast below shows either way.
                        if (resolveActivity(packageManager) != null)
                            startActivity(this)
                    }
                    Toast.makeText(this, resources.getText(R.string.privacy_policy), Toast.LENGTH_LONG).show()
                }
                R.id.rate_app_action -> {
                    Toast.makeText(this, resources.getText(R.string.rate_the_app), Toast.LENGTH_LONG).show()
                }
            }
            // Returning true marks every menu click as handled, including ids not listed above.
            true
        }

        // ads
        MobileAds.initialize(this) {}

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        initViews()

        // The extras hold minutes and are converted to milliseconds, so 25 becomes 1,500,000. A
        // missing extra gives 0, which leaves a timer of only 500 ms.
        studyMillis = intent.getIntExtra("study", 0) * 60 * 1000
        breakMillis = intent.getIntExtra("break", 0) * 60 * 1000
        // A round count of 0 or 1 ends the cycle after the first study session, because mRound
        // starts at 1.
        roundCount = intent.getIntExtra("round", 0)

        tvRound.text = "$mRound/$roundCount"

        // start the get-ready countdown, which leads into the first study session
        setRestTimer()

        ivStop.setOnClickListener {
            resetOrStart()
        }
    }

    private fun setRestTimer() {
        playSound()
        tvStatus.text = resources.getText(R.string.status_get)
        progressBar.progress = 0
        progressBar.max = 10
        // Starting at 5500 ms makes the tick values divide down to whole seconds, so the label
        // shows 5, 4, 3 and so on.
        restTimer = object : CountDownTimer(5500, 1000) {
            override fun onFinish() {
                // Stops the alert sound. playSound releases this player and creates a new one
                // before the next countdown.
                mp?.reset()
                if (isStudy) {
                    setupStudyView()
                } else {
                    setupBreakView()
                }
            }

            override fun onTick(remainingTime: Long) {
                progressBar.progress = (remainingTime / 1000).toInt()
                tvTimer.text = (remainingTime / 1000).toString()
            }
        }.start()
    }

    private fun setStudyTimer() {
        // The extra 500 ms makes the first tick show the full length: for 25 minutes, 1,500,500 ms
        // gives 1500 s, which shows as "25:00".
        studyTimer = object : CountDownTimer(studyMillis!!.toLong() + 500, 1000) {
            override fun onFinish() {
                if (mRound < roundCount!!) {
                    isStudy = false
                    setRestTimer()
                    // Incrementing after scheduling the rest is harmless, because tvRound is only
                    // redrawn in setupStudyView once the rest ends. With roundCount 4 there are
                    // four study sessions and three breaks.
                    mRound++
                } else {
                    clearAttribute()
                    tvStatus.text = resources.getText(R.string.status_finished)
                }
            }

            override fun onTick(remainingTime: Long) {
                val secondsLeft = (remainingTime / 1000).toInt()
                progressBar.progress = secondsLeft
                tvTimer.text = createTimeLabels(secondsLeft)
            }
        }.start()
    }

    private fun setBreakTimer() {
        breakTimer = object : CountDownTimer(breakMillis!!.toLong() + 500, 1000) {
            override fun onFinish() {
                isStudy = true
                setRestTimer()
            }

            override fun onTick(remainingTime: Long) {
                val secondsLeft = (remainingTime / 1000).toInt()
                progressBar.progress = secondsLeft
                tvTimer.text = createTimeLabels(secondsLeft)
            }
        }.start()
    }

    private fun setupStudyView() {
        tvRound.text = "$mRound/$roundCount"
        tvStatus.text = resources.getText(R.string.status_study)
        // The maximum is in seconds to match the secondsLeft values from onTick; 25 minutes gives
        // 1500.
        progressBar.max = (studyMillis!! / 1000)
        // This only clears the reference. It is reached from the rest timer's onFinish, so the
        // earlier study timer has already finished or been cancelled.
        if (studyTimer != null) {
            studyTimer = null
        }
        setStudyTimer()
    }

    private fun setupBreakView() {
        tvStatus.text = resources.getText(R.string.status_break)
        progressBar.max = (breakMillis!! / 1000)
        if (breakTimer != null) {
            breakTimer = null
        }
        setBreakTimer()
    }

    private fun playSound() {
        try {
            val uri = Uri.parse("android.resource://com.tortevia.pomodorotechnique/${R.raw.tit_tit_alarm_reduced}")
            mp?.release()
            mp = MediaPlayer.create(this, uri)
            mp?.isLooping = false
            // MediaPlayer.create returns null when it fails, in which case the safe calls skip and
            // the countdown runs silently.
            mp?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearAttribute() {
        tvStatus.text = resources.getText(R.string.status_restart)
        ivStop.setImageResource(R.drawable.ic_play)
        progressBar.progress = 0
        tvTimer.text = "0"
        mRound = 1
        isStudy = true
        tvRound.text = "$mRound/$roundCount"
        // All three timers are cancelled because any one of them may be running.
        restTimer?.cancel()
        studyTimer?.cancel()
        breakTimer?.cancel()
        mp?.reset()
        isStop = true
    }

    /**
     * Formats seconds as mm:ss. For example, 125 becomes "02:05", and 6000 becomes "100:00".
     */
    private fun createTimeLabels(progress: Int): String {
        var label = ""
        val minutes = progress / 60
        val remainingSecond = progress % 60
        label += if (minutes < 10) "0$minutes" else minutes
        label += ":"
        label += if (remainingSecond < 10) "0$remainingSecond" else remainingSecond
        return label
    }

    private fun resetOrStart() {
        // clearAttribute has already reset mRound and isStudy, so a restart always begins with the
        // get-ready countdown before round 1's study session.
        if (isStop) {
            ivStop.setImageResource(R.drawable.ic_stop)
            setRestTimer()
            isStop = false
        } else {
            clearAttribute()
        }
    }

    /**
     * Cancelling the timers stops their callbacks from touching this activity's views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        restTimer?.cancel()
        studyTimer?.cancel()
        breakTimer?.cancel()
        mp?.reset()
        mp?.release()
    }

    /**
     * Must run before any lateinit view is read; onCreate calls it before it first sets tvRound.
     */
    fun initViews() {
        tvRound = findViewById(R.id.tv_round)
        tvStatus = findViewById(R.id.tv_status)
        tvTimer = findViewById(R.id.tv_timer)
        progressBar = findViewById(R.id.progress_bar)
        ivStop = findViewById(R.id.iv_stop)
    }
}
