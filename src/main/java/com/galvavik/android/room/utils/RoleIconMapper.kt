package com.galvavik.android.room.utils

import com.galvavik.android.AppResourceIds
import com.galvavik.android.room.bean.LantaRenRole

/**
 * 身份标识图标映射
 * 根据角色类型和成员类型返回对应的图标资源ID
 */
object RoleIconMapper {
    
    /**
     * 根据 LantaRenRole 返回对应图标
     * ROLE_OWNER -> 房主图标
     * ROLE_MANAGER -> 管理员图标
     * 其他 -> 不显示
     */
    fun getRoleIconRes(role: LantaRenRole?): Int {
        // -1 means no icon, so callers must check for it before using the value as a resource id.
        // A null role also gives -1.
        return when (role) {
            LantaRenRole.ROLE_OWNER -> AppResourceIds.icRoleOwner      //房主图标
            LantaRenRole.ROLE_MANAGER -> AppResourceIds.icRoleManager    //管理员图标
            else -> -1  // 其他不显示图标
        }
    }
    
    /**
     * 根据 member_type 返回对应图标
     * 2 -> 房主图标
     * 3 -> 管理员图标
     * 其他 -> 不显示
     */
    fun getMemberTypeIconRes(memberType: Int?): Int {
        // member_type 2 and 3 map to the same owner and manager icons as above. Null and all other
        // values give -1.
        return when (memberType) {
            2 -> AppResourceIds.icRoleOwner  //房主图标
            3 -> AppResourceIds.icRoleManager  //管理员图标
            else -> -1  // 其他不显示
        }
    }
}
