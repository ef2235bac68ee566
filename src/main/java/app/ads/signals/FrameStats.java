/*
 * Plain mutable record of frame counts and sizes, all int fields starting at zero.
 */
package app.ads.signals;

public final class FrameStats {
    public int frameCount, keyframeCount, errorCount, droppedFrames, sampleSize, bytes, duration;
}
