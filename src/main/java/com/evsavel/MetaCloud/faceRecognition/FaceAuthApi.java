/*
 * Prepares a face-authentication upload. The ID card number is RSA-encrypted with an embedded
 * public key, and the profile fields become text parts in a map that starts from
 * RequestUtils.parameterMultipartFile. Each photo in filePath becomes a part in a second, ordered
 * map. The token is set before Upheader is called. If encryption fails, the method returns before
 * either map is built.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.RsaUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaceAuthApi extends BaseApi {

    public String token;
    public String userId;
    public String ocrResult;
    public int status;
    public String deptId;
    public String phone;
    public String nickName;
    public String realName;
    public String perIdCard;
    public String code;
    public String avatarPath;
    public List<File> filePath;
    /**
     * Holds the ciphertext of perIdCard from the most recent loadData call.
     */
    private String encryptByPublicKey;


    @Override
    public void parseResult(String result) {
        
    }

    @Override
    public void loadData(OnRequestListener listener) {

        RequestUtils requestUtils = new RequestUtils();


            requestUtils.token = token;

        requestUtils.Upheader();

        // If encryption throws, the exception is printed and no request fields are built.
        try {
            encryptByPublicKey = RsaUtils.encryptByPublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvLTRi+qX4uSoxAaj2dOnoK8RW" +
                            "WLEmRCa963FPaZvvVE6y3xT0xszOvY0DzIJKkuo2uDAjC0XcabY/tIaelw0PF3gx" +
                            "sYQtaAc4jtokOgIEg/uT8kXGQoMy4hmz5FIiiGqSnA7o8C96YvOhGOpAWyhSWYW8" +
                            "skXDuM3rV2pCgW31lwIDAQAB",perIdCard);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here leaves both part maps unbuilt.
            return;
        }

        Map<String, RequestBody> paramsMap = requestUtils.parameterMultipartFile();
        paramsMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userId));
        paramsMap.put("ocrResult", RequestBody.create(MediaType.parse("multipart/form-data"), ocrResult));
        // The int status is sent as its decimal text, so 2 is sent as "2".
        paramsMap.put("status", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(status)));
        paramsMap.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), phone));
        paramsMap.put("deptId", RequestBody.create(MediaType.parse("multipart/form-data"), deptId));
        paramsMap.put("nickName", RequestBody.create(MediaType.parse("multipart/form-data"), nickName));
        paramsMap.put("realName", RequestBody.create(MediaType.parse("multipart/form-data"), realName));
        paramsMap.put("perIdCard", RequestBody.create(MediaType.parse("multipart/form-data"), encryptByPublicKey));
        paramsMap.put("avatarPath", RequestBody.create(MediaType.parse("multipart/form-data"), avatarPath));

        Map<String, RequestBody> paramsMap_file = new LinkedHashMap<>();
        // filePath must not be null, or this loop throws.
        for(int i=0;i<filePath.size();i++){
            // The map key becomes the part name in Content-Disposition, so the embedded quote
            // sequence adds a filename to it. The filename joins the millis and the index, so
            // millis 5000 with i=1 gives "50001.png".
            paramsMap_file.put("photos"+i+"\"; filename=\"" + System.currentTimeMillis()+i+".png",
                    RequestBody.create(MediaType.parse("image/jpeg"), filePath.get(i)));
        }
    }

}
