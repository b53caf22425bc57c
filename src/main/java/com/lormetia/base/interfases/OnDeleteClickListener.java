/*
 * Single-method interface, so a lambda can serve as the delete-tap handler.
 */
package com.lormetia.base.interfases;

/**
 * Receives the adapter position of the row whose delete control was tapped.
 */
public interface OnDeleteClickListener {
    void onDeleteClicked(int position);
}
