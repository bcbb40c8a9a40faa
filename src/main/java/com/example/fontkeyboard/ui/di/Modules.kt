/*
 * Joins ListModules and viewModelModule into one list, which the getter rebuilds on every access.
 */
package com.example.fontkeyboard.ui.di

import org.koin.core.module.Module

val applicationModules: List<Module>
    get() = listOf(
        ListModules,
        viewModelModule,

        )
