package v6

/**
 * The magic gift whose face sticker a beauty action sets (BeautyAction.SetMagicGiftSticker).
 */
class MagicGiftEntity
