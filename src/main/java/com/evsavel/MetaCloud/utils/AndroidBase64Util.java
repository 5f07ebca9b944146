/*
 * Converts between strings and Base64 text with Android's Base64 in NO_WRAP mode, so encoded
 * output has no line breaks. Each method first turns its input into UTF-8 bytes, and returns an
 * empty string or null if that step fails; a null source throws NullPointerException.
 */
package com.evsavel.MetaCloud.utils;

import java.io.UnsupportedEncodingException;

public class AndroidBase64Util {
    public static String encode2Str(String source){
        try{
            byte[] encodeSource=source.getBytes("UTF-8");
            return android.util.Base64.encodeToString(encodeSource,android.util.Base64.NO_WRAP);
        }catch(UnsupportedEncodingException uee){
            uee.printStackTrace();
        }
        return "";
    }

    public static String decode2Str(String source){

        try{
            String result;
            byte[] encodeSource=source.getBytes("UTF-8");
            // The decoded bytes become a String in the platform default charset, not an explicit
            // UTF-8. Malformed Base64 throws IllegalArgumentException, which is not caught here.
            result=new String(android.util.Base64.decode(encodeSource,android.util.Base64.NO_WRAP));
            return result;
        }catch(UnsupportedEncodingException uee){
            uee.printStackTrace();
        }
        return "";
    }

    public static byte[] decode2byte(String source){
        try{
            byte[] encodeSource=source.getBytes("UTF-8");
            return android.util.Base64.decode(encodeSource,android.util.Base64.NO_WRAP);
        }catch(UnsupportedEncodingException uee){
            uee.printStackTrace();
        }
        return null;
    }

}
