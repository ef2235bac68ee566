// Stand-in for Huawei HMS ML Kit's segmentation settings (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting).
// The values are kept; the stand-in analyzer gives the same result for every setting.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    private final boolean exact;
    private final int analyzerType;
    private final int scene;

    private MLImageSegmentationSetting(boolean exact, int analyzerType, int scene) {
        this.exact = exact;
        this.analyzerType = analyzerType;
        this.scene = scene;
    }

    public static class Factory {
        private boolean exact = true;
        private int analyzerType;
        private int scene = 0;

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(exact, analyzerType, scene);
        }
    }
}
