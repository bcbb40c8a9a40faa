/*
 * Exposes subscription product details from a BillingRepository to the UI and starts purchases.
 * Construction opens the repository's connections and takes its details LiveData. onCleared ends
 * those connections, so the connections last as long as the ViewModel.
 */
package com.example.fontkeyboard.ui.subscription

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.fontkeyboard.ui.subscription.localdb.AugmentedSkuDetails

class BillingViewModel(
    var billingRepository: BillingRepository
) : ViewModel() {

    /**
     * Assigned in init, so this is the repository's own LiveData object rather than a copy.
     */
    var subSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>

    /**
     * Does a linear search over the last emitted list. Returns null if nothing has been emitted
     * yet or no sku matches, and returns the first match when several entries share an id.
     */
    fun getBySkuId(skuId: String): AugmentedSkuDetails? {

        if (subSkuDetailsListLiveData.value != null) {
            for (augmentedSkuDetails in subSkuDetailsListLiveData.value!!) {
                if (augmentedSkuDetails.sku == skuId) {
                    return augmentedSkuDetails
                }
            }
        }
        return null
    }

    override fun onCleared() {
        super.onCleared()
        billingRepository.endDataSourceConnections()
    }

    fun makeSubscription(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        billingRepository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    /**
     * Runs after the constructor property is set, so billingRepository is already available here.
     */
    init {
        billingRepository.startDataSourceConnections()
        subSkuDetailsListLiveData = billingRepository.subSkuDetailsListLiveData

    }
}
