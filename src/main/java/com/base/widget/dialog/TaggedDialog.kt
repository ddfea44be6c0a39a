package com.base.widget.dialog

/**
 * A dialog fragment shown under a tag of its own, so that a second copy can be found by tag.
 */
interface TaggedDialog {

    object DialogTags {
        /** The dialog's class name: every dialog of one class shares the tag. */
        @JvmStatic
        fun tagOf(dialog: TaggedDialog): String = dialog.javaClass.name
    }
}
