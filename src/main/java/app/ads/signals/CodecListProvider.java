/*
 * Exposes the platform codec list through the CodecList interface. Count and per-index info come
 * straight from MediaCodecList, a secure decoder is never required, and only the video/avc MIME
 * type counts as supported, whatever capabilities are passed.
 */
package app.ads.signals;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecListProvider implements CodecList {
    @Override
    public final boolean requiresSecureDecoder() {
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int n) {
        return MediaCodecList.getCodecInfoAt(n);
    }

    @Override
    public final boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "video/avc".equals(mimeType);
    }
}
