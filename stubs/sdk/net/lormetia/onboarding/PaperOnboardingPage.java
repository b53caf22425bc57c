/*
 * Stand-in for net.lormetia.onboarding.PaperOnboardingPage of the in-house onboarding library (not
 * in the tree and served by no registry).
 */
package net.lormetia.onboarding;

import android.graphics.Color;

import net.lormetia.onboarding.utils.TextStyle;

import java.io.Serializable;

/**
 * One onboarding page: title, description, background colour, a content icon and the icon that
 * stands for the page in the bottom bar. Text sizes are in sp, image sizes in dp.
 */
public class PaperOnboardingPage implements Serializable {

    final String title;
    final String description;
    final int bgColor;
    final int contentIconRes;
    final int bottomBarIconRes;

    int titleTextColor = Color.BLACK;
    int descriptionTextColor = Color.BLACK;
    int titleTextSize = 24;
    int descriptionTextSize = 16;
    TextStyle titleTextStyle = TextStyle.BOLD;
    TextStyle descriptionTextStyle = TextStyle.NORMAL;
    int imageWidth = 200;
    int imageHeight = 200;

    public PaperOnboardingPage(String title, String description, int bgColor, int contentIconRes,
                               int bottomBarIconRes) {
        this.title = title;
        this.description = description;
        this.bgColor = bgColor;
        this.contentIconRes = contentIconRes;
        this.bottomBarIconRes = bottomBarIconRes;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setDescriptionTextColor(int descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setDescriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
    }

    public void setTitleTextStyle(TextStyle titleTextStyle) {
        this.titleTextStyle = titleTextStyle;
    }

    public void setDescriptionTextStyle(TextStyle descriptionTextStyle) {
        this.descriptionTextStyle = descriptionTextStyle;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
