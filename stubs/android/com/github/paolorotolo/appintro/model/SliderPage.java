/* Stand-in for AppIntro (com.github.AppIntro:AppIntro), which is not served here in an AndroidX version: what one intro slide shows. */
package com.github.paolorotolo.appintro.model;

/**
 * Holds only four fields; AppIntro's SliderPage also carries title and description colours and
 * typefaces.
 */
public class SliderPage {

    private int bgColor;
    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }
}
