/*
 * Holds a single parameter map and hands it back unchanged through getParams; nothing else is
 * stored.
 */
package com.lormetia.escan.events;

import java.util.Map;

/**
 * Carries the filter dialog's search parameters to the map and list screens; the map is the
 * dialog's own instance, not a copy.
 */
public class SearchEvent {
    private final Map<String, Object> params;

    public SearchEvent(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
