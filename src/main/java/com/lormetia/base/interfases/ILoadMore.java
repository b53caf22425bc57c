/*
 * No page number is passed, so the implementer keeps its own paging position.
 */
package com.lormetia.base.interfases;

/**
 * Called by the list adapters when the user scrolls near the end, to fetch the next page.
 */
public interface ILoadMore {
    void onLoadMore();
}
