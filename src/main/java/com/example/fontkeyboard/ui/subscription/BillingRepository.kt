/*
 * Call order: startDataSourceConnections opens the client, and onBillingSetupFinished clears both
 * purchase flags and refreshes product details. Owned subscriptions and in-app products are
 * queried only after those details are stored, so processPurchases sets the flags again for what
 * is still owned. Purchases made through launchBillingFlow return through onPurchasesUpdated into
 * the same processPurchases. Product details reach the screen from Room through
 * subSkuDetailsListLiveData.
 */
package com.example.fontkeyboard.ui.subscription

import android.app.Activity
import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.example.fontkeyboard.ui.subscription.localdb.AugmentedSkuDetails
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import com.example.fontkeyboard.ui.utils.FontKeyboardPreferences
import com.example.fontkeyboard.ui.utils.KeyValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Talks to the Play Billing client and keeps the product details in LocalBillingDb. A purchase
 * that the client reports as PURCHASED is recorded in the "fontKeyboard" preferences under
 * KeyValues.isSubscribed / KeyValues.isInAppPurchased and then acknowledged; nothing else records one.
 */
class BillingRepository(private val application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {

    private var playStoreBillingClient: BillingClient? = null
    private val localCacheBillingClient = LocalBillingDb.getInstance(application)
    private val pref = FontKeyboardPreferences(application)

    /**
     * Lazy, so the query is built on first read; only rows whose type is "subs" are included.
     */
    val subSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        localCacheBillingClient.skuDetailsDao().getSubscriptionSkuDetails()
    }

    /**
     * A closed client cannot be reopened, so every start builds a new one.
     */
    fun startDataSourceConnections() {
        // Ends the previous client, if there is one, before replacing it, so a second start does
        // not leave two connections open.
        playStoreBillingClient?.endConnection()
        playStoreBillingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        playStoreBillingClient?.startConnection(this)
    }

    fun endDataSourceConnections() {
        playStoreBillingClient?.endConnection()
    }

    /**
     * Flags are cleared on each successful connection and rebuilt from the purchase queries, so a
     * lapsed subscription stops counting. Until those queries answer, subscribe() reads false.
     * After a failed setup the flags keep their last values.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            pref.myPreferences.edit {
                remove(KeyValues.isSubscribed)
                remove(KeyValues.isInAppPurchased)
            }
            querySkuDetailsAsync()
        } else {
            Timber.d("billing setup: ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("billing service disconnected")
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(BillingConstants.SUBS_SKUS)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // Each returned product is stored with canPurchase true; processPurchases later sets it to
        // false for owned products.
        playStoreBillingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            CoroutineScope(Dispatchers.IO).launch {
                // A failed details query stores nothing, but purchases are still queried below, so
                // the flags are restored either way.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    skuDetailsList?.forEach {
                        localCacheBillingClient.skuDetailsDao().insertOrUpdate(
                            it.sku, true, it.type, it.price, it.title, it.description, it.originalJson
                        )
                    }
                }
                // only now, so that update(sku, false) for an owned product lands after the insert
                queryPurchasesAsync(BillingClient.ProductType.SUBS)
                queryPurchasesAsync(BillingClient.ProductType.INAPP)
            }
        }
    }

    private fun queryPurchasesAsync(productType: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // A failed query is dropped, so the flags for that product type stay cleared until the
        // next connection.
        playStoreBillingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchases)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // A null list with OK, and every other code such as a cancelled flow, changes no flag.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            else -> Timber.d("purchase: ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        // Pending and other non-PURCHASED states record nothing and are not acknowledged. Example:
        // a PURCHASED product listed in SUBS_SKUS sets isSubscribed, and one listed in both sets
        // sets both flags.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            pref.myPreferences.edit {
                if (purchase.products.any { it in BillingConstants.SUBS_SKUS }) {
                    putBoolean(KeyValues.isSubscribed, true)
                }
                if (purchase.products.any { it in BillingConstants.NON_CONSUMABLE_SKUS }) {
                    putBoolean(KeyValues.isInAppPurchased, true)
                }
            }
            // The coroutine is not awaited, so the canPurchase update may land after the
            // acknowledge request.
            CoroutineScope(Dispatchers.IO).launch {
                purchase.products.forEach { localCacheBillingClient.skuDetailsDao().update(it, false) }
            }
            // The acknowledge result is only logged, so a failed acknowledge is not retried here.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                playStoreBillingClient?.acknowledgePurchase(params) { billingResult ->
                    Timber.d("acknowledge: ${billingResult.responseCode}")
                }
            }
        }
    }

    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        // Without stored JSON the flow does not start; it also does nothing while no client has
        // been built.
        val originalJson = augmentedSkuDetails.originalJson ?: return
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(originalJson)).build()
        playStoreBillingClient?.launchBillingFlow(activity, params)
    }
}
