/*
 * A lazily created singleton that builds one shared CustomConfigUi for the OCR scan page. It is
 * themed with R.color.theme_color, hides the title bar, tips and status bar, keeps the album
 * option and is set to portrait. getSwitchConfig returns a separate landscape-only config while
 * isLand is true and null when it is false.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * 自定义扫描页面工具类
 */
public class CustomConfigUtil {

    private CustomConfigUi customConfigUi;
    /**
     * Starts true and is separate from the portrait flag set in the shared config.
     */
    private boolean isLand = true;

    private CustomConfigUtil() {
        initConfig();
    }

    public static CustomConfigUtil getInstance() {
        return CustomConfigUtilHolder.INSTANCE;
    }

    private static final class CustomConfigUtilHolder {
        /**
         * The holder class loads on the first getInstance call, and JVM class initialisation
         * builds the instance exactly once.
         */
        private static final CustomConfigUtil INSTANCE = new CustomConfigUtil();
    }

    private void initConfig() {
        customConfigUi = new CustomConfigUi();
        customConfigUi.setTitleBarText("识别错误");
        customConfigUi.setShowTitleBar(false);
        customConfigUi.setRemindDialogText("未能识别证件，是否切换模式拍照上传？");
        // Reads the application's resources, so MyApp.myApp must be set before the first
        // getInstance call.
        int color = MyApp.myApp.getResources().getColor(R.color.theme_color);
        customConfigUi.setTitleColor(color);
        customConfigUi.setCardFrameColor(color);
        customConfigUi.setRemindConfirmColor(color);
        customConfigUi.setSuccessRemindTextColor(color);
        customConfigUi.setRemoveAlbum(false);
        customConfigUi.setShowTips(false);
        customConfigUi.setShowStatusBar(false);
        customConfigUi.setLandscape(false);
    }

    public CustomConfigUi getCustomConfigUi() {
        return customConfigUi;
    }

    /**
     * 获取切换横竖屏配置
     */
    public CustomConfigUi getLandscapeConfig() {
        // A new object on each call that sets only landscape mode, with none of the theme settings
        // from initConfig.
        CustomConfigUi configUi = new CustomConfigUi();
        configUi.setLandscape(true);
        return configUi;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    /**
     * 切换横竖屏配置开关
     */
    public CustomConfigUi getSwitchConfig() {
        if (!isLand) {
            return null;
        } else {
            return getLandscapeConfig();
        }
    }
}
