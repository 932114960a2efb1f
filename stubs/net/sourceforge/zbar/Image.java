// Stand-in for ZBar's Image (native in me.dm7.barcodescanner:zbar): a grey-scale frame with an optional crop.
package net.sourceforge.zbar;

/**
 * Holds a Y800 frame (one luminance byte per pixel, as the Y plane of a camera preview); the
 * format name is not kept, as Y800 is the only one read.
 */
public class Image {
    private final int width;
    private final int height;
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    public void setCrop(int x, int y, int width, int height) {
        this.cropX = x;
        this.cropY = y;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    int getCropX() {
        return cropX;
    }

    int getCropY() {
        return cropY;
    }

    int getCropWidth() {
        return cropWidth;
    }

    int getCropHeight() {
        return cropHeight;
    }

    byte[] getData() {
        return data;
    }
}
