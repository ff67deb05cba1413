/*
 * Two sides of a remote method call over HTTP. doProcess posts the method and arguments as JSON
 * and turns the reply's code, message and data into a return value or null. callMethod works the
 * other way: it rebuilds the Method from its class, name and parameter type names, and invokes it
 * on a Spring bean only if it carries EasyDev.
 */
package com.melneren.easydev.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melneren.easy.core.list.EasyList;
import com.melneren.easy.core.list.Lists;
import com.melneren.easy.core.map.ObjectMap;
import com.melneren.easy.core.model.ResultModel;
import com.melneren.easy.core.tool.Ops;
import com.melneren.easy.core.utils.LogUtils;
import com.melneren.easy.core.utils.RestUtils;
import com.melneren.easy.core.utils.SpringUtils;
import com.melneren.easy.core.utils.TypeUtils;
import com.melneren.easydev.DevException;
import com.melneren.easydev.annotations.EasyDev;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 远程代理调用方式
 */
public class RemoteUtils {


    public static Object doProcess(String host, Method method, Object[] args) {
        try {
            // host is joined without a separator, so it must end with '/' for the path to come out
            // as host/remote/method/call.
            Map<String, Object> resultData =
                    RestUtils.postForObject(host + "remote/method/call",
                            ObjectMap.newMap("method", method).addValue("args", args).toString());
            if (resultData == null) {
                return null;
            }
            // A code other than ResultModel.SUCCESS becomes a DevException with the reply's
            // message; the catch below logs it, so the caller gets null.
            if (ResultModel.SUCCESS != (int) resultData.get("code")) {
                DevException.throwException(resultData.get("message"));
                return null;
            } else {
                if (TypeUtils.isBaseType(TypeUtils.typeNameFor(method.getReturnType()))) {
                    return resultData.get("data");
                } else {
                    // Non-base types are round-tripped through a JSON string to bind the data to
                    // the declared return class.
                    return Ops.isNotNull(resultData.get("data")) ?
                            JSON.parseObject(JSON.toJSONString(resultData.get("data")), method.getReturnType())
                            : null;
                }
            }
        } catch (Throwable e) {
            // Any failure, whether network, decoding or a non-success code, is logged and
            // swallowed, and the method returns null.
            LogUtils.err(e);
        }
        return null;
    }


    public static Object callMethod(JSONObject methodInfo, Object[] args) throws Exception {
        Class<?> declaringClass = Class.forName(methodInfo.getString("declaringClass"), false,
                RemoteUtils.class.getClassLoader());
        Class<?>[] parameterTypes = parseParameterTypes(methodInfo.getJSONArray("parameterTypes"));
        Method declaredMethod = declaringClass.getMethod(methodInfo.getString("name"), parameterTypes);
        // The check reads the declaring class's method, so only methods marked EasyDev can be
        // called remotely.
        if (!declaredMethod.isAnnotationPresent(EasyDev.class)) {
            throw new DevException("method is not available for remote call: " + declaredMethod);
        }
        Object target = SpringUtils.getBeanByType(declaringClass);
        Method method = target.getClass().getMethod(methodInfo.getString("name"), parameterTypes);
        Type[] genericParameterTypes = declaredMethod.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            // Each argument is re-serialized and parsed against the generic parameter type,
            // turning JSON maps into declared types; args is overwritten in place.
            args[i] = JSON.parseObject(JSON.toJSONString(args[i]), genericParameterTypes[i]);
        }
        return method.invoke(target, args);
    }

    public static Class<?>[] parseParameterTypes(JSONArray parameterTypeNames) throws Exception {
        EasyList<Class<?>> list = Lists.newList();
        for (Object parameterTypeName : parameterTypeNames) {
            // Base type names go through TypeUtils because Class.forName cannot load primitive
            // names such as int.
            if (TypeUtils.isBaseType((String) parameterTypeName)) {
                list.add(TypeUtils.getBaseType(parameterTypeName));
            } else {
                list.add(Class.forName((String) parameterTypeName));
            }
        }
        return list.toArray(new Class<?>[parameterTypeNames.size()]);
    }
}
