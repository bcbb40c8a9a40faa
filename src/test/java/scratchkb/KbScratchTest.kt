package scratchkb

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.example.fontkeyboard.R
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.res.FlorisRef
import android.graphics.drawable.GradientDrawable
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class KbScratchTest {
    

    private fun keys(v: TextKeyboardView): List<TextView> = (0 until v.childCount).flatMap { r ->
        val row = v.getChildAt(r) as LinearLayout; (0 until row.childCount).map { row.getChildAt(it) as TextView } }

    @Test fun typing() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        dev.garroren.florisboard.FlorisAppClass(app).onCreate()
        val controller = Robolectric.buildService(FlorisBoard::class.java).create()
        val service = controller.get()
        val edit = EditText(ContextThemeWrapper(app, R.style.AppTheme))
        val info = EditorInfo()
        val ic = edit.onCreateInputConnection(info)
        val view = service.onCreateInputView()
        ReflectionHelpers.callInstanceMethod<Any>(service, "doStartInput",
            ClassParameter.from(InputConnection::class.java, ic), ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        service.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()
        val kv = view.findViewById<TextKeyboardView>(R.id.main_keyboard_view)
        val tabs = view.findViewById<FontsTabLayout>(R.id.fontTabs)
        println("KB tabs=${tabs.tabCount} rows=${kv.childCount} labels=${keys(kv).map { it.text }}")
        fun tap(label: String) = keys(kv).first { (it.tag as TextKey).label == label }.performClick()
        "hello".forEach { tap(it.toString()) }
        println("KB text=[${edit.text}]")
        service.changeFont("bold")
        tap("\uD835\uDC21"); println("KB text=[${edit.text}]")
        tap("⌫"); tap("⌫"); println("KB after 2 deletes=[${edit.text}] len=${edit.text.length}")
        edit.setText(""); tap("⌫"); println("KB empty delete=[${edit.text}]")
        tap("⏎"); println("KB enter=[${edit.text.toString().replace("\n","\\n")}]")
        // theme
        fun keyColor() = ((keys(kv)[0].background as GradientDrawable).color?.defaultColor ?: 0).let { "#%08X".format(it) }
        println("KB theme1 key=${keyColor()}")
        Preferences.default().theme.dayThemeRef = "assets:ime/theme/theme5.json"
        shadowOf(Looper.getMainLooper()).idle()
        println("KB theme5 key=${keyColor()}")
        val tm = ThemeManager.default()
        val t = tm.loadTheme(FlorisRef.from("assets:ime/theme/theme5.json")).getOrThrow()
        t.attributes = t.attributes.toMutableMap().also { it["key"] = it["key"]!!.toMutableMap().also { k -> k["background"] = dev.garroren.florisboard.ime.theme.ThemeValue.fromString("#FF112233") } }
        val ref = FlorisRef.internal("ime/theme/${t.name}.json")
        println("KB write=${tm.writeTheme(ref, t)} " + tm.loadTheme(ref).getOrThrow().attributes)
        Preferences.default().theme.dayThemeRef = ref.toString()
        println("KB custom key=${keyColor()}")
        // tab switch
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        tabs.getTabAt(3)?.select()
        println("KB after tab3 font=${Preferences.default().fonts.fontName} first=${keys(kv)[0].text}")
        Preferences.default().keyboard.numberRow = true
        service.onStartInputView(info, true)
        println("KB numberRow rows=${kv.childCount} first=${keys(kv)[0].text}")
        controller.destroy()
        val c2 = Robolectric.buildService(FlorisBoard::class.java).create()
        val v2 = c2.get().onCreateInputView()
        println("KB restart font=${Preferences.default().fonts.fontName} first=${keys(v2.findViewById(R.id.main_keyboard_view))[0].text}")
    }
}
