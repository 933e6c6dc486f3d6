package com.dorlaria.comehome.config;

import com.google.gson.Gson;
import com.dorlaria.comehome.bean.RegisterActivityBean;
import com.dorlaria.comehome.utils.MyUrl;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Exchanges a one-click login token for the phone number on the server. Blocking: call it off the
 * main thread (ExecutorManager).
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        Request request = new Request.Builder().url(MyUrl.aliyunlogin)
                .post(new FormBody.Builder().add("accesstoken", token).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            RegisterActivityBean bean = new Gson().fromJson(response.body().string(), RegisterActivityBean.class);
            return bean.getData() == null ? bean.getMsg() : bean.getData().getMobile();
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
