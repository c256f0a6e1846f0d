// Stand-in for com.steelkiwi.cropiwa.config.CropIwaOverlayConfig (cropiwa is served by no registry): settings of the
// crop area drawn over the image; apply() hands them to the view.
package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;

public class CropIwaOverlayConfig {

    private final Runnable onApply;
    private AspectRatio aspectRatio = new AspectRatio(1, 1);

    public CropIwaOverlayConfig(Runnable onApply) {
        this.onApply = onApply;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public CropIwaOverlayConfig setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public void apply() {
        onApply.run();
    }
}
