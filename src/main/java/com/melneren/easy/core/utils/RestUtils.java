/*
 * Posts a JSON string body to a URL through one shared RestClient and parses the JSON reply into a
 * map with fastjson.
 */
package com.melneren.easy.core.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.web.client.RestClient;

/**
 * <p>Description: HTTP 调用工具</p>
 */
public class RestUtils {

    private static final RestClient CLIENT = RestClient.create();

    /**
     * 以 JSON 提交请求体, 并将 JSON 应答解析为 Map
     */
    public static Map<String, Object> postForObject(String url, String body) {
        // With retrieve(), the client throws on 4xx or 5xx replies, so only successful bodies
        // reach the parsing step.
        String answer = CLIENT.post().uri(url).contentType(MediaType.APPLICATION_JSON)
                .body(body).retrieve().body(String.class);
        return JSON.parseObject(answer);
    }

}
