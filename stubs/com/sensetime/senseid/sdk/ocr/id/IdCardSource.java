// Stand-in for the SenseTime SenseID OCR SDK's IdCardSource (proprietary): where a scanned id-card image came from.
package com.sensetime.senseid.sdk.ocr.id;

/** Put in the scan result as a Serializable extra; the reader sends its name on. */
public enum IdCardSource {
    /** Read from the live camera preview. */
    CAMERA,
    /** Read from a picture the user picked. */
    ALBUM
}
