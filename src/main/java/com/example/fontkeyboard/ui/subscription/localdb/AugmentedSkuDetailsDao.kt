/*
 * Room queries over AugmentedSkuDetails: a LiveData read filtered by product type with a shortcut
 * for subscriptions, and two suspend writes. One write replaces a whole row and the other changes
 * only canPurchase.
 */
package com.example.fontkeyboard.ui.subscription.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class AugmentedSkuDetailsDao {

    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = :type")
    abstract fun getSkuDetailsByType(type: String): LiveData<List<AugmentedSkuDetails>>

    /**
     * "subs" is Play Billing's subscription type string, the same value querySkuDetailsAsync
     * stores as type.
     */
    fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        getSkuDetailsByType("subs")

    /**
     * Inserts the product, or replaces every column of the row already stored under sku.
     */
    @Query(
        "INSERT OR REPLACE INTO AugmentedSkuDetails (sku, canPurchase, type, price, title, description, originalJson) " +
            "VALUES (:sku, :canPurchase, :type, :price, :title, :description, :originalJson)"
    )
    abstract suspend fun insertOrUpdate(
        sku: String,
        canPurchase: Boolean,
        type: String?,
        price: String?,
        title: String?,
        description: String?,
        originalJson: String?
    )

    /**
     * Changes no row when sku is not stored yet, so it only has effect after insertOrUpdate for
     * that sku.
     */
    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    abstract suspend fun update(sku: String, canPurchase: Boolean)
}
