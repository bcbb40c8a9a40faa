/*
 * Builds one plan per entry of BillingConstants.SUBS_SKUS and names it from planNames by position.
 * Each plan is kept in step with the radio button at the same position. The radio group's listener
 * moves the selection flag, and each billing LiveData update refreshes prices. showPlans writes
 * both back to the buttons, and the subscribe button buys the selected plan.
 */
package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import com.example.fontkeyboard.databinding.ActivityPremiumBinding
import com.example.fontkeyboard.ui.dataclasses.SubscriptionModel
import com.example.fontkeyboard.ui.subscription.BillingConstants
import com.example.fontkeyboard.ui.subscription.BillingViewModel
import com.example.fontkeyboard.ui.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one plan per subscription SKU, priced from the stored product details once the billing
 * client has delivered them. Subscribing needs those details; without them the user is told.
 */
class PremiumActivity : BaseActivity() {
    private val billingViewModel: BillingViewModel by viewModel()
    internal val premiumBinding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    /**
     * Indexed by SKU position, so SUBS_SKUS may hold at most three entries, matching the three
     * plan buttons.
     */
    private val planNames = listOf("Monthly", "Quarterly", "Yearly")
    private val plans by lazy {
        // Only index 0 starts selected, so the Monthly plan is checked before the user picks one.
        BillingConstants.SUBS_SKUS.mapIndexed { index, skuId ->
            SubscriptionModel(planNames[index], "price not available", index == 0, skuId)
        }
    }
    private val planViews by lazy {
        with(premiumBinding) { listOf(monthlyPlan, quarterlyPlan, yearlyPlan) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(premiumBinding.root)
        setSupportActionBar(premiumBinding.includedToolbar.customToolbar)
        supportActionBar?.title = "Premium"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        showPlans()
        premiumBinding.plansGroup.setOnCheckedChangeListener { _, checkedId ->
            plans.forEachIndexed { index, plan -> plan.isSelected = planViews[index].id == checkedId }
        }
        // A plan whose SKU has no details or no price keeps its earlier text, which starts as
        // "price not available".
        billingViewModel.subSkuDetailsListLiveData.observe(this) {
            plans.forEach { plan ->
                billingViewModel.getBySkuId(plan.skuId)?.price?.let { plan.priceText = it }
            }
            showPlans()
        }
        premiumBinding.subscribeBtn.setOnClickListener {
            // first finds the plan flagged by the radio listener, or the initial Monthly plan.
            val plan = plans.first { it.isSelected }
            val skuDetails = billingViewModel.getBySkuId(plan.skuId)
            if (skuDetails != null && skuDetails.canPurchase) {
                billingViewModel.makeSubscription(this, skuDetails)
            } else {
                showToast("The ${plan.subPackageName} plan can't be bought now.")
            }
        }
    }

    private fun showPlans() {
        plans.forEachIndexed { index, plan ->
            planViews[index].text = "${plan.subPackageName}: ${plan.priceText}"
            planViews[index].isChecked = plan.isSelected
        }
    }

    /**
     * Closes directly, without going through BaseActivity's back handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
