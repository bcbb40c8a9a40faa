package com.example.fontkeyboard.ui.subscription.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product's store details together with whether it can still be bought; canPurchase is false
 * once the product is owned.
 */
@Entity
data class AugmentedSkuDetails(
    @PrimaryKey val sku: String,
    val canPurchase: Boolean,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
