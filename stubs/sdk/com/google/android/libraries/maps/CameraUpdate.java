/*
 * Stand-in for com.google.android.libraries.maps.CameraUpdate of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps, not served by any registry).
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;

/**
 * A camera move, made by {@link CameraUpdateFactory}: turns the current camera position into
 * the next one.
 */
public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current) {
        return move.apply(current);
    }
}
