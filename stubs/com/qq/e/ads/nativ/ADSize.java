// Stand-in for the Tencent GDT ad SDK's express ad size: the real SDK is not part of this build.
// Width and height in dp; -1 means full width (match parent), -2 automatic height (wrap content).
package com.qq.e.ads.nativ;

public class ADSize {

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
