package com.telvafen.servicepersonal.utils;

import java.util.List;

/**
 * 列表比较
 */
public class ArrayListUtils {

    /** 两个列表元素相同（不计顺序）返回true */
    public static <T> boolean compare(List<T> a, List<T> b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.size() == b.size() && a.containsAll(b) && b.containsAll(a);
    }
}
