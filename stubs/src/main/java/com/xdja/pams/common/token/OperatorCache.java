package com.xdja.pams.common.token;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 宿主平台操作员缓存的替身：内存中的键值存储。
 */
public class OperatorCache {

    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public void add(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
