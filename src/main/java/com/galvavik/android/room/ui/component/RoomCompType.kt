package com.galvavik.android.room.ui.component

enum class RoomCompType(val type:Int) {
    COMP_DEFAULT(0),//默认组建
    COMP_TITLE(1) , // Room top bar
    /**
     * The binary literals give 16, 17, 256, 257, 272, 273, 4096 and 4097, so each pair differs
     * only in the lowest bit.
     */
    COMP_USERS(0b10000) , // online users
    COMP_SEAT(0b10001) , // seat list view
    COMP_MSG(0b100000000) , // message view container

    COMP_BOTTOM(0b100000001) , // room bottom


    COMP_RANK(0b100010000) , // room rank
    COMP_LUCKY(0b100010001) , // room lucky gift

    COMP_BROAD(0b1000000000000) ,
    COMP_DANMU(0b1000000000001) , // danmu layout
}
