/*
 * Mutable user profile extending BaseUserInfo with location, labels, levels and account flags.
 * Several fields have private setters, so code outside the class can read them but not assign
 * them. isEmptyUser checks that inherited core profile fields are filled. equals and hashCode are
 * built from the same thirteen fields declared here, so equal instances hash alike.
 */
package com.galvavik.android.login.model

import android.text.TextUtils
import com.galvavik.android.main.me.model.CharmLevel
import com.galvavik.android.room.talrilix.model.VelbeRioLevel
import com.galvavik.android.setting.justpay.model.UserRichInfo

class UserInfo : BaseUserInfo() {
    var constellation: UserResourceModel? = null
    var country: String = ""
    var sid: Long = 0
    var createTime: Long = 0
    var labels: ArrayList<UserResourceModel> = ArrayList()
    var commonLabels: ArrayList<UserResourceModel> = ArrayList()
    var location: UserResourceModel? = null
    var completeTips: CompleteTips? = null
    var new: Boolean = false
        private set
    var nickName: String = ""
    var charm: CharmLevel? = null
    var familyId: Long = 0
        private set
    var velbeRio: VelbeRioLevel? = null
        private set
    var rich: UserRichInfo? = null
        private set
    var isFake: Boolean = false
        private set
    var isPayAgent: Boolean = false
        private set


    /**
     * True if birthday, name or avatar is null or empty, constellation is null, or gender is 0;
     * for example, a fully filled profile with gender 0 still counts as empty.
     */
    val isEmptyUser: Boolean
        get() = TextUtils.isEmpty(birthday) ||
                TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(avatar) ||
                constellation == null ||
                gender == 0

    /**
     * Null when avatarDressUp is null or empty; otherwise only the first entry's fid is used.
     */
    fun getAvatarDress(): String? {
        return avatarDressUp?.firstOrNull()?.fid
    }

    /**
     * Only the fields declared in this class are compared; inherited fields, familyId, isFake and
     * isPayAgent are ignored, so two users differing only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (constellation != other.constellation) return false
        if (country != other.country) return false
        if (sid != other.sid) return false
        if (createTime != other.createTime) return false
        if (labels != other.labels) return false
        if (commonLabels != other.commonLabels) return false
        if (location != other.location) return false
        if (nickName != other.nickName) return false
        if (velbeRio != other.velbeRio) return false
        if (new != other.new) return false
        if (charm != other.charm) return false
        if (completeTips != other.completeTips) return false
        if (rich != other.rich) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 scheme; a null field contributes
     * 0 through Kotlin's nullable hashCode, so no null checks are needed.
     */
    override fun hashCode(): Int {
        var result = constellation.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + commonLabels.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + new.hashCode()
        result = 31 * result + charm.hashCode()
        result = 31 * result + completeTips.hashCode()
        result = 31 * result + rich.hashCode()
        result = 31 * result + velbeRio.hashCode()
        return result
    }
}
