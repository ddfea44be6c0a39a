package com.galvavik.android.main.me.model

/** The entries of the me page's function grid. */
enum class MineMeFunType {
    Task,
    Agencies,
    Family,
    Visitor,
    Oasis
}
