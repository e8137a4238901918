package com.ad3839.adunion.model;

/**
 * Requested size of a native ad view, in the platform SDK's units.
 */
public class NativeAdSize {
    public int width;
    public int height;

    /**
     * Values are stored as given, with no check for zero or negative sizes.
     */
    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
