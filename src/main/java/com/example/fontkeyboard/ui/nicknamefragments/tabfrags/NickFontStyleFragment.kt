/*
 * Shows the host activity's nickname in several styles and writes the chosen styled text back to
 * CustomNickNameActivity.nickName. The adapter is built from the nickname as it stands when the
 * view is created, so later changes to it appear only after the view is recreated.
 */
package com.example.fontkeyboard.ui.nicknamefragments.tabfrags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.databinding.FragmentNicknameFontstyleBinding
import com.example.fontkeyboard.ui.activities.CustomNickNameActivity
import com.example.fontkeyboard.ui.adapters.NickNameStyleAdapter

class NickFontStyleFragment : Fragment() {
    private lateinit var myActivity: CustomNickNameActivity
    private lateinit var binding: FragmentNicknameFontstyleBinding
    private lateinit var nickNameStyleAdapter: NickNameStyleAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless hosted by CustomNickNameActivity; onCreateView reads
        // the nickname through this reference.
        myActivity = context as CustomNickNameActivity
    }

    private fun fontAdapterOnClick(styledNickName: String) {
        // Replaces the activity's nickname outright; picking another style later replaces it
        // again.
        myActivity.nickName = styledNickName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNicknameFontstyleBinding.inflate(inflater, container, false)

        val nickName = myActivity.nickName
        nickNameStyleAdapter = NickNameStyleAdapter(nickName) { fontAdapterOnClick(it) }

        binding.styleNickNameRv.adapter = nickNameStyleAdapter
        binding.styleNickNameRv.setHasFixedSize(true)
        return binding.root
    }
}
