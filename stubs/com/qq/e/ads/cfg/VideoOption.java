// Stand-in for the Tencent GDT ad SDK's video options: the real SDK is not part of this build.
// The stand-in plays no video, so the options are accepted and have no effect.
package com.qq.e.ads.cfg;

public class VideoOption {

    VideoOption() {
    }

    public static class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
