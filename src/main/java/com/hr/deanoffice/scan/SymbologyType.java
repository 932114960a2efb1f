package com.hr.deanoffice.scan;

import net.sourceforge.zbar.Symbol;

/** The barcode kinds the scanner reads, with their ZBar symbol ids. */
public enum SymbologyType {
    QRCODE(Symbol.QRCODE),
    CODE128(Symbol.CODE128),
    CODE39(Symbol.CODE39),
    CODE93(Symbol.CODE93),
    EAN13(Symbol.EAN13),
    EAN8(Symbol.EAN8),
    UPCA(Symbol.UPCA),
    I25(Symbol.I25),
    CODABAR(Symbol.CODABAR);

    /** The kinds turned on for scanning: QR codes and the usual 1D codes of wristbands and drugs. */
    public static final SymbologyType[] SCAN_TYPES = values();

    private final int symbolId;

    SymbologyType(int symbolId) {
        this.symbolId = symbolId;
    }

    public int getSymbolId() {
        return symbolId;
    }
}
