package com.galvavik.android.family.model

/**
 * Posted after the user quit or left a family.
 */
class FamilyQuiteOrExitEvent
