/*
 * Runs the example application as two contexts in one JVM and drives remote calls between them.
 * One test posts hand-built JSON straight to the serving side's /remote/method/call endpoint and
 * checks the code, data and message of each reply. The other test calls the service bean of the
 * forwarding side, whose EasyDev methods go over HTTP to the serving side, and compares the
 * returned values and records. Both contexts last for the whole class: they start once in
 * @BeforeAll and close in @AfterAll.
 */
package com.melneren.easy.dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melneren.easy.core.utils.RestUtils;
import com.melneren.easy.dev.config.DefaultDevAspect;
import com.melneren.easy.dev.example.ExampleApplication;
import com.melneren.easy.dev.example.ExampleApplication.ExampleService;
import com.melneren.easy.dev.example.ExampleApplication.Tag;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.util.TestSocketUtils;

/**
 * The example started twice over real HTTP: a forwarding side and a serving side.
 */
@ExtendWith(OutputCaptureExtension.class)
class RemoteCallTest {

    private static final String SERVICE = ExampleService.class.getName();

    /**
     * The port is picked before startup so that the forwarding side's easy.dev.host can point at
     * it. The forwarding side uses port 0, so it gets any free port.
     */
    private static int servingPort;
    private static ConfigurableApplicationContext forwarding;
    private static ConfigurableApplicationContext serving;

    @BeforeAll
    static void start() {
        servingPort = TestSocketUtils.findAvailableTcpPort();
        // SpringUtils keeps the last context started, so the serving side starts last.
        forwarding = new SpringApplicationBuilder(ExampleApplication.class)
                .run("--server.port=0", "--easy.dev.open=true",
                        "--easy.dev.host=http://localhost:" + servingPort + "/");
        // The serving side keeps the aspect, closed: its methods run locally.
        serving = new SpringApplicationBuilder(ExampleApplication.class).run("--server.port=" + servingPort);
    }

    /**
     * Closes the contexts in the reverse of their start order.
     */
    @AfterAll
    static void stop() {
        serving.close();
        forwarding.close();
    }

    /**
     * Builds the body by concatenation. The class and method names are quoted, while
     * parameterTypes and args go in as raw JSON arrays, e.g. ["int","int"] and [2,3] for add.
     */
    private static Map<String, Object> call(String declaringClass, String name, String parameterTypes, String args) {
        return RestUtils.postForObject("http://localhost:" + servingPort + "/remote/method/call",
                "{\"method\":{\"declaringClass\":\"" + declaringClass + "\",\"name\":\"" + name
                        + "\",\"parameterTypes\":" + parameterTypes + "},\"args\":" + args + "}");
    }

    @Test
    void servesOnlyEasyDevMethodsOfKnownClasses() {
        // add carries EasyDev, so the serving side runs it: 2 + 3 returns code 0 with data 5.
        Map<String, Object> answer = call(SERVICE, "add", "[\"int\",\"int\"]", "[2,3]");
        assertEquals(0, answer.get("code"));
        assertEquals(5, answer.get("data"));
        // negate has no EasyDev, and com.melneren.Missing does not name a loadable class. Both
        // calls must return a non-zero code and a message.
        for (Map<String, Object> refused : new Map[] {call(SERVICE, "negate", "[\"int\"]", "[2]"),
                call("com.melneren.Missing", "add", "[\"int\",\"int\"]", "[2,3]")}) {
            assertNotEquals(0, refused.get("code"));
            assertNotNull(refused.get("message"));
        }
    }

    @Test
    void forwardsEasyDevCallsToTheServingSide(CapturedOutput output) {
        // Checks that the forwarding side's aspect took its host from the easy.dev.host argument.
        assertEquals("http://localhost:" + servingPort + "/", forwarding.getBean(DefaultDevAspect.class).getHost());
        ExampleService service = forwarding.getBean(ExampleService.class);
        // Each call is forwarded. tag upper-cases the name on the serving side and next adds one
        // to the number, so a Tag record must survive JSON in both directions.
        assertEquals(5, service.add(2, 3));
        assertEquals(new Tag("ABC", 7), service.tag("abc", 7));
        assertEquals(new Tag("ABC", 8), service.next(new Tag("ABC", 7)));
        // Run locally this would throw; the serving side answers an error code instead.
        assertNull(service.tag(null, 7));
        // The captured output covers both contexts in this JVM and must contain the DevException
        // class name.
        assertTrue(output.getAll().contains(DevException.class.getName()));
    }

}
