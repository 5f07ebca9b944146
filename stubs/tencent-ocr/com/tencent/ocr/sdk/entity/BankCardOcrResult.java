/*
 * Stand-in for the Tencent OCR SDK (com.tencent.ocr.sdk; not served by the registry): only the
 * members this app calls, written from its callers. The app builds scan-page settings and keeps
 * result holders, but never starts a scan, so nothing here reads a card.
 */
package com.tencent.ocr.sdk.entity;

/** A scan result; the app only keeps references of this type. */
public class BankCardOcrResult {
}
