/*
 * Orders MenuType objects by ascending sort number; the dish response handler sorts types with it.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.model.MenuType;

import java.util.Comparator;

class MenuTypeSortComparator implements Comparator {
    final TakeoutDishResponseListener owner;

    MenuTypeSortComparator(TakeoutDishResponseListener owner) {
        this.owner = owner;
    }

    public int compareSortNum(MenuType mt, MenuType another) {
        // For example, 2 against 5 gives -3, so the type with 2 sorts first.
        return mt.getSortNum() - another.getSortNum();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // A raw Comparator: an element that is not a MenuType throws ClassCastException.
        return this.compareSortNum((MenuType)lhs, (MenuType)rhs);
    }
}
