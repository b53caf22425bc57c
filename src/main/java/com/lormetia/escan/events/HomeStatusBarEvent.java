/*
 * MainActivity acts only on true: it hides the action bar and sets a light gray status bar.
 */
package com.lormetia.escan.events;

public class HomeStatusBarEvent {

    public final boolean navigationStyle;

    public HomeStatusBarEvent(boolean navigationStyle) {
        this.navigationStyle = navigationStyle;
    }
}
