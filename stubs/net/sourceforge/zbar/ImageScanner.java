// Stand-in for ZBar's ImageScanner (native in me.dm7.barcodescanner:zbar): decodes with zxing core instead.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scans a Y800 {@link Image} (within its crop) for the enabled symbologies. Config
 * {@link #CFG_ENABLE} turns one symbology on or off, or all of them with symbol
 * {@link Symbol#NONE}; every symbology starts enabled. The density configs (256, 257) only tune
 * ZBar's line sampling and change nothing here.
 */
public class ImageScanner {
    static final int CFG_ENABLE = 0;

    /** ZBar symbology id to the zxing format that reads it. */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Symbol.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbol.UPCE, BarcodeFormat.UPC_E);
        // ZBar reports an ISBN-10 in its ten-character form, but here it is read as EAN-13, so
        // getData gives all thirteen digits.
        FORMATS.put(Symbol.ISBN10, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.UPCA, BarcodeFormat.UPC_A);
        FORMATS.put(Symbol.EAN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.ISBN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.I25, BarcodeFormat.ITF);
        FORMATS.put(Symbol.DATABAR, BarcodeFormat.RSS_14);
        FORMATS.put(Symbol.DATABAR_EXP, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(Symbol.CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Symbol.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbol.PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbol.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
    }

    private final Map<Integer, Boolean> enabled = new LinkedHashMap<>();
    private List<Symbol> results = new ArrayList<>();

    public ImageScanner() {
        for (Integer symbol : FORMATS.keySet()) {
            enabled.put(symbol, Boolean.TRUE);
        }
    }

    public void setConfig(int symbol, int config, int value) {
        if (config != CFG_ENABLE) {
            return;
        }
        if (symbol == Symbol.NONE) {
            for (Integer id : FORMATS.keySet()) {
                enabled.put(id, value != 0);
            }
        } else if (FORMATS.containsKey(symbol)) {
            enabled.put(symbol, value != 0);
        }
    }

    /** Decodes the image; returns how many barcodes were found (0 when none). */
    public int scanImage(Image image) {
        results = new ArrayList<>();
        byte[] data = image.getData();
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Map.Entry<Integer, Boolean> entry : enabled.entrySet()) {
            if (entry.getValue()) {
                formats.add(FORMATS.get(entry.getKey()));
            }
        }
        // A missing or too-short frame, or no symbology left enabled, gives 0. ZBar's scan returns
        // -1 on an error, but this stub never returns a negative count.
        if (data == null || formats.isEmpty()
                || data.length < image.getWidth() * image.getHeight()) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, image.getWidth(),
                image.getHeight(), image.getCropX(), image.getCropY(), image.getCropWidth(),
                image.getCropHeight(), false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] found;
        try {
            found = new GenericMultipleBarcodeReader(reader)
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return 0;
        }
        for (Result result : found) {
            results.add(new Symbol(result.getText()));
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
