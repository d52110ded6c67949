/*
 * Tests that BaseObserver sorts failures by kind: an HTTP error with a JSON body reaches
 * handleHttpError as parsed ResultData, and the base handler then stops loading and shows its
 * message; a non-JSON error body yields no ResultData; an IOException reaches handleNetworkError
 * unchanged. The observer subclass records what each hook received.
 */
package com.torremex.b.app.base;

import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.mvp.IView;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * How a failed call reaches a presenter: an error status as the server's ResultData, a call that
 * got no reply as a network error.
 */
public class BaseObserverTest {
    /**
     * Records view calls in order, with "stop" standing for stopLoading, so a test can check the
     * order as well as the text.
     */
    private final List<String> messages = new ArrayList<>();
    private final IView view = new IView() {
        @Override
        public void showLoading() {
        }

        @Override
        public void stopLoading() {
            messages.add("stop");
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }
    };
    private ResultData httpError;
    private Throwable networkError;

    private BaseObserver<ResultData> observer() {
        // The presenter gets a null model; only its view is used here.
        return new BaseObserver<ResultData>(new BasePresenter<>(null, view)) {
            @Override
            public void onNext(ResultData resultData) {
            }

            @Override
            protected void handleHttpError(ResultData resultData) {
                httpError = resultData;
                super.handleHttpError(resultData);
            }

            @Override
            protected void handleNetworkError(Throwable t) {
                // There is no call to super, so a network error adds nothing to messages.
                networkError = t;
            }
        };
    }

    private static HttpException httpException(int code, String body) {
        // Builds the exception Retrofit raises for an error reply, carrying the body the observer
        // will try to parse.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorStatusGoesToHandleHttpErrorWithTheServersMessage() {
        observer().onError(httpException(400, "{\"success\":false,\"errCode\":103,\"errMsg\":\"Phone in use\"}"));
        assertEquals(103, httpError.getErrCode());
        assertEquals("Phone in use", httpError.getErrMsg());
        assertNull(networkError);
        // Expects stopLoading before the message, the order the base handleHttpError produces.
        assertEquals(List.of("stop", "Phone in use"), messages);
    }

    @Test
    public void errorStatusWithoutJsonBodyGivesNull() {
        observer().onError(httpException(502, "<html>Bad gateway</html>"));
        assertNull(httpError);
        assertNull(networkError);
    }

    @Test
    public void noReplyGoesToHandleNetworkError() {
        IOException refused = new IOException("Connection refused");
        observer().onError(refused);
        assertSame(refused, networkError);
        assertNull(httpError);
    }
}
