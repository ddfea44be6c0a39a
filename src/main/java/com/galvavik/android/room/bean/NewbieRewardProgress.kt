package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The newbie reward progress that comes with the diamond tasks; no screen reads its fields.
 */
class NewbieRewardProgress : Serializable
