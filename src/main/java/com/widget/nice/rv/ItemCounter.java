/*
 * Reports how many header rows come before the wrapped adapter's items.
 */
package com.widget.nice.rv;

interface ItemCounter {

    int getHeaderCount();

}
