package com.galvavik.android.family.model

/**
 * Posted after joining a family; tourist is true for a join as a visitor.
 */
class FamilyJoinSuccessChangeEvent(val tourist: Boolean = false)
