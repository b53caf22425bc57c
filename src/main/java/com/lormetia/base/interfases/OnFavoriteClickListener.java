package com.lormetia.base.interfases;

/**
 * Favourite-toggle listener type. HomePropertiesRibbonAdapter accepts one but never calls it, so
 * it declares no callback.
 */
public interface OnFavoriteClickListener {
}
