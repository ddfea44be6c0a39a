/*
 * Describes one effect play request: effect and image, count, priority, sender and receiver,
 * display texts and SVGA type. Equality and hashing use only effect and img, so two beans that
 * differ in count or users compare equal.
 */
package com.galvavik.android.main.gift.effect

class EffectPlayBean(val effect: String? = "", val img: String? = "", var count: Int = 0) {
    var priority: EffectAnimPriority = EffectAnimPriority.PRIORITY_NORMAL

    var sender:GiftUser?=null
    var receiver:GiftUser?=null
    var title:String?=""
    var subtitle:String?=""
    var name:String=""
    var text:String=""

    //特效类型
    var type: SVGAType = SVGAType.SVGA_RING

    override fun equals(other: Any?): Boolean {
        if (other != null && other is EffectPlayBean) {
            return other.effect.equals(effect) && other.img.equals(img)
        }
        return false
    }

    /**
     * A null field hashes to 0, so this stays consistent with equals, which also treats two null
     * fields as equal.
     */
    override fun hashCode(): Int {
        return effect.hashCode() + img.hashCode()
    }

    override fun toString(): String {
        return "EffectPlayBean(effect=$effect, img=$img, count=$count)"
    }
}
