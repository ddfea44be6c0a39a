/*
 * Defines basic user profile data for subclasses, with value equality, an age derived from
 * birthday and an online check. equals and hashCode use the same fields and leave out flashAvatar
 * and newbieIcon, so users differing only there compare equal.
 */
package com.galvavik.android.login.model

import com.galvavik.android.utils.BirthdayUtils

import java.io.Serializable

open class BaseUserInfo(
        var uid: Long = 0,
        var name: String = "",
        var gender: Int = 0,
        var background: String = "",
        var avatar: String = "",
        var flashAvatar: String = "",
        var onlineStatus: Int = 0,
        var avatarDressUp: List<AvatarDressUp>? = null,
        var birthday: String = "",
        var distance: String = "",
        var sign: String = "",
        val type: Int = 0,
) : Serializable {


        /**
         * Declared outside the constructor, so it is not a constructor argument and is left out of
         * equals and hashCode.
         */
        var newbieIcon:String = ""
        /**
         * Can only change from inside this class, yet it takes part in equality and hashing.
         */
        var isFeatured: Boolean = false
                private set

        /**
         * Computed on each call from the birthday string rather than stored.
         */
        fun getAge():Int {
                return BirthdayUtils.calculateAge(birthday)
        }

        /**
         * Accepts any BaseUserInfo, so a subclass instance can equal a base instance when these
         * fields match.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BaseUserInfo) return false

                if (uid != other.uid) return false
                if (name != other.name) return false
                if (gender != other.gender) return false
                if (background != other.background) return false
                if (avatar != other.avatar) return false
                if (onlineStatus != other.onlineStatus) return false
                if (avatarDressUp != other.avatarDressUp) return false
                if (birthday != other.birthday) return false
                if (sign != other.sign) return false
                if (distance != other.distance) return false
                if (isFeatured != other.isFeatured) return false

                if (type != other.type) return false

                return true
        }

        /**
         * Mixes the same fields as equals with multiplier 31. For uid 1 and an empty name, the
         * first two steps give 1, then 31.
         */
        override fun hashCode(): Int {
                var result = uid.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + gender
                result = 31 * result + background.hashCode()
                result = 31 * result + avatar.hashCode()
                result = 31 * result + onlineStatus
                result = 31 * result + (avatarDressUp?.hashCode() ?: 0)
                result = 31 * result + birthday.hashCode()
                result = 31 * result + sign.hashCode()
                result = 31 * result + distance.hashCode()
                result = 31 * result + isFeatured.hashCode()
                result = 31 * result + type
                return result
        }

        /**
         * Only status 1 counts as online; the default 0 and any other value do not.
         */
        fun online() = onlineStatus == 1

        /**
         * Leaves out distance and isFeatured, so two unequal users can print the same.
         */
        override fun toString(): String {
                return "BaseUserInfo(uid=$uid, name='$name', gender=$gender, background='$background', avatar='$avatar', flashAvatar='$flashAvatar', onlineStatus=$onlineStatus, avatarDressUp=$avatarDressUp, birthday='$birthday', sign='$sign', type=$type, newbieIcon='$newbieIcon')"
        }
}
