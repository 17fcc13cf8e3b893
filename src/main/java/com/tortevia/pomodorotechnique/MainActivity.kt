/*
 * Collects study, break and round values from three text fields and, when each parses as an Int,
 * passes them as extras to FeedActivity. The toolbar menu answers each of its three items with a
 * toast, and the privacy item also tries to open an external web page. onCreate requests a banner
 * ad and starts loading an interstitial into mInterstitialAd. Tapping Start shows that
 * interstitial if it has loaded, then launches the feed screen. Closing a shown interstitial
 * clears the field and loads the next one, so a later tap can show a fresh ad.
 */
package com.tortevia.pomodorotechnique

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MainActivity : AppCompatActivity() {
    private val TAG = "interstitial_ads"
    /**
     * Null until a load succeeds, and null again after a failed load, a failed show or a
     * dismissal; showInterstitialAd decides on this value alone.
     */
    private var mInterstitialAd: InterstitialAd? = null
    lateinit var mAdView: AdView
    /**
     * Read as text when Start is tapped; assigned in initViews, so using it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etStudy: AppCompatEditText
    lateinit var etBreak: AppCompatEditText
    lateinit var etRound: AppCompatEditText
    /**
     * Its click listener can only be attached after initViews has assigned it.
     */
    lateinit var tvStart: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_options)
        // The listener returns true for every item id, unknown ones included, so each click counts
        // as handled.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.privacy_policy_action -> {
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse("https://pomodoro-privacy.example/")
                    // resolveActivity is null when no installed app can open the link, so
                    // startActivity is skipped rather than throwing; the toast below shows in both
                    // cases.
                    if (openURL.resolveActivity(packageManager) != null)
                        startActivity(openURL)
                    Toast.makeText(
                        this,
                        resources.getText(R.string.privacy_policy),
                        Toast.LENGTH_LONG
                    ).show()
                }
                R.id.rate_app_action -> {
                    Toast.makeText(
                        this,
                        resources.getText(R.string.rate_the_app),
                        Toast.LENGTH_LONG
                    ).show()
                }

                R.id.share_action -> {
                    Toast.makeText(this, resources.getText(R.string.share), Toast.LENGTH_LONG)
                        .show()
                }
            }
            true
        }

        //		Add ads
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder()
            .build()
        // The banner is requested with a default AdRequest and fills in asynchronously.
        mAdView.loadAd(adRequest)

        //		Interstitial
        MobileAds.initialize(this) { initializationStatus ->
            Log.d(TAG, "onCreate: $initializationStatus")
        }
        // Set before loadInterstitialAd so the interstitial request uses this configuration.
        MobileAds.setRequestConfiguration(
            RequestConfiguration
                .Builder()
                .setTestDeviceIds(listOf("TEST_ID_1", "TEST_ID_N"))
                .build()
        )
        // The load completes asynchronously, so mInterstitialAd may still be null when Start is
        // first tapped.
        loadInterstitialAd()

        // Must run before the next line, which uses the lateinit tvStart.
        initViews()

        tvStart.setOnClickListener {
            val study = etStudy.text.toString()
            val breakTime = etBreak.text.toString()
            val round = etRound.text.toString()

            // All three fields must hold a whole number in Int range, otherwise only the toast is
            // shown; so toInt below cannot throw.
            if (study.toIntOrNull() != null && breakTime.toIntOrNull() != null && round.toIntOrNull() != null) {
                // For example, "25", "5" and "4" become Int extras 25, 5 and 4 under the keys
                // study, break and round, while " 25" or "2.5" fails toIntOrNull and only the
                // toast appears.
                val intent = Intent(this, FeedActivity::class.java)
                intent.putExtra("study", study.toInt())
                intent.putExtra("break", breakTime.toInt())
                intent.putExtra("round", round.toInt())
                // show does not wait for the ad to close, so startActivity runs straight after it
                // in either branch.
                showInterstitialAd()
                startActivity(intent)
            } else {
                val text = resources.getText(R.string.toast)
                val duration = Toast.LENGTH_SHORT

                val toast = Toast.makeText(this, text, duration)
                toast.show()
            }
        }

    }

    fun initViews() {
        etStudy = findViewById(R.id.et_study)
        etBreak = findViewById(R.id.et_break)
        etRound = findViewById(R.id.et_round)

        tvStart = findViewById(R.id.tv_start)
    }

    //	Interstitial ads
    private fun loadInterstitialAd() {
        val adRequest: AdRequest = AdRequest.Builder()
            .build()
        // The ad unit id comes from resources, and one of the two callbacks below stores or clears
        // the result.
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_ad_id_live),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    Log.d(TAG, "onAdLoaded: ")
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(TAG, "onAdFailedToLoad: ")
                    mInterstitialAd = null
                }
            })


    }

    private fun showInterstitialAd() {
        if (mInterstitialAd != null) {
            Log.d(TAG, "showInterstitialAd: ad was loaded we can show it")
            // The callback is attached before show so that dismissal and show failures reach it.
            mInterstitialAd!!.fullScreenContentCallback = object :
                FullScreenContentCallback() {
                // Clears the used ad and starts another load, so the next Start tap can find a
                // ready ad.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.d(TAG, "onAdDismissedFullScreenContent: ")
                    //handle user what to do when ad is close

                    mInterstitialAd = null

                    //load new ad for future use
                    loadInterstitialAd()
                    toast("Ad is closed. here you can perform e.g. start activity")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: ")
                    // No new load starts here, so later taps take the not-loaded branch until
                    // something else calls loadInterstitialAd.
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()

                    Log.d(TAG, "onAdShowedFullScreenContent: ")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d(TAG, "onAdImpression: ")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d(TAG, "onAdClicked: ")
                }
            }

            mInterstitialAd!!.show(this)
        } else {
            Log.d(TAG, "showInterstitialAd: ad was not loaded we can't show it")
            toast("Ad was not loaded perform task e.g. start activity")
        }
    }

    /**
     * Shared by both branches of showInterstitialAd for long toasts.
     */
    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
