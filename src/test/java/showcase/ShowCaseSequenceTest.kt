/*
 * Builds a two-step `ShowCaseSequence` over two buttons in a plain `AppCompatActivity`. It checks
 * that one overlay at a time is attached to the decor view, in the order added, and that the
 * dismiss button moves to the next step. It also checks that the first step's mask is drawn in the
 * config's colour with the target cut out. A fixed 360×640 dp xhdpi screen and native graphics
 * make the drawn pixels readable at known positions. A second sequence built with the same id
 * `"0001"` shows nothing, so the shown state is kept per id across separate sequence objects.
 */
package showcase

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.showcase.ShowcaseConfig
import app.showcase.ShowcaseViewIds
import com.melbeto.remote.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The walkthrough: steps in order over their targets, advancing on dismiss, once per sequence id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowCaseSequenceTest {

    /**
     * Skip is turned off, so only the dismiss button (and touch) ends a step.
     */
    private fun step(activity: AppCompatActivity, target: View, title: String) =
        ShowCase.Builder(activity)
            .setTarget(target)
            .setTitle(title)
            .setNextText("Next")
            .useCircle()
            .setSkipEnabled(false).setCancelable(true).setDismissOnTouch(true)
            .build()

    private fun sequence(activity: AppCompatActivity, vararg targets: View): ShowCaseSequence {
        val config = ShowcaseConfig()
        // The 200 ms delay is shorter than `idle()`'s 300 ms, so each step is attached by the time
        // `shown` looks for it.
        config.delay = 200
        config.backgroundColor = Color.BLUE
        val sequence = ShowCaseSequence(activity, "0001")
        sequence.setConfig(config)
        targets.forEachIndexed { i, target -> sequence.addShowCase(step(activity, target, "Step ${i + 1}")) }
        return sequence
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun shown(activity: AppCompatActivity): ShowCase? {
        val decor = activity.window.decorView as ViewGroup
        // Overlays are searched among the decor view's direct children; the assertion below fails
        // if two steps are attached at once.
        val overlays = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ShowCase>()
        assertTrue("one step at a time", overlays.size <= 1)
        return overlays.firstOrNull()
    }

    private fun ShowCase.view(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun showsEachStepInOrderOnceAndCutsTheTargetOutOfTheMask() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // The theme is set before `create`, so AppCompat views are inflated with the app theme.
        activity.setTheme(R.style.AppTheme)
        controller.create()
        val root = FrameLayout(activity)
        val top = Button(activity).apply { text = "top" }
        val bottom = Button(activity).apply { text = "bottom" }
        // At xhdpi the 360 dp width is 720 px, so each 200×100 px button spans x 260 to 460, one
        // at the top and one at the bottom.
        root.addView(top, FrameLayout.LayoutParams(200, 100, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        root.addView(bottom, FrameLayout.LayoutParams(200, 100, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        activity.setContentView(root)
        // The activity is made visible so that layout runs and the overlay gets a real size to
        // draw into.
        controller.start().resume().visible()
        idle()

        sequence(activity, top, bottom).start()
        idle()
        var overlay = shown(activity)!!
        assertEquals("Step 1", overlay.view(ShowcaseViewIds.tv_title).text.toString())

        // The mask is the config's colour, with the circle around the target cut out of it.
        val bitmap = Bitmap.createBitmap(overlay.width, overlay.height, Bitmap.Config.ARGB_8888)
        overlay.draw(Canvas(bitmap))
        val location = IntArray(2).also { top.getLocationInWindow(it) }
        // x = 5 at mid-height is far from both buttons, so this pixel can only be mask colour.
        assertEquals(Color.BLUE, bitmap.getPixel(5, overlay.height / 2))
        // The window position plus (100, 50) is the centre of the top button, inside the cut-out
        // circle.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(location[0] + 100, location[1] + 50))

        overlay.view(ShowcaseViewIds.tv_dismiss).performClick()
        idle()
        overlay = shown(activity)!!
        assertEquals("Step 2", overlay.view(ShowcaseViewIds.tv_title).text.toString())

        overlay.view(ShowcaseViewIds.tv_dismiss).performClick()
        idle()
        assertNull(shown(activity))

        // The same sequence id is not shown again.
        sequence(activity, top, bottom).start()
        idle()
        // A new sequence object with the same id attaches no overlay at all.
        assertNull(shown(activity))
    }
}
