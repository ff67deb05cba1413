/*
 * Both ends of a forwarded call. doProcess posts a Method and its arguments as JSON to a host's
 * remote endpoint and converts the reply to the method's return type. callMethod, on the receiving
 * host, rebuilds the Method from its class, method and parameter type names, requires the
 * remote-call annotation, and invokes the method on that class's Spring bean.
 */
package com.melneren.easy.dev.remote;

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
import com.melneren.easy.dev.DevException;
import com.melneren.easy.dev.annotations.EasyDev;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

import org.springframework.core.annotation.AnnotationUtils;

/**
 * <p>Description: 远程调用工具</p>
 */
public class RemoteUtils {

    /**
     * 远程调用方法
     *
     * @param host 主机
     * @param method 方法
     * @param args 参数
     * @return 结果
     */
    public static Object doProcess(String host, Method method, Object[] args) {
        try {
            // The host is joined to the path with no separator, so it must end with a slash.
            Map<String, Object> resultData = RestUtils.postForObject(host + "remote/method/call",
                    ObjectMap.newMap("method", method)
                            .addValue("args", args)
                            .toString());
            if (resultData == null) { return null; }
            // A missing code field fails the int cast. That failure and the exception thrown here
            // both land in the catch below, so the caller gets null.
            if (ResultModel.SUCCESS != (int) resultData.get("code")) {
                DevException.throwException(resultData.get("message"));
                return null;
            }
            // Base-type returns are passed through as parsed; other types are rewritten to a JSON
            // string and parsed into the declared return class.
            if (TypeUtils.isBaseType(TypeUtils.typeNameFor(method.getReturnType()))) {
                return resultData.get("data");
            } else if (Ops.isNotNull(resultData.get("data"))) {
                return JSON.parseObject(JSON.toJSONString(resultData.get("data")), method.getReturnType());
            }
            return null;
        } catch(Throwable e) {
            LogUtils.err(e);
            return null;
        }
    }

    /**
     * 执行方法
     * @param methodInfo 方法信息
     * @param args 参数信息
     * @return 结果
     * @throws Exception 过程异常
     */
    public static Object callMethod(JSONObject methodInfo, Object[] args) throws Exception {
        Class<?> declaringClass = Class.forName(methodInfo.getString("declaringClass"));
        Class<?>[] parameterTypes = parseParameterTypes(methodInfo.getJSONArray("parameterTypes"));
        Method declaredMethod = declaringClass.getMethod(methodInfo.getString("name"), parameterTypes);
        if (AnnotationUtils.findAnnotation(declaredMethod, EasyDev.class) == null) {
            DevException.throwException("方法未开放远程调用: " + declaredMethod.getName());
        }
        Object target = SpringUtils.getBeanByType(declaringClass);
        // The method is looked up again on the bean's own class, which may differ from the
        // declared class.
        Method method = target.getClass().getMethod(declaredMethod.getName(), parameterTypes);
        Type[] genericParameterTypes = declaredMethod.getGenericParameterTypes();
        // Each argument is re-parsed with its generic parameter type, so a List<Foo> argument gets
        // Foo elements rather than JSON objects; args is modified in place.
        for (int i = 0; i < args.length; i++) {
            args[i] = JSON.parseObject(JSON.toJSONString(args[i]), genericParameterTypes[i]);
        }
        return method.invoke(target, args);
    }

    /**
     * 将参数类型名解析为类型
     */
    public static Class<?>[] parseParameterTypes(JSONArray parameterTypeNames) throws Exception {
        EasyList<Class<?>> list = Lists.newList();
        for(Object parameterTypeName: parameterTypeNames) {
            // Primitive names go through TypeUtils because Class.forName cannot load them.
            if (TypeUtils.isBaseType((String) parameterTypeName)) {
                list.add(TypeUtils.getBaseType(parameterTypeName));
            } else {
                list.add(Class.forName((String) parameterTypeName));
            }
        }
        return list.toArray(new Class<?>[parameterTypeNames.size()]);
    }

}
