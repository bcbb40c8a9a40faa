package scratch

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.fontkeyboard.R
import com.example.fontkeyboard.ui.activities.EnableKeyboardActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.activities.SettingsActivity
import com.example.fontkeyboard.ui.prefs.SettingPrefsFragment
import com.example.fontkeyboard.ui.subscription.BillingRepository
import dev.garroren.florisboard.ime.core.Preferences
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @After fun tearDown() { stopKoin() }

    @Test fun premium() {
        val a = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        val m = a.findViewById<android.widget.RadioButton>(R.id.monthlyPlan)
        val y = a.findViewById<android.widget.RadioButton>(R.id.yearlyPlan)
        println("SCRATCH plans: ${m.text} checked=${m.isChecked} | ${y.text}")
        y.performClick()
        println("SCRATCH after click: m=${m.isChecked} y=${y.isChecked}")
        a.findViewById<android.view.View>(R.id.subscribeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("SCRATCH toast: ${ShadowToast.getTextOfLatestToast()}")
        println("SCRATCH sub=${a.subscribe()} inapp=${a.inApp()}")
        val repo = GlobalContext.get().get<BillingRepository>()
        repo.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
            mutableListOf(Purchase("""{"productId":"android.test.purchased","purchaseToken":"t","purchaseState":0}""", "sig")))
        println("SCRATCH sub=${a.subscribe()} inapp=${a.inApp()}")
    }

    @Test fun settings() {
        val a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val f = a.supportFragmentManager.findFragmentById(android.R.id.content) as SettingPrefsFragment
        val rv = f.listView
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        println("SCRATCH rows=${rv.childCount} before=${Preferences.default().keyboard.numberRow}")
        rv.getChildAt(0).performClick()
        println("SCRATCH after=${Preferences.default().keyboard.numberRow}")
    }

    @Test fun enable() {
        val c = Robolectric.buildActivity(EnableKeyboardActivity::class.java).setup()
        val a = c.get()
        val btn = a.findViewById<android.widget.Button>(R.id.enableKeyboardBtn)
        btn.performClick()
        println("SCRATCH step1 ${btn.text} -> ${shadowOf(a).nextStartedActivity?.action}")
        val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(a.packageName, "dev.garroren.florisboard.ime.core.FlorisBoard", "x", null)))
        c.pause().resume()
        btn.performClick()
        println("SCRATCH step2 ${btn.text} picker-called-ok")
        Settings.Secure.putString(a.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${a.packageName}/dev.garroren.florisboard.ime.core.FlorisBoard")
        c.pause().resume()
        println("SCRATCH step3 finishing=${a.isFinishing} toast=${ShadowToast.getTextOfLatestToast()}")
    }

    @Test fun main() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("SCRATCH main ok; placeholder visible=${a.findViewById<android.view.View>(R.id.placeHolderView)?.visibility}")
    }
}
