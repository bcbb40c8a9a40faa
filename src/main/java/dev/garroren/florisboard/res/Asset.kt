/*
 * Declares the name, label and authors an asset exposes.
 */
package dev.garroren.florisboard.res

interface Asset {
    val name: String
    val label: String
    val authors: List<String>
}
