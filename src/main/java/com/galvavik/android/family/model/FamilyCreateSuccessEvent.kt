package com.galvavik.android.family.model

/**
 * Posted after a family was created.
 */
class FamilyCreateSuccessEvent
