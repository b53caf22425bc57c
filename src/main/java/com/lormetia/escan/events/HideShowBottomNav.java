/*
 * MainActivity shows the bottom navigation when show is true and hides it otherwise.
 */
package com.lormetia.escan.events;

public class HideShowBottomNav {
    public boolean show;

    public HideShowBottomNav(boolean show) {
        this.show = show;
    }
}
