/*
 * Stand-in for the Tencent OCR SDK (com.tencent.ocr.sdk; not served by the registry): only the
 * members this app calls, written from its callers.
 */
package com.tencent.ocr.sdk.common;

/** Which side of an ID card a scan reads. */
public enum OcrType {
    IDCardOCR_FRONT,
    IDCardOCR_BACK
}
