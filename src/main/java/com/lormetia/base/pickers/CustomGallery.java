/*
 * A serializable holder for one image path and its selection flag.
 */
package com.lormetia.base.pickers;

import java.io.Serializable;

public class CustomGallery implements Serializable{
    public String imagePath;
    public boolean isSelected = false;

}
