/*
 * MainActivity acts only on false: it shows the action bar and sets the primary status bar color.
 */
package com.lormetia.escan.events;

public class StatusBarEvent {

    public final boolean navigationStyle;

    public StatusBarEvent(boolean navigationStyle) {
        this.navigationStyle = navigationStyle;
    }
}
