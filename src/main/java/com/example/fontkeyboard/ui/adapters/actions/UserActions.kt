/*
 * Enumerates four user action kinds: SHARE, COPY, NORMAL and DELETE.
 */
package com.example.fontkeyboard.ui.adapters.actions

enum class UserActions {
    SHARE ,COPY,NORMAL , DELETE
}
