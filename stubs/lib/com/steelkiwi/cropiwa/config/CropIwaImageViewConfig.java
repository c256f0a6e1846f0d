// Stand-in for com.steelkiwi.cropiwa.config.CropIwaImageViewConfig (cropiwa is served by no registry): zoom limits of
// the image under the crop area. Scale 1 is the scale at which the image just covers the crop area.
package com.steelkiwi.cropiwa.config;

public class CropIwaImageViewConfig {

    private final Runnable onApply;
    private float minScale = 0.7f;
    private float maxScale = 3f;

    public CropIwaImageViewConfig(Runnable onApply) {
        this.onApply = onApply;
    }

    public float getMinScale() {
        return minScale;
    }

    public CropIwaImageViewConfig setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void apply() {
        onApply.run();
    }
}
