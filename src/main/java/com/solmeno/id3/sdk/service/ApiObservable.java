package com.solmeno.id3.sdk.service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One cloud request. subscribe() runs it on a worker thread; on the main Looper its answer then
 * goes through the SDK's own step (which updates the SDK's model and gives the result) and on
 * to success{}, or the failure to the SDK's error step and error{}. After dispose() the caller's
 * callbacks no longer run; the SDK's steps still do, so the model stays in line with the cloud.
 */
public class ApiObservable<T> {

    public interface Request<R> {
        R call() throws Exception;
    }

    public interface Mapper<R, T> {
        T map(R answer);
    }

    public interface Success<T> {
        void onSuccess(T t);
    }

    public interface Error {
        void onError(ApiException e);
    }

    /** Code of a request that did not reach the cloud or got no answer it could read. */
    public static final String NETWORK_ERROR = "20000";

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final Request<Object> request;
    private final Mapper<Object, T> onMain;
    private final Error fail;
    private Success<T> success;
    private Error error;
    private Future<?> future;
    private volatile boolean disposed;

    /**
     * request runs on a worker; onMain turns its answer into the result on the main thread;
     * fail sees a failure first. onMain and fail may be null.
     */
    @SuppressWarnings("unchecked")
    public static <R, T> ApiObservable<T> create(Request<R> request, Mapper<R, T> onMain, Error fail) {
        return new ApiObservable<T>((Request<Object>) request, (Mapper<Object, T>) onMain, fail);
    }

    private ApiObservable(Request<Object> request, Mapper<Object, T> onMain, Error fail) {
        this.request = request;
        this.onMain = onMain;
        this.fail = fail;
    }

    @SuppressWarnings("unchecked")
    public ApiObservable(Request<T> request) {
        this((Request<Object>) request, null, null);
    }

    public ApiObservable<T> success(Success<T> success) {
        this.success = success;
        return this;
    }

    public ApiObservable<T> error(Error error) {
        this.error = error;
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized ApiObservable<T> subscribe() {
        if (future != null || disposed) {
            return this;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        future = WORKERS.submit(() -> {
            try {
                Object answer = request.call();
                main.post(() -> {
                    T result = onMain != null ? onMain.map(answer) : (T) answer;
                    if (!disposed && success != null) success.onSuccess(result);
                });
            } catch (Exception e) {
                // the screens compare this message to tell a lost connection from other errors
                ApiException ae = e instanceof ApiException ? (ApiException) e
                        : e instanceof java.io.IOException ? new ApiException(NETWORK_ERROR, "Http connection exception", e)
                        : ApiException.error(NETWORK_ERROR, e);
                main.post(() -> {
                    if (fail != null) fail.onError(ae);
                    if (!disposed && error != null) error.onError(ae);
                });
            }
        });
        return this;
    }

    public synchronized void dispose() {
        disposed = true;
        if (future != null) {
            future.cancel(false);
        }
    }
}
