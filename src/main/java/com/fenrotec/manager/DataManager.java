/*
 * One shared key-value map, created on the first getInstance call, through which the host hands
 * data such as "initData" and "userInfo" to the plug-ins and the crash handler.
 */
package com.fenrotec.manager;

import com.fenrotec.net.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class DataManager {

    private static DataManager instance;
    private Map<String, Object> datas = new HashMap<String, Object>();

    private DataManager() {

    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void setData(String key, Object value) {
        datas.put(key, value);
    }

    /**
     * A null value and a key never set both return null.
     */
    public Object getData(String key) {
        return datas.get(key);
    }

    /**
     * 在调用线程发送请求，须在后台线程调用
     */
    public void requestHttp(HttpRequest request) {
        request.request();
    }
}
