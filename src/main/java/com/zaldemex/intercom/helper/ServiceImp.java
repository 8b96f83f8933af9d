/*
 * Base for method-channel services: subclasses fill impMethodArrayMap with handlers keyed by
 * method name, and the getter returns that same map, not a copy.
 */
package com.zaldemex.intercom.helper;

import android.util.ArrayMap;

import java.util.Map;
import java.util.function.Consumer;

public abstract class ServiceImp implements IMethodNameService {

    protected ArrayMap<String, Consumer<Map<String, Object>>> impMethodArrayMap = new ArrayMap<>();

    public ArrayMap<String, Consumer<Map<String, Object>>> getImpMethodArrayMap() {
        return impMethodArrayMap;
    }

}
