/*
 * User intents from the beauty panel, each a LiveAction: slider strength changes, item and tab
 * selections, beauty on or off, resets, returns between panels, and sticker choices. Most are data
 * classes or objects with generated equality. Three sticker actions instead hand-write equals,
 * hashCode and toString around a single nullable field. Their constructors are protected, so
 * callers outside the class cannot create them directly.
 */
package app.sticker

import com.galvavik.android.video.beauty.arch.LiveAction
import v6.MagicGiftEntity
import app.beauty.model.BasicEntity
import app.beauty.model.FilterEntity
import app.beauty.model.LocalStickerEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.beauty.model.StyleEntity

// Beauty presentation model.
// Actions raised by the beauty views.

sealed class BeautyAction : LiveAction {
    /**
     * Strength values arrive as raw slider progress integers, and no range is enforced here.
     */
    data class ChangePartialMakeUpStrength(val progress: Int) : BeautyAction()
    data class ChangeStyleFilterStrength(val progress: Int): BeautyAction()
    data class ChangeStyleMakeUpStrength(val progress: Int): BeautyAction()
    data class ChangeFilterStrength(val progress: Int): BeautyAction()
    object ReturnToBeauty : BeautyAction()
    data class SelectPartialMakeUpEntity(val entity: PartialMakeUpEntity) : BeautyAction()
    data class SelectPartialMakeUpTab(val tab: PartialMakeUpTab) : BeautyAction()
    data class SetBeautyOn (val beautyOn : Boolean) : BeautyAction()
    /**
     * Equality depends only on magicGiftEntity, so two instances both holding null are equal, and
     * hashCode gives 0 for null to stay consistent with that.
     */
    class SetMagicGiftSticker protected constructor():BeautyAction(){
        val magicGiftEntity:MagicGiftEntity? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetMagicGiftSticker) return false
            return magicGiftEntity == other.magicGiftEntity
        }

        override fun hashCode(): Int = magicGiftEntity?.hashCode() ?: 0

        override fun toString(): String = "SetMagicGiftSticker(magicGiftEntity=$magicGiftEntity)"
    }

    /**
     * Same pattern keyed on stickerPath: a null path hashes to 0 and equals any other null-path
     * instance.
     */
    class SetPunishmentFaceSticker protected constructor():BeautyAction(){
        val stickerPath:String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetPunishmentFaceSticker) return false
            return stickerPath == other.stickerPath
        }

        override fun hashCode(): Int = stickerPath?.hashCode() ?: 0

        override fun toString(): String = "SetPunishmentFaceSticker(stickerPath=$stickerPath)"
    }

    /**
     * Keyed on stickerEntity alone, with the same null handling in equals and hashCode as the two
     * sticker actions above.
     */
    class SelectLocalStickerEntity protected constructor() : BeautyAction() {

        val stickerEntity:LocalStickerEntity? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectLocalStickerEntity) return false
            return stickerEntity == other.stickerEntity
        }

        override fun hashCode(): Int = stickerEntity?.hashCode() ?: 0

        override fun toString(): String = "SelectLocalStickerEntity(stickerEntity=$stickerEntity)"
    }

    object ReturnToMakeUp : BeautyAction()
    object ResetAllBeauty : BeautyAction()
    /**
     * Unlike SelectFilterItem, the avatar entity may be null.
     */
    data class SelectAvatarItem(val liveBeautyBasicEntity: FilterEntity?) : BeautyAction()
    data class SelectBasicBeautyItem(val liveBeautyBasicEntity: BasicEntity) : BeautyAction()
    data class SelectFilterItem(val liveBeautyFilterEntity: FilterEntity) : BeautyAction()
    data class SelectStyleItem(val styleEntity: StyleEntity) : BeautyAction()
    /**
     * tabIndex is passed on as given and is not checked against any tab count here.
     */
    data class SwitchBeautyTab(val tabIndex: Int) : BeautyAction()
    data class ChangeBasicBeautyStrength(val progress: Int) : BeautyAction()


}
