/*
 * Wraps a list of image URLs. The constructor keeps the given list itself, so that list must be
 * serializable, as ArrayList is.
 */
package com.lormetia.base.models;

import java.io.Serializable;
import java.util.List;

/**
 * The image URLs handed to the gallery screen as a navigation argument.
 */
public class GalleryImages implements Serializable {

    private final List<String> images;

    public GalleryImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
