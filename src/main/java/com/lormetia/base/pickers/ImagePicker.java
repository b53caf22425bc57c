/*
 * A mutable result holder filled through setters. A caller checks isPick before reading imagePath,
 * and isMultiPick before reading imagePaths. The flags are set independently of each other, so
 * they start false and the path fields start null until set.
 */
package com.lormetia.base.pickers;

import java.util.List;

/**
 * Result of ImageChooserDialog: either a single pick (isPick, imagePath) or a multiple pick
 * (isMultiPick, imagePaths).
 */
public class ImagePicker {
    private boolean pick;
    private boolean multiPick;
    private String imagePath;
    private List<String> imagePaths;

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public boolean isMultiPick() {
        return multiPick;
    }

    public void setMultiPick(boolean multiPick) {
        this.multiPick = multiPick;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
