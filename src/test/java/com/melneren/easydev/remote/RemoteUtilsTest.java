/*
 * Calls RemoteUtils.callMethod directly inside a small annotation-config context that registers
 * SpringUtils and OldService, so SpringUtils holds a context for the call. Each call passes a JSON
 * description of the method, made of its declaring class, its name and its parameter type names,
 * together with an argument array. The test checks that EasyDev methods run and have their JSON
 * arguments converted, and that a method without EasyDev is refused with DevException.
 */
package com.melneren.easydev.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSONObject;
import com.melneren.easy.core.utils.SpringUtils;
import com.melneren.easy.dev.example.ExampleApplication.Tag;
import com.melneren.easydev.DevException;
import com.melneren.easydev.annotations.EasyDev;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class RemoteUtilsTest {

    public static class OldService {

        @EasyDev
        public int twice(int a) {
            return 2 * a;
        }

        public int thrice(int a) {
            return 3 * a;
        }

        @EasyDev
        public int number(Tag tag) {
            return tag.number();
        }

    }

    /**
     * Gives exactly one parameter type as a string, either a primitive keyword like "int" or a
     * full class name such as Tag's.
     */
    private static JSONObject method(String name, String parameterType) {
        return JSONObject.parseObject("{\"declaringClass\":\"" + OldService.class.getName() + "\",\"name\":\""
                + name + "\",\"parameterTypes\":[\"" + parameterType + "\"]}");
    }

    @Test
    void callsOnlyEasyDevMethods() throws Exception {
        // try-with-resources closes the context, but the static reference in SpringUtils still
        // points to it afterwards.
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(SpringUtils.class, OldService.class)) {
            // twice(4) returns 2 × 4 = 8.
            assertEquals(8, RemoteUtils.callMethod(method("twice", "int"), new Object[] {4}));
            // Arguments come as parsed JSON and are converted to the parameter types.
            assertEquals(3, RemoteUtils.callMethod(method("number", Tag.class.getName()),
                    new Object[] {JSONObject.parseObject("{\"name\":\"a\",\"number\":3}")}));
            // thrice has the same shape as twice but lacks EasyDev, so it must be refused.
            assertThrows(DevException.class, () -> RemoteUtils.callMethod(method("thrice", "int"), new Object[] {4}));
        }
    }

}
