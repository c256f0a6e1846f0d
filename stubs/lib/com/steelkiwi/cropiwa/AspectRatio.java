// Stand-in for com.steelkiwi.cropiwa.AspectRatio (cropiwa is served by no registry): the crop area's width:height.
package com.steelkiwi.cropiwa;

public class AspectRatio {

    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
