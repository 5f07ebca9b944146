/*
 * Stand-in for the Tencent OCR SDK (com.tencent.ocr.sdk; not served by the registry): only the
 * members this app calls, written from its callers. It is a device stand-in: there is no camera, so
 * the card "held in front of it" is the one given in the system property ocr.front or ocr.back (the
 * JSON reply the SDK gives for that side, e.g. {"Name":"张三","IdNum":"..."}). With none given the
 * scan fails, as it does when no card is recognised.
 */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class OcrSDKKit {
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi configUi, ISDKKitResultListener listener) {
        String card = System.getProperty(type == OcrType.IDCardOCR_FRONT ? "ocr.front" : "ocr.back");
        String requestId = UUID.randomUUID().toString();
        if (card == null || card.isEmpty()) {
            listener.onProcessFailed("OCR_NO_CARD", "未识别到身份证", requestId);
            return;
        }
        // The photo of the card: a plain image, as this stand-in has no camera.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(type == OcrType.IDCardOCR_FRONT ? Color.rgb(70, 130, 180) : Color.rgb(205, 92, 92));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        listener.onProcessSucceed(card, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), requestId);
    }
}
