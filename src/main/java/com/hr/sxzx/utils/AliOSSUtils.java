/*
 * Uploads local image files to one OSS bucket through the Alibaba Cloud OSS SDK. The constructor
 * builds a single client whose credential provider pulls temporary keys from PLiveGetData each
 * time the SDK asks for a token. Both upload methods build a put request from an object key and a
 * file path and start it asynchronously. They differ only in who handles the result.
 */
package com.hr.sxzx.utils;

import android.content.Context;

import cn.lanvetix.engine.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.p.PLiveGetData;

/**
 * 上传图片到阿里云OSS
 * 用的是后台 question/auth/uploadAuth 下发的STS临时凭证(PLiveGetData.getAliSeriKey 保存，getAliKeyInfo 读取)，
 * 每次上传前由SDK取凭证，过期后重新读取
 */
public class AliOSSUtils {

    private static final String ENDPOINT = "http://oss.service.example";
    private static final String BUCKET_NAME = "sxzx";

    private OSS oss;

    public AliOSSUtils(Context context) {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                // A new PLiveGetData is created on every call, so the latest stored credentials
                // are read rather than any held since construction.
                WXTokenInfoBean.AliKeyModel.ObjBean.CredentialsBean bean = new PLiveGetData().getAliKeyInfo();
                // Without stored credentials the token request fails with this ClientException,
                // which the SDK reports to the upload callback as a failure.
                if (bean == null) {
                    throw new ClientException("没有阿里云上传凭证");
                }
                return new OSSFederationToken(bean.getAccessKeyId(), bean.getAccessKeySecret(),
                        bean.getSecurityToken(), bean.getExpiration());
            }
        };
        oss = new OSSClient(context, ENDPOINT, credentialProvider);
    }

    /**
     * 上传图片，不关心结果
     *
     * @param objectKey 在OSS上的名字
     * @param filePath  本地图片路径
     */
    public void upLoadImageView(String objectKey, String filePath) {
        upLoadImageViewCallBack(objectKey, filePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.d("upload success: " + request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, depending on whether the failure was local or
                // returned by the server, so each is appended only when present.
                LogUtils.e("upload fail: " + request.getObjectKey()
                        + (clientException != null ? " " + clientException.getMessage() : "")
                        + (serviceException != null ? " " + serviceException.getRawMessage() : ""));
            }
        });
    }

    /**
     * 上传图片，结果在后台线程回调
     *
     * @param objectKey 在OSS上的名字
     * @param filePath  本地图片路径
     */
    public void upLoadImageViewCallBack(String objectKey, String filePath,
                                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        // The returned task is discarded, so an upload started here cannot be cancelled or awaited
        // by the caller.
        oss.asyncPutObject(put, callback);
    }
}
