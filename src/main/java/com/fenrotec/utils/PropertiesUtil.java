/*
 * Loads an asset properties file once into a shared static table and serves its values decoded as
 * UTF-8; lookups give an empty string until initProperties has loaded it.
 */
package com.fenrotec.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

    private static Properties properties;
    private static PropertiesUtil _instance;
    private static String PROPERTY_NAME="leiting.properties";

    public PropertiesUtil() {
        if(properties==null){
            properties=new Properties();
        }
    }


    public  synchronized static PropertiesUtil initProperties(Context context) {
        try {
            if(_instance==null) {
                _instance=new PropertiesUtil();
                try (InputStream inputStream = context.getAssets().open(PROPERTY_NAME)) {
                    // Read or open errors land in the outer catch, which leaves the instance set
                    // but the table empty.
                    properties.load(inputStream);
                }
            }
        } catch (Exception e) {

        }
        return _instance;
    }

    /**
     * 获取
     */
    public static String getPropertiesValue(String key) {
        String str = "";
        try {
            String value = properties.getProperty(key);
            if (!TextUtils.isEmpty(value)) {
                // load reads bytes as ISO-8859-1, so re-encoding recovers the raw bytes, which are
                // then decoded as UTF-8.
                str = new String(value.getBytes("ISO-8859-1"), "utf-8");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return str;
    }

}
