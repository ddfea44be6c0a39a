// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// A video configuration: a preset level (0 very low .. 5 super high) and the bitrate it implies,
// which the app may lower.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private static final int[][] LEVELS = {
            {320, 240, 15, 300 * 1000}, {352, 288, 15, 400 * 1000}, {640, 360, 15, 600 * 1000},
            {960, 540, 15, 1200 * 1000}, {1280, 720, 15, 1500 * 1000}, {1920, 1080, 15, 3000 * 1000},
    };

    private int width;
    private int height;
    private int fps;
    private int bitrate;

    public ZegoAvConfig(int level) {
        int[] l = LEVELS[Math.max(0, Math.min(LEVELS.length - 1, level))];
        width = l[0];
        height = l[1];
        fps = l[2];
        bitrate = l[3];
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    public int getVideoFPS() {
        return fps;
    }

    public int getVideoEncodeResolutionWidth() {
        return width;
    }

    public int getVideoEncodeResolutionHeight() {
        return height;
    }
}
