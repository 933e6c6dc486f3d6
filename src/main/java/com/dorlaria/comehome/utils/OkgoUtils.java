package com.dorlaria.comehome.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @description: Okgo工具类
 */
public class OkgoUtils {


    /** ------------------------- get请求-------------------------*/

    /**
     * M:info get请求
     * P:url 请求地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers 请求头
     * P:params 参数列表
     * P:callback 回调函数
     */
    public static void getRequest(String url, Object tag, HttpHeaders headers,  HttpParams params, StringCallback callback) {
        // All of these helpers are asynchronous. execute returns at once and the result arrives on
        // callback. Passing the same tag to several calls lets them be cancelled together.
        OkGo.<String>get(url).tag(tag).headers(headers).params(params).execute(callback);
    }

    /**
     * M:info get请求
     * P:url 请求地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:params 参数列表
     * P:callback 回调函数
     */
    public static void getRequest(String url, Object tag, HttpParams params ,StringCallback callback) {
        OkGo.<String>get(url).tag(tag).params(params).execute(callback);
    }


    /**
     * M:info 带缓存机制的Get请求（一般用户离线缓存）
     * P:url 请求地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:cacheKey 缓存key
     * P:headers 请求头
     * P:params 参数列表
     * P:callback 回调函数
     */
    public static void getRequestWithCache(String url, Object tag, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback callback) {
        // FIRST_CACHE_THEN_REQUEST can report twice: first the cached copy, then the network
        // reply. Requests that differ must use different cacheKey values, or one overwrites the
        // other's cache.
        OkGo.<String>get(url).tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .headers(headers)
                .params(params)
                .execute(callback);
    }


    /** -------------------------  post 普通请求方式-------------------------*/

    /**
     * M:info post 普通请求方式（普通文本传输）
     * P:url
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers 请求头
     * P:callback 回调函数
     */
    public static void postRequest(String url, Object tag, HttpHeaders headers, Map<String, String> params, StringCallback callback) {
        // The Map overloads send every value as a form string. Use the HttpParams overload when
        // values are not strings.
        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .execute(callback);
    }

