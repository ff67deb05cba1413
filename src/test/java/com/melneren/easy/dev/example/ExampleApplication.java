/*
 * A Spring Boot application that the tests start as either side of a remote call. ExampleService
 * holds three EasyDev methods and one plain method, and ExampleController reaches two of them
 * through GET /example. RemoteCallTest makes the same class forward or serve purely through
 * startup arguments such as easy.dev.open and easy.dev.host.
 */
package com.melneren.easy.dev.example;

import com.melneren.easy.core.map.ObjectMap;
import com.melneren.easy.dev.annotations.EasyDev;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Description: 示例应用, 同一程序既可作为服务端, 也可作为转发端启动</p>
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Tag is a record, so equals compares name and number. The tests rely on this after Tag values
     * return from JSON.
     */
    public record Tag(String name, int number) {

    }

    @Service
    public static class ExampleService {

        @EasyDev
        public int add(int a, int b) {
            return a + b;
        }

        @EasyDev
        public Tag tag(String name, int number) {
            // Run locally, a null name throws NullPointerException. RemoteCallTest expects null
            // from the forwarding side instead.
            return new Tag(name.toUpperCase(), number);
        }

        @EasyDev
        public Tag next(Tag tag) {
            return new Tag(tag.name(), tag.number() + 1);
        }

        /**
         * Has no EasyDev, so the serving side refuses it when it is called remotely.
         */
        public int negate(int a) {
            return -a;
        }

    }

    @RestController
    public static class ExampleController {

        private final ExampleService service;

        public ExampleController(ExampleService service) {
            this.service = service;
        }

        @GetMapping("/example")
        public ObjectMap example(@RequestParam int a, @RequestParam int b, @RequestParam String name) {
            // For example, a=2, b=3 and name=abc give sum 5 followed by a tag named ABC with
            // number 2, in insertion order.
            return ObjectMap.newMap("sum", service.add(a, b)).addValue("tag", service.tag(name, a));
        }

    }

}
