/*
 * Declares an abstract Fragment subclass that adds no members of its own.
 */
package com.example.fontkeyboard.ui.customizefragments

import androidx.fragment.app.Fragment

abstract class BaseCutomizeFragment : Fragment()
