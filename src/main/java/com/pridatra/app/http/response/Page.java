/*
 * One page of results: current is the page number, pages is the total page count, and records
 * holds the entries. records is null if the list is absent.
 */
package com.pridatra.app.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据
 */
public class Page<T> implements Serializable {
    private int current;
    private int pages;
    private List<T> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }
}
