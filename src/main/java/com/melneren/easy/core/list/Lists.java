/*
 * Builds a new EasyList from varargs items, keeping their order, duplicates and nulls.
 */
package com.melneren.easy.core.list;

import java.util.Collections;

/**
 * <p>Description: 列表工具</p>
 */
public class Lists {

    @SafeVarargs
    public static <E> EasyList<E> newList(E... items) {
        EasyList<E> list = new EasyList<>();
        Collections.addAll(list, items);
        return list;
    }

}
