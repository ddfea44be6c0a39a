package com.galvavik.android.model

/**
 * New props have reached the bag.
 */
class NewPropsEvent(val props: List<NewPropNotifyBean>)
