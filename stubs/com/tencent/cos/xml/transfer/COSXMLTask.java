/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): a transfer of one object
 * between this device and the app's server stand-in, run with OkHttp on a worker thread. The
 * object {bucket}/{key} lives at {base}cos/{bucket}/{key}, where {base} is the Java system
 * property qshareanchor.baseUrl. Progress and state listeners are called on the worker thread as
 * the transfer goes; the result listener is called once at the end (also if it is set only after
 * the transfer has ended). A missing server, an I/O error or missing credentials fail with a
 * CosXmlClientException, a non-2xx answer with a CosXmlServiceException; a cancelled transfer
 * reports CANCELED to the state listener and no result.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class COSXMLTask {
    /** System property holding the base URL of the app's server stand-in, ending with a slash. */
    static final String BASE_URL_PROPERTY = "qshareanchor.baseUrl";

    static final OkHttpClient CLIENT = new OkHttpClient();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-transfer");
        t.setDaemon(true);
        return t;
    });

    final CosXmlSimpleService service;
    final String bucket;
    final String cosPath;

    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private CosXmlResultListener resultListener;

    private TransferState state = TransferState.WAITING;
    private boolean canceled;
    private Call call;

    private boolean finished;
    private boolean delivered;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLTask(CosXmlSimpleService service, String bucket, String cosPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliverNow;
        synchronized (this) {
            resultListener = listener;
            deliverNow = finished && !delivered && listener != null;
            if (deliverNow) {
                delivered = true;
            }
        }
        if (deliverNow) {
            deliver(listener);
        }
    }

    public void cancel() {
        boolean notStarted;
        synchronized (this) {
            if (finished || canceled) {
                return;
            }
            canceled = true;
            notStarted = state == TransferState.WAITING;
            if (call != null) {
                call.cancel();
            }
        }
        if (notStarted) {
            finishCanceled();
        }
    }

    /** Adds method and body to the request of this transfer. */
    abstract void prepare(Request.Builder builder) throws CosXmlClientException;

    /** Reads the successful answer (a download stores the body). */
    abstract void handle(Response response) throws IOException, CosXmlClientException;

    void start() {
        EXECUTOR.execute(this::run);
    }

    void progress(long complete, long target) {
        CosXmlProgressListener l = progressListener;
        if (l != null) {
            l.onProgress(complete, target);
        }
    }

    private void run() {
        synchronized (this) {
            if (canceled) {
                return;
            }
            state = TransferState.IN_PROGRESS;
        }
        notifyState(TransferState.IN_PROGRESS);
        CosXmlRequest req = new CosXmlRequest(bucket, cosPath);
        try {
            HttpUrl url = objectUrl();
            Request.Builder builder = new Request.Builder().url(url);
            addCredentials(builder);
            prepare(builder);
            Call c = CLIENT.newCall(builder.build());
            synchronized (this) {
                if (canceled) {
                    throw new IOException("Canceled");
                }
                call = c;
            }
            try (Response response = c.execute()) {
                if (!response.isSuccessful()) {
                    String body = response.body() != null ? response.body().string() : "";
                    throw new CosXmlServiceException(response.code(),
                            "server answered " + response.code() + " " + response.message()
                                    + (body.isEmpty() ? "" : ": " + abbreviate(body)));
                }
                handle(response);
                CosXmlResult r = new CosXmlResult();
                r.httpCode = response.code();
                r.httpMessage = response.message();
                r.accessUrl = url.toString();
                finish(TransferState.COMPLETED, req, r, null, null);
            }
        } catch (IOException e) {
            if (isCanceled()) {
                finishCanceled();
            } else {
                finish(TransferState.FAILED, req, null, new CosXmlClientException("transfer failed: " + e, e), null);
            }
        } catch (CosXmlClientException e) {
            finish(TransferState.FAILED, req, null, e, null);
        } catch (CosXmlServiceException e) {
            finish(TransferState.FAILED, req, null, null, e);
        } catch (RuntimeException e) {
            finish(TransferState.FAILED, req, null, new CosXmlClientException("transfer failed: " + e, e), null);
        }
    }

    /**
     * In this stub the URL is {base}cos/{bucket}/{key}, built from a system property, and the
     * config's region and HTTPS setting are ignored. The COS SDK instead addresses each object on
     * its bucket's own host in the configured region.
     */
    private HttpUrl objectUrl() throws CosXmlClientException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new CosXmlClientException("no server: system property " + BASE_URL_PROPERTY + " is not set");
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            throw new CosXmlClientException("no server: " + BASE_URL_PROPERTY + " is not a URL: " + base);
        }
        if (bucket == null || bucket.isEmpty() || cosPath == null || cosPath.isEmpty()) {
            throw new CosXmlClientException("bucket and object key must not be empty");
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return baseUrl.newBuilder().addPathSegment("cos").addPathSegment(bucket).addPathSegments(key).build();
    }

    /**
     * This stub sends only the session token, as x-cos-security-token, and the request carries no
     * signature. The COS SDK signs each request with the credentials in an Authorization header.
     */
    private void addCredentials(Request.Builder builder) throws CosXmlClientException {
        QCloudCredentialProvider provider = service != null ? service.getCredentialProvider() : null;
        if (provider == null) {
            return;
        }
        QCloudCredentials credentials;
        try {
            credentials = provider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException("no credentials: " + e.getMessage(), e);
        }
        if (credentials instanceof SessionQCloudCredentials) {
            String token = ((SessionQCloudCredentials) credentials).getToken();
            if (token != null && !token.isEmpty()) {
                builder.header("x-cos-security-token", token);
            }
        }
    }

    private synchronized boolean isCanceled() {
        return canceled;
    }

    private void finishCanceled() {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            delivered = true;
            state = TransferState.CANCELED;
        }
        notifyState(TransferState.CANCELED);
    }

    private void finish(TransferState end, CosXmlRequest req, CosXmlResult r,
                        CosXmlClientException client, CosXmlServiceException server) {
        CosXmlResultListener listener;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            state = end;
            request = req;
            result = r;
            clientException = client;
            serviceException = server;
            listener = resultListener;
            if (listener != null) {
                delivered = true;
            }
        }
        notifyState(end);
        if (listener != null) {
            deliver(listener);
        }
    }

    private void deliver(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private void notifyState(TransferState s) {
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(s);
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 200 ? s.substring(0, 200) + "..." : s;
    }
}
