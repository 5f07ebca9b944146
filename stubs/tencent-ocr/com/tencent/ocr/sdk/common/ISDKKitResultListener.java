/*
 * Stand-in for the Tencent OCR SDK (com.tencent.ocr.sdk; not served by the registry): only the
 * members this app calls, written from its callers.
 */
package com.tencent.ocr.sdk.common;

/** The answer of one scan. */
public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
