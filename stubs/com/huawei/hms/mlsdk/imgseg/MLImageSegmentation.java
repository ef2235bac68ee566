// Stand-in for Huawei HMS ML Kit's segmentation result (com.huawei.hms.mlsdk.imgseg.MLImageSegmentation): it
// carries the foreground bitmap the stand-in analyzer made.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {

    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
