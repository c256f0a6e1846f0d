// Stand-in for com.steelkiwi.cropiwa.config.CropIwaSaveConfig (cropiwa is served by no registry): where and how the
// cropped picture is written.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Immutable output settings that can only be made through Builder, whose fields the private
 * constructor copies; values never set stay JPEG, quality 90 and a 0 by 0 size.
 */
public class CropIwaSaveConfig {

    private final Uri dstUri;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final int width;
    private final int height;

    private CropIwaSaveConfig(Builder builder) {
        this.dstUri = builder.dstUri;
        this.compressFormat = builder.compressFormat;
        this.quality = builder.quality;
        this.width = builder.width;
        this.height = builder.height;
    }

    public Uri getDstUri() {
        return dstUri;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    /** Output width in pixels, or 0 for the crop area's size in the picture. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final Uri dstUri;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 90;
        private int width;
        private int height;

        public Builder(Uri dstUri) {
            this.dstUri = dstUri;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CropIwaSaveConfig build() {
            return new CropIwaSaveConfig(this);
        }
    }
}
