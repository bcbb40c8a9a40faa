/*
 * Reads the typed nickname and, once the tap passes the debounce and the blank check, starts
 * CustomNickNameActivity with it under the "nickName" extra. Creating the view also requests one
 * native ad unless there is no connection or the user has paid. Every path of that request hides
 * the placeholder: no connection, paid user, failed load and successful load. A loaded ad goes to
 * MainActivity's RefreshAdListener for nativeAdContainer. It is also stored through
 * setCurrentNativeAdNickName, which destroys the ad held before.
 */
package com.example.fontkeyboard.ui.nicknamefragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentGenerateNickNameBinding
import com.example.fontkeyboard.ui.activities.CustomNickNameActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.utils.isInternetConnected
import com.example.fontkeyboard.ui.utils.isVisible
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import timber.log.Timber

/**
 * The nickname field and its generate button; a nickname opens CustomNickNameActivity with it.
 * Hosted by NickNameFragment inside MainActivity, which hides its own ad slot on this screen.
 */
class GenerateNickName : BaseFragmentFonts() {

    private lateinit var binding: FragmentGenerateNickNameBinding
    private lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenerateNickNameBinding.inflate(inflater, container, false)
        binding.generateBtn.setOnClickListener {
            // A second tap within a second of the last accepted one is dropped, so a double tap
            // cannot open two activities.
            if (handleMultipleClick()) {
                val nickName = binding.nickNameEt.text.toString()
                // isBlank also rejects input made only of spaces; accepted text is sent as typed,
                // without trimming.
                if (nickName.isBlank()) {
                    mainActivity.showToast("write a nickname first.")
                } else {
                    startActivity(
                        Intent(mainActivity, CustomNickNameActivity::class.java)
                            .putExtra("nickName", nickName)
                    )
                }
            }
        }
        // Runs on every onCreateView, so returning to this tab with a new view sends a fresh
        // request.
        loadAd()
        return binding.root
    }

    private fun loadAd() {
        if (mainActivity.isInternetConnected()) {
            // Subscribers and in-app buyers get no request; only the placeholder is hidden.
            if (mainActivity.subscribe() || mainActivity.inApp()) {
                binding.incLayout.placeHolderView.isVisible(false)
                return
            }
            val builder = AdLoader.Builder(mainActivity, getString(R.string.main_native))

            // Built once per request; forNativeAd below hands each loaded ad to it.
            val showAdListener = mainActivity.RefreshAdListener(
                mainActivity, mainActivity, false, binding.nativeAdContainer
            )
            builder.forNativeAd { nativeAd ->
                // Held as the nickname ad, which NickNameFragment clears with its view.
                setCurrentNativeAdNickName(nativeAd)
                showAdListener.onNativeAdLoaded(nativeAd)
            }

            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())

            // Both callbacks hide the placeholder, so it shows only while the request is pending;
            // a failure is only logged.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding.incLayout.placeHolderView.isVisible(false)
                    Timber.e(loadAdError.toString())
                }

                override fun onAdLoaded() {
                    binding.incLayout.placeHolderView.isVisible(false)
                }
            }).build()

            // The request is sent only after the loader has its listeners, so no callback can come
            // before they are attached.
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            binding.incLayout.placeHolderView.isVisible(false)
        }
    }
}
