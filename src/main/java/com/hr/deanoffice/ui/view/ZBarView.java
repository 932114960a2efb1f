/*
 * Barcode-scanning view that decodes camera frames with the ZBar library on top of QRCodeView.
 * Each frame is wrapped as a grayscale Y800 image and cropped to the scan box when that box fits
 * inside the frame and this is not a retry; it is then scanned. The first non-empty symbol found
 * is returned, or null if there is none. The scanner is configured once, from the constructor,
 * with the types in SymbologyType.SCAN_TYPES.
 */
package com.hr.deanoffice.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.hr.deanoffice.scan.SymbologyType;
import com.hr.deanoffice.utils.qrcode.QRCodeView;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ZBarView extends QRCodeView {
    static {
        // Loads the native iconv library when the class is first used, before any scanner is
        // created.
        System.loadLibrary("iconv");
    }

    private ImageScanner mScanner;

    public ZBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScanner();
    }

    @Override
    public String decodeFrame(byte[] data, int width, int height, boolean isRetry) {
        Image barcode = new Image(width, height, "Y800");

        // The scan rectangle is obtained from scanBox given the frame height.
        Rect rect = scanBox.getScanRect(height);

        // Cropping is skipped on a retry or when the box would extend past the frame, so the whole
        // frame is scanned instead.
        if (rect != null && !isRetry && rect.left + rect.width() <= width && rect.top + rect.height() <= height) {
            barcode.setCrop(rect.left, rect.top, rect.width(), rect.height());
        }

        barcode.setData(data);

        return decodeImage(barcode);
    }

    /**
     * 识别Image
     *
     * @param barcode 需要识别的图片
     * @return 第一个非空的识别结果, 没有则为null
     */
    private String decodeImage(Image barcode) {
        // Scanning only proceeds to read results when the scanner reports a non-zero count.
        if (mScanner.scanImage(barcode) != 0) {
            SymbolSet syms = mScanner.getResults();
            for (Symbol sym : syms) {
                String result = sym.getData();
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }
        return null;
    }

    public void initScanner() {
        // 扫描参数配置
        mScanner = new ImageScanner();
        mScanner.setConfig(0, 256, 3);
        mScanner.setConfig(0, 257, 3);

        // The setting on symbol 0 is made before the loop, so each listed type's own setting is
        // applied after it.
        mScanner.setConfig(0, 0, 0);
        for (SymbologyType type : SymbologyType.SCAN_TYPES) {
            mScanner.setConfig(type.getSymbolId(), 0, 1);
        }
    }
}