    /**
     * M:info post 普通请求方式（普通文本传输）
     * P:url
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:params 参数列表（map格式）
     * P:callback 回调函数
     */
    public static void postRequest(String url, Object tag, Map<String, String> params, StringCallback callback) {
        OkGo.<String>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * M:info post 普通请求方式（普通文本传输）
     * P:url
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:params 参数列表（httpParams格式）
     * P:callback 回调函数
     */
    public static void postRequest(String url, Object tag,  HttpParams params,StringCallback callback) {
        OkGo.<String>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * M:info post 普通请求方式（普通文本传输,可结合缓存使用）
     */
    public static void postRequestWithCache(String url, Object tag, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback callback) {
        // Same double delivery as the cached GET. The callback must handle a cached result
        // followed by a fresh one.
        OkGo.<String>post(url).tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .headers(headers)
                .params(params)
                .execute(callback);
    }


    /** ------------------------- post 请求 ---上传 json字符串数据-----------------------*/

    /**
     * M:info post 请求 上传 json字符串数据
     * P:url
     * P:params 参数列表（map格式，转换为json）
     * P:callback 回调函数
     */
    public static void upJson(String url, Map<String, String> params, StringCallback callback) {
        // The map is serialized as one flat JSON object of string values. A null map becomes the
        // literal "null". No tag is set, so this request cannot be cancelled by tag.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkGo.<String>post(url).upJson(json).execute(callback);

    }


    /**
     * M:info post 请求 上传 String字符串，如HTML
     * P:url
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers
     * P:content  上传的html字符串
     * P:callback 回调函数
     */
    public static void upString(String url, Object tag, HttpHeaders headers, String content, StringCallback callback) {
        // content is sent as the whole body, and params are not added.
        OkGo.<String>post(url).tag(tag).headers(headers).upString(content).execute(callback);
    }


    /**
     * M:info 上传二进制字节数组，可以实现多种格式的上传，比如图片 文件， 视频 音乐 txt等等都可以
     * P:url 上传地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers
     * P:bytes  字节数组（可以是文件字节数组，可以是图片字节数组，视频等）
     * P:callback 回调函数
     */
    public static void upBytes(String url, Object tag, HttpHeaders headers, byte[] bytes, StringCallback callback) {
        // The byte array is the raw body. The caller supplies any content type through headers.
        OkGo.<String>post(url).tag(tag).headers(headers).upBytes(bytes).execute(callback);
    }


    /**
     * M:info 上传文件
     * P:url 上传地址
     * P:tag 标签（未使用）
     * P:headers
     * P:params 参数列表（map格式）
     * P:file   要上传的文件对象
     * P:callback 回调函数
     */
    public static void upFile(String url, Object tag, HttpHeaders headers, Map<String, String> params, File file, StringCallback callback) {
        // The fields and the file go as one multipart form, the file in the field "file" that the
        // upload endpoint reads. The overload below names the file's field itself.
        OkGo.<String>post(url).headers(headers).params(params).params("file", file).execute(callback);
    }

    /** ------------------------- post 请求 ---上传 文件-----------------------*/

    /**
     * M:info 上传文件
     * P:url 上传地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:fileKey 后台服务器获取文件对应的key
     * P:file   要上传的文件对象
     * P:callback 回调函数
     */
    public static void upFile(String url, Object tag, String fileKey, File file, StringCallback callback) {
        // fileKey is the field name the server reads the file from. A null file leaves the form
        // with no file part.
        OkGo.<String>post(url)
                .tag(tag)
                .params(fileKey, file)
                .isMultipart(true)                //强制使用multipart/form-data表单上传
                .execute(callback);

    }


    /**
     * M:info 上传多个文件
     * P:url 上传地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers
     * P:params 参数列表（map格式）
     * P:key 服务器接受的key值
     * P:fileList  文件列表List<File>
     * P:callback 回调函数
     */
    public static void upListFile(String url, Object tag, HttpHeaders headers, Map<String, String> params, String key,List<File> fileList , StringCallback callback) {
        // Every file in fileList is added under the same key, so the server receives them as one
        // repeated field.
        OkGo.<String>post(url)
                .headers(headers)
                .tag(tag)
                .params(params)
                .addFileParams(key, fileList)       //支持多文件同时添加上传（文件列表）
                .execute(callback);

    }


    /**
     * M:info 上传多个文件
     * P:url 上传地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:fileKey 后台服务器获取文件对应的key
     * P:fileList  文件列表List<File>
     * P:callback 回调函数
     */
    public static void upListFile(String url, Object tag, String fileKey, List<File> fileList, StringCallback callback) {
        // An empty fileList still sends a multipart request, just with no file parts.
        OkGo.<String>post(url)
                .tag(tag)
                .isMultipart(true)                  //强制使用multipart/form-data表单上传
                .addFileParams(fileKey, fileList)   //支持多文件同时添加上传（文件列表）
                .execute(callback);
    }




    /** ------------------------- 下载文件 -------------------------*/

    /**
     * M:info 普通下载
     * P:url 下载地址
     * P:tag 标签（为以后断网或取消一个请求用的）
     * P:headers
     * P:params 参数列表（map格式）
     * P:callback 回调函数
     */
    public static void downLoad(String url, Object tag, HttpHeaders headers, Map<String, String> params, FileCallback callback) {
        // Where the file is written and how progress is reported are up to the FileCallback, not
        // this method.
        OkGo.<File>get(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .execute(callback);

    }

    /**
     * M:info 普通url下载
     * P:url 下载地址
     * P:callback 回调函数
     */
    public static void downLoad(String url, FileCallback callback) {
        // A plain GET with no tag, headers or params. It cannot be cancelled by tag.
        OkGo.<File>get(url).execute(callback);
    }


    /** -------------------OkGo 清除（网络/数据库）缓存---------------------*/

    /**
     * M:info 清空所有缓存信息
     */
    public boolean clearOkgoCahce(){
        //清除缓存
        return CacheManager.getInstance().clear();
    }


}
