/*
 * Inflates the change-keyboard-font layout through view binding and returns its root as the
 * fragment's view; onViewCreated does nothing beyond the base call.
 */
package com.example.fontkeyboard.ui.customizefragments.customizeviewmodels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.fontkeyboard.databinding.FragmentChangeKeybordFontBinding

class TestFragmentCusto : Fragment() {

    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontColorBinding: FragmentChangeKeybordFontBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fontColorBinding = FragmentChangeKeybordFontBinding.inflate(inflater, container, false)

        return fontColorBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
