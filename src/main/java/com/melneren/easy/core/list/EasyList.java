/*
 * A generic list that acts exactly like ArrayList and adds no members.
 */
package com.melneren.easy.core.list;

import java.util.ArrayList;

/**
 * <p>Description: 列表</p>
 */
public class EasyList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

}
