/*
 * Single-method interface, so a lambda can serve as the row-tap handler.
 */
package com.lormetia.base.interfases;

/**
 * Receives the adapter position of the row that was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
