/*
 * Shows the saved nicknames in a list and turns the adapter's copy, share and delete actions into
 * copyText, shareText and view model calls. The view model's LiveData drives the screen. Each
 * emission chooses between the empty placeholder and the list, then submits the rows to the
 * adapter. mainActivity is set in onAttach and must exist before any row action runs.
 */
package com.example.fontkeyboard.ui.nicknamefragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.databinding.FragmentSavedNickNamesBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.CustomNickNameAdapter
import com.example.fontkeyboard.ui.adapters.actions.UserActions
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.isVisible
import com.example.fontkeyboard.ui.utils.shareText
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedNickNames : Fragment() {

    private val savedNickNamesViewModel: SavedNickNamesViewModel by viewModel()
    private lateinit var binding: FragmentSavedNickNamesBinding
    private lateinit var mainActivity: MainActivity
    private val customNickNameAdapter =
        CustomNickNameAdapter { nickName, action -> nickNameAdapterClick(nickName, action) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedNickNamesBinding.inflate(inflater, container, false)
        binding.savedNickNameRv.adapter = customNickNameAdapter

        // Tied to viewLifecycleOwner, so the observer is dropped with the view; a null list leaves
        // the screen as it was.
        savedNickNamesViewModel.savedNickNames.observe(viewLifecycleOwner) { nickNameList ->
            nickNameList?.let { nickNames ->
                binding.placeHolderNickName.isVisible(nickNames.isEmpty())
                // Exactly one of placeholder and list is visible: an empty list shows the
                // placeholder, any other list shows the rows.
                binding.savedNickNameRv.isVisible(nickNames.isNotEmpty())
                customNickNameAdapter.submitList(nickNames)
            }
        }
        return binding.root
    }

    private fun nickNameAdapterClick(nickName: SavedNickNameModel, action: UserActions) {
        // A null text becomes an empty string, so copy and share still run, with nothing to send.
        val nickNameText = nickName.nickNameText ?: ""
        when (action) {
            UserActions.COPY -> mainActivity.copyText(nickNameText)
            UserActions.SHARE -> shareText(nickNameText, mainActivity)
            UserActions.DELETE -> savedNickNamesViewModel.removeSavedNickName(nickName)
            // A tap on the row itself does nothing.
            UserActions.NORMAL -> {}
        }
    }
}
