/*
 * Hosts the app's navigation graph, wiring the bottom navigation bar and toolbar to one
 * NavController, and places a native ad in a container under the navigation. In onCreate, the
 * activity may first request a splash interstitial while a loading dialog is shown. It then
 * inflates the layout, sets up navigation and requests the native ad. Each destination change
 * requests the native ad again and advances a counter that triggers a tab interstitial. onDestroy
 * passes null to setCurrentNativeAd.
 */
package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ActivityMainBinding
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.dialogs.AdLoadingDialog
import com.example.fontkeyboard.ui.utils.isInternetConnected
import com.example.fontkeyboard.ui.utils.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject
import timber.log.Timber

class MainActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private val interstitialManager : InterstitialManager by inject()
    /**
     * Counts destination changes since the last interstitial turn and cycles through 0, 1 and 2.
     */
    private var bottomNavAdCount = 0
    /**
     * Created at the start of onCreate, before any interstitial callback can call showDialog or
     * closeDialog on it.
     */
    private var adLoadingBox: AdLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoadingBox = AdLoadingDialog(this)
         // The extra defaults to false, so a launch without "fromSplash" skips the splash
         // interstitial.
         if (isInternetConnected() && intent.getBooleanExtra("fromSplash", false)) {
             // The second lambda shows the dialog. The first lambda closes the dialog whichever
             // way loading ends, and shows the ad only when it loaded.
             interstitialManager.loadInterstitialSplash({ isLoaded: Boolean ->
                 if (isLoaded) {
                     adLoadingBox?.closeDialog()
                     interstitialManager.showInterstitialSplash(this)
                 } else {
                     adLoadingBox?.closeDialog()
                 }
             }, { adLoadingBox?.showDialog() }, )
        }

        // Must run before setupNavControllers, because findFragmentById looks up the nav host in
        // this inflated layout.
        setContentView(binding.root)
        setupNavControllers()
        loadAd()

    }
    private fun loadAd() {
        if (isInternetConnected()) {
            // loadAd runs on every destination change, so no new request is made while
            // getCurrentNativeAd() returns non-null.
            if (getCurrentNativeAd() == null) {
                val adContainerView: FrameLayout = binding.nativeAdContainer
                val adUnitId = getString(R.string.main_native)

                // When subscribe() or inApp() is true, the placeholder is hidden and no request is
                // built.
                if (subscribe() || inApp()) {
                    binding.incLayout.placeHolderView.isVisible(false)
                    return
                }

                val builder = AdLoader.Builder(this, adUnitId)

                builder.forNativeAd(
                    RefreshAdListener(this, this, true, adContainerView)
                )

                // Video in native ads starts muted.
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())

                // The placeholder is hidden whether loading succeeds or fails, so it never stays
                // on screen after a request ends.
                val adLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        binding.incLayout.placeHolderView.isVisible(false)
                        Timber.e(loadAdError.toString())
                    }

                    override fun onAdLoaded() {
                        binding.incLayout.placeHolderView.isVisible(false)
                    }
                }).build()

                adLoader.loadAd(AdRequest.Builder().build())
            }
        }else{
            // When offline, the placeholder is hidden at once because no request is made.
            binding.incLayout.placeHolderView.isVisible(false)
        }
         }


    private fun setupNavControllers() {
        val toolbar = binding.includedToolbar.customToolbar
        setSupportActionBar(toolbar)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()

        val bottomNavigationView: BottomNavigationView = binding.bottomNavigationView

        // The bottom bar and the toolbar follow the same controller, so both reflect the current
        // destination.
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
        NavigationUI.setupWithNavController(toolbar, navController)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if(destination.id == R.id.nickNameFragment) binding.nativeAdContainer.isVisible(false)
            else {
            loadAd()
            binding.nativeAdContainer.isVisible(true)
            }

            // Every third destination change loads an interstitial.
            if (bottomNavAdCount == 2) {
                // Trace: the count goes 0 to 1, then 1 to 2; the third change sees 2 and resets to
                // 0. The reset happens even when offline, so an offline third change uses up that
                // turn without any request.
                bottomNavAdCount = 0
                if (isInternetConnected()) {
                    interstitialManager.loadInterstitialTabAndNavClick({ isLoaded: Boolean ->
                        if (isLoaded) {
                            adLoadingBox?.closeDialog()
                            interstitialManager.showNavTabInterstitial(this)
                        } else {
                            adLoadingBox?.closeDialog()
                        }
                    }, { adLoadingBox?.showDialog() }, )
                }
            } else {
                bottomNavAdCount++
            }
        }


        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            if (handleMultipleClick() && item.itemId != binding.bottomNavigationView.selectedItemId) {
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored native ad that the null check in loadAd reads.
        setCurrentNativeAd(null)
    }

}
