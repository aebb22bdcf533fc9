/*
 * Tells whether two lists hold the same elements with the same counts, in any order.
 */
package com.telvafen.servicepersonal.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表比较
 */
public class ArrayListUtils {

    /** 两个列表元素相同（不计顺序）返回true */
    public static <T> boolean compare(List<T> a, List<T> b) {
        // Two nulls count as equal; a single null does not.
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        // Each element of a removes one equal element from a copy of b, so duplicates must match
        // in number: [1,1,2] against [1,2,2] fails on the second 1.
        List<T> rest = new ArrayList<>(b);
        for (T t : a) {
            if (!rest.remove(t)) {
                return false;
            }
        }
        return true;
    }
}
