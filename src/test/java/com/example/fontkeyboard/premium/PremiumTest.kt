/*
 * Drives the premium screen through Robolectric and through the billing repository held in Koin.
 * openPremium opens MainActivity and fires the subscription menu item. It checks that the started
 * intent targets PremiumActivity and builds that activity from the same intent, so each test
 * starts from the real navigation path. Purchases go straight into
 * BillingRepository.onPurchasesUpdated as if the billing client had reported them. The tests then
 * read subscribe(), inApp(), the plan texts or the latest toast.
 */
package com.example.fontkeyboard.premium

import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.widget.Toolbar

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.subscription.BillingRepository
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import com.example.fontkeyboard.waitFor

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * The same product id is used for the seeded sku details and for the purchases. The tests
     * expect a purchase of it to count, unlike "other.product".
     */
    private val sku = "android.test.purchased"

    @After
    fun tearDown() = resetApp()

    private fun openPremium(): PremiumActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.action_subscription, 0)
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    private fun plans(activity: PremiumActivity) =
        listOf(R.id.monthlyPlan, R.id.quarterlyPlan, R.id.yearlyPlan)
            .map { activity.findViewById<RadioButton>(it) }

    /**
     * Builds a Purchase from order JSON and a signature. purchaseState defaults to 0, and the
     * token comes from the product, for example token-android.test.purchased.
     */
    private fun purchase(product: String, state: Int = 0) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.example.fontkeyboard","productId":"$product",
           "purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$product"}""", "sig"
    )

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * The tests rely on this being the instance the open activity observes, since updates pushed
     * here are expected to change subscribe() and inApp().
     */
    private fun repository(): BillingRepository = GlobalContext.get().get()

    @Test
    fun fontsMenuOpensThreePlansAndSubscribingWithNoStoreTellsTheUser() {
        val activity = openPremium()
        assertEquals(
            listOf("Monthly: price not available", "Quarterly: price not available", "Yearly: price not available"),
            plans(activity).map { it.text.toString() }
        )
        // Index 1 of plans() is the quarterly button, which is why the toast names the Quarterly
        // plan.
        plans(activity)[1].performClick()
        activity.findViewById<View>(R.id.subscribeBtn).performClick()
        assertEquals("The Quarterly plan can't be bought now.", ShadowToast.getTextOfLatestToast())
        // With no prices loaded and no purchase recorded, neither subscribe() nor inApp() reports
        // ownership.
        assertFalse(activity.subscribe())
        assertFalse(activity.inApp())
    }

    @Test
    fun boughtSubscriptionReportedByTheClientMakesTheUserPremium() {
        val activity = openPremium()
        repository().onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(sku)))
        assertTrue(activity.subscribe())
        assertTrue(activity.inApp())
    }

    @Test
    fun purchasesThatAreNotABoughtKnownProductRecordNothing() {
        val activity = openPremium()
        // pending (purchaseState 4), a bought one in a failed answer, a bought unknown product
        repository().onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(sku, 4)))
        repository().onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), mutableListOf(purchase(sku)))
        repository().onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase("other.product")))
        // An OK answer with a null purchase list must also pass without recording anything.
        repository().onPurchasesUpdated(result(BillingResponseCode.OK), null)
        assertFalse(activity.subscribe())
        assertFalse(activity.inApp())
    }

    @Test
    fun storedDetailsPriceThePlansAndABoughtPlanIsNotOfferedAgain() {
        runBlocking {
            LocalBillingDb.getInstance(RuntimeEnvironment.getApplication()).skuDetailsDao()
                .insertOrUpdate(sku, true, "subs", "$1.99", "Plan", "Premium",
                    """{"productId":"$sku","type":"subs","price":"$1.99","title":"Plan"}""")
        }
        val activity = openPremium()
        // The stored price reaches the radio button after the database read completes, so waitFor
        // polls instead of asserting once.
        waitFor { plans(activity)[0].text.toString() == "Monthly: $1.99" }
        val subscribe = activity.findViewById<View>(R.id.subscribeBtn)
        subscribe.performClick()
        // Once the monthly plan has a price, clicking subscribe shows no can't-be-bought toast at
        // all.
        assertNull(ShadowToast.getTextOfLatestToast())

        repository().onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(sku)))
        // The click repeats inside the loop until the recorded purchase has made the monthly plan
        // unavailable and the toast appears.
        waitFor {
            subscribe.performClick()
            ShadowToast.getTextOfLatestToast() == "The Monthly plan can't be bought now."
        }
    }
}
