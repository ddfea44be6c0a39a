/*
 * Gathers the R ids that the network diagnosis screens use into internal objects, one per resource
 * kind, so their code reads ids through these fields. Each field is an Int id fixed when its
 * object loads. Nothing here resolves a resource; that happens only when a Context later reads the
 * id.
 */
package libx.apm.prirerex.ui

import com.galvavik.android.R

/** String ids of the network diagnosis screens. */
internal object PrireRexStringRes {
    val prireRexString1 = R.string.prire_rex_string_1
    val prireRexString11 = R.string.prire_rex_string_11
    val prireRexString12 = R.string.prire_rex_string_12
    val prireRexString13 = R.string.prire_rex_string_13
    val prireRexString14 = R.string.prire_rex_string_14
    val prireRexString15 = R.string.prire_rex_string_15
    val prireRexString16 = R.string.prire_rex_string_16
    val prireRexString17 = R.string.prire_rex_string_17
    val prireRexString18 = R.string.prire_rex_string_18
    val prireRexString19 = R.string.prire_rex_string_19
    val prireRexString20 = R.string.prire_rex_string_20
    val prireRexString21 = R.string.prire_rex_string_21
    val prireRexString22 = R.string.prire_rex_string_22
    val prireRexString23 = R.string.prire_rex_string_23
    val prireRexString24 = R.string.prire_rex_string_24
    val prireRexString25 = R.string.prire_rex_string_25
    val prireRexString26 = R.string.prire_rex_string_26
    val prireRexString27 = R.string.prire_rex_string_27
    val prireRexString28 = R.string.prire_rex_string_28
    val prireRexString29 = R.string.prire_rex_string_29
    val prireRexString30 = R.string.prire_rex_string_30
    val prireRexString31 = R.string.prire_rex_string_31
    val prireRexString32 = R.string.prire_rex_string_32
    val prireRexString33 = R.string.prire_rex_string_33
    val prireRexString34 = R.string.prire_rex_string_34
    val prireRexString35 = R.string.prire_rex_string_35
    val prireRexString36 = R.string.prire_rex_string_36
    val prireRexString37 = R.string.prire_rex_string_37
    val prireRexString38 = R.string.prire_rex_string_38
    /**
     * The three route fields point at the prire_rex_route_* strings and stand apart from the
     * numbered prireRexString fields before them.
     */
    val routeTitle = R.string.prire_rex_route_title
    val routeSelected = R.string.prire_rex_route_selected
    val routeUnreachable = R.string.prire_rex_route_unreachable
}

/** View ids of the network diagnosis screens. */
internal object PrireRexIdRes {
    /**
     * The numbers in these field names skip values (no 1, 6 or 10 to 13), so a field's number is
     * not its position in this object.
     */
    val prireRexId2 = R.id.prire_rex_back
    val prireRexId3 = R.id.prire_rex_details
    val prireRexId4 = R.id.prire_rex_retry
    val prireRexId5 = R.id.prire_rex_copy
    val prireRexId7 = R.id.prire_rex_items
    val prireRexId8 = R.id.prire_rex_state_title
    val prireRexId9 = R.id.prire_rex_state_desc
    val prireRexId14 = R.id.prire_rex_toolbar_title
    val prireRexId15 = R.id.prire_rex_header
    /**
     * backButton, titleText and itemContainer point at the prire_rex_route_* views.
     */
    val backButton = R.id.prire_rex_route_back
    val titleText = R.id.prire_rex_route_title
    val itemContainer = R.id.prire_rex_route_items
}

internal object PrireRexLayoutRes {
    /**
     * These are layout ids, to be inflated or set as content; neither holds a view.
     */
    val prireRexLayout1 = R.layout.prire_rex_activity
    val activityPrireRexRoute = R.layout.prire_rex_route_activity
}

/** Header backgrounds: 1 network normal, 2 problem found, 3 still checking. */
internal object PrireRexDrawableRes {
    val prireRexIcon1 = R.drawable.prire_rex_bg_ok
    val prireRexIcon2 = R.drawable.prire_rex_bg_error
    val prireRexIcon3 = R.drawable.prire_rex_bg_idle
}

/** Status bar colours of the three screen states. */
internal object PrireRexDimenRes {
    /**
     * These are R.color ids, so they are read as colours, e.g. through ContextCompat.getColor, not
     * as dimensions.
     */
    val dimenPrimary = R.color.prire_rex_primary
    val dimenSecondary = R.color.prire_rex_secondary
    val dimenTertiary = R.color.prire_rex_tertiary
}
