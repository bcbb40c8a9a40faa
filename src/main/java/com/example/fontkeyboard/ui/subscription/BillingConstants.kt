/*
 * All three subscription constants hold the same test product id, so SUBS_SKUS has three equal
 * entries. NON_CONSUMABLE_SKUS refers to that same list instance.
 */
package com.example.fontkeyboard.ui.subscription

object BillingConstants {
    private const val subscriptionSkuMonthly = "android.test.purchased"
    private const val subscriptionSkuQuarterly = "android.test.purchased"
    private const val subscriptionSkuYearly = "android.test.purchased"

    val SUBS_SKUS: List<String> = listOf(
        subscriptionSkuMonthly,
        subscriptionSkuQuarterly,
        subscriptionSkuYearly
    )
    val NON_CONSUMABLE_SKUS: List<String> = SUBS_SKUS
}
