// Stand-in for Huawei HMS ML Kit's segmentation settings (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting).
// The stand-in analyzer gives the same result for every setting, so the values are not kept.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    public static class Factory {

        /**
         * The values are dropped here; HMS keeps them in the setting.
         */
        public Factory setExact(boolean exact) {
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
