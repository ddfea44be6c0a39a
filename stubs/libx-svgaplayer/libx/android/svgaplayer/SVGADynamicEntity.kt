// Stand-in for the SVGA animation player (libx.android.svgaplayer): parses no vector frames and
// draws nothing; it times the animation and reports its events. See README.
package libx.android.svgaplayer

import android.text.StaticLayout

/**
 * The texts and images put in place of an animation's named placeholders.
 */
class SVGADynamicEntity {

    val dynamicStaticLayoutText = HashMap<String, StaticLayout>()
    val dynamicImageUrl = HashMap<String, String>()

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicStaticLayoutText[forKey] = layoutText
    }

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImageUrl[forKey] = url
    }
}
