// Stand-in for Huawei HMS ML Kit's on-device image segmentation analyzer
// (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer). There is no model here: every pixel of the input
// counts as foreground, so the foreground is an ARGB_8888 copy of the whole input, delivered through the
// returned task's success listeners. A frame without a bitmap fails the task.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {

    private boolean stopped;

    public u5.e_2<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        v5.d_2<MLImageSegmentation> task = new v5.d_2<>();
        Bitmap input = frame == null ? null : frame.readBitmap();
        if (stopped || input == null) {
            task.setException(new IllegalArgumentException(stopped ? "analyzer stopped" : "frame has no bitmap"));
        } else {
            // Unlike HMS, the background keeps its pixels, so nothing becomes transparent.
            task.setResult(new MLImageSegmentation(input.copy(Bitmap.Config.ARGB_8888, true)));
        }
        return task;
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
