/*
 * Endpoint for forwarded calls: it parses the JSON body, runs the named method through
 * RemoteUtils.callMethod and wraps the result in a success model.
 */
package com.melneren.easy.dev.controller;

import com.alibaba.fastjson.JSONObject;
import com.melneren.easy.core.model.ResultModel;
import com.melneren.easy.dev.remote.RemoteUtils;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Description: 远程调用</p>
 */
@Api(hidden = true)
@RestController
@RequestMapping("/remote")
public class RemoteController {

    @RequestMapping("/method/call")
    public Object remoteMethod(@RequestBody String body) {
        try {
            JSONObject methodInfo = JSONObject.parseObject(body);
            return ResultModel.success(RemoteUtils.callMethod(methodInfo.getJSONObject("method"), methodInfo.getJSONArray("args").toArray()));
        } catch (Exception e) {
            return ResultModel.err(e);
        }
    }

}
