package com.bramerel.order.bill.viewtype;

/**
 * Row kinds of the date-grouped lists; the ordinal is the RecyclerView view type.
 */
public enum ViewType {
    HEADER, ITEM
}
