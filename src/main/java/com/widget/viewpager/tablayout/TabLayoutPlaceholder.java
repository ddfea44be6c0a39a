/*
 * Final class with no members and no behaviour.
 */
package com.widget.viewpager.tablayout;

public final class TabLayoutPlaceholder {


}
