/*
 * Lets the user build a line of emoji in a text field from an emoji keyboard, then clear it, copy
 * it or save it as a favourite through DecorationViewModel. The host must be MainActivity,
 * captured in onAttach and used for the soft-input mode, toasts, copying and returning to the UI
 * thread.
 */
package com.example.fontkeyboard.ui.fontuifragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.databinding.FragmentEmojiBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.DecorationViewModel
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmojiFragment : Fragment() {
    lateinit var emojiBinding: FragmentEmojiBinding
    private val decorationViewModel: DecorationViewModel by viewModel()
    lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is any other activity, and onCreateView
        // relies on this field already being set.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Keeps the system keyboard hidden so the emoji keyboard view is the only input source.
        mainActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        emojiBinding = FragmentEmojiBinding.inflate(inflater, container, false)
        
        //!WORKING OF EMOJI FRAGMENT
        
        emojiBinding.apply {
            emojiKeyboard.setEmojiClickListener {
                // Each clicked emoji is appended after whatever the field already holds.
                emojiBinding.emojiInput.append(it.asString(false))
            }
            emojiDelete.setOnClickListener {
                emojiBinding.emojiInput.setText("")
            }

            emojiFav.setOnClickListener {
                val text = emojiBinding.emojiInput.text

                if (text !=null) {
                    if (text.isNotEmpty()) {
                        // The callback may run off the main thread, so toasts are posted through
                        // runOnUiThread; true means the item was added, false that it was already
                        // a favourite.
                        decorationViewModel.addDecorationToFav(FavouriteModel(null, text.toString())){
                            mainActivity.runOnUiThread {
                                if (it) {
                                    mainActivity.showToast("added to favourites")
                                }else { mainActivity.showToast("item is already in favourites") }
                            }
                        }
                    } else { mainActivity.showToast("no changes found.") }
                }
            }

            emojiCopy.setOnClickListener {
                val text = emojiBinding.emojiInput.text
                if (text!=null) {
                    // Empty text is ignored here without a toast, unlike the favourite button.
                    if (text.isNotEmpty()) { mainActivity.copyText(text.toString()) }
                }
            }
        }
        return emojiBinding.root
    }
}
