/*
 * Tests the switch of AbstractDevAspect without Spring Boot by weaving a subclass, whose isProcced
 * is a plain field, into a bare ExampleService with AspectJProxyFactory. The test calls tag in
 * three states. While the aspect is closed, the method runs locally. Once open and not procced,
 * the call goes to a port where nothing listens and returns null. Once procced is set, the method
 * runs locally again.
 */
package com.melneren.easy.dev.aspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.melneren.easy.dev.example.ExampleApplication.ExampleService;
import com.melneren.easy.dev.example.ExampleApplication.Tag;

import org.aspectj.lang.annotation.Aspect;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.test.util.TestSocketUtils;

class AbstractDevAspectTest {

    @Aspect
    static class SwitchedDevAspect extends AbstractDevAspect {

        boolean procced;

        @Override
        protected boolean isProcced() {
            return procced;
        }

    }

    @Test
    void forwardsOnlyWhenOpenAndNotProcced() {
        SwitchedDevAspect aspect = new SwitchedDevAspect();
        // Nothing listens on this port: a forwarded call is logged and yields null.
        aspect.setHost("http://localhost:" + TestSocketUtils.findAvailableTcpPort() + "/");
        AspectJProxyFactory factory = new AspectJProxyFactory(new ExampleService());
        factory.addAspect(aspect);
        ExampleService service = factory.getProxy();

        assertEquals(new Tag("ABC", 1), service.tag("abc", 1));
        aspect.setOpen(true);
        assertNull(service.tag("abc", 1));
        aspect.procced = true;
        assertEquals(new Tag("ABC", 1), service.tag("abc", 1));
    }

}
