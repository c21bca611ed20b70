/*
 * Only this add(T) applies the cap. For example, with capacity 3 holding a, b and c, adding d
 * drops a and leaves b, c and d.
 */
package com.pridatra.app.tools;

import java.util.LinkedList;

/**
 * 定长链表：超出容量时移除最早的元素
 */
public class FixSizeLinkedList<T> extends LinkedList<T> {

    private final int capacity;

    public FixSizeLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T t) {
        if (size() >= capacity) {
            removeFirst();
        }
        return super.add(t);
    }
}
