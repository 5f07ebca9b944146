/*
 * A process-wide singleton that carries the latest OCR outputs between screens: a base image
 * string and business card, bank card, licence plate and VIN results. One screen stores a result
 * through a setter and another reads it through a getter. reset sets all five back to null. The
 * fields have no synchronisation. The static showWarnCode turns a warning code list into display
 * text.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.tencent.ocr.sdk.entity.BankCardOcrResult;
import com.tencent.ocr.sdk.entity.BusinessCardOcrResult;
import com.tencent.ocr.sdk.entity.CarLicensePlateResult;
import com.tencent.ocr.sdk.entity.VinOcrResult;

import java.util.List;

/**
 * 识别结果的单例存储
 */
public class ResultDataUtils {

    private String baseImageString;
    private BusinessCardOcrResult businessCardOcrResult;
    private BankCardOcrResult bankCardOcrResult;
    private CarLicensePlateResult licensePlateResult;
    private VinOcrResult vinOcrResult;

    private ResultDataUtils() {
    }

    private static final class ResultDataUtilsHolder {
        /**
         * Created once, when the holder class first loads inside getInstance.
         */
        private static ResultDataUtils INSTANCE = new ResultDataUtils();
    }

    public static ResultDataUtils getInstance() {
        return ResultDataUtilsHolder.INSTANCE;
    }

    public String getBaseImageString() {
        return baseImageString;
    }

    public void setBaseImageString(String baseImageString) {
        this.baseImageString = baseImageString;
    }

    public BusinessCardOcrResult getBusinessCardOcrResult() {
        return businessCardOcrResult;
    }

    public void setBusinessCardOcrResult(BusinessCardOcrResult businessCardOcrResult) {
        this.businessCardOcrResult = businessCardOcrResult;
    }

    public BankCardOcrResult getBankCardOcrResult() {
        return bankCardOcrResult;
    }

    public void setBankCardOcrResult(BankCardOcrResult bankCardOcrResult) {
        this.bankCardOcrResult = bankCardOcrResult;
    }

    public void setLicensePlateResult(CarLicensePlateResult licensePlateResult) {
        this.licensePlateResult = licensePlateResult;
    }

    public void setVinOcrResult(VinOcrResult vinOcrResult) {
        this.vinOcrResult = vinOcrResult;
    }

    public CarLicensePlateResult getLicensePlateResult() {
        return licensePlateResult;
    }

    public VinOcrResult getVinOcrResult() {
        return vinOcrResult;
    }

    /**
     * 显示告警码
     * @param warnCodeList 告警码集合
     * @return 返回拼接后的告警码
     */
    public static String showWarnCode(List<Integer> warnCodeList) {
        // Null and empty lists both give "[]".
        if (warnCodeList == null || warnCodeList.size() < 1) {
            return "[]";
        }
        // For the list [3,7], the loop appends 3, then a comma, then 7, and the result is "[3,7]".
        StringBuilder warnCode = new StringBuilder("[");
        for (int i = 0; i < warnCodeList.size(); i += 1) {
            warnCode.append(warnCodeList.get(i));
            // The comma is skipped after the last element, so there is no trailing separator.
            if (i < warnCodeList.size() - 1) warnCode.append(",");
        }
        return warnCode.append("]").toString();
    }

    public void reset() {
        baseImageString = null;
        bankCardOcrResult = null;
        businessCardOcrResult = null;
        licensePlateResult = null;
        vinOcrResult = null;
    }
}
