/*
 * Tests how API failures become Error objects. They check error bodies in two JSON shapes,
 * exception types mapped to fixed local codes, and the lock-out message built from the server
 * text. They also check that disposing a request while it is running reports nothing to RxJava's
 * global error handler.
 */
package cn.aldevia.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.aldevia.api.model.common.Error;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.aldevia.estate.api.component.ApiUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/** The REST error mapping that every request's failure goes through (the app's error table is set up at start). */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {

    @Test
    public void errorBodiesInBothShapesGiveTheServerCode() {
        // The code is found both under a nested error object and at the top level.
        assertEquals(4001007, ApiErrorHandler.parseError("{\"error\":{\"code\":4001007,\"msg\":\"密码不正确\"}}").getErrorCode());
        assertEquals(4001007, ApiErrorHandler.parseError("{\"code\":4001007,\"msg\":\"密码不正确\"}").getErrorCode());
        // A body that is not JSON, such as an HTML gateway page, yields null rather than an Error.
        assertNull(ApiErrorHandler.parseError("<html>502</html>"));
    }

    @Test
    public void failuresMapToTheirLocalCodes() {
        // Each exception type maps to its own fixed negative code, as asserted.
        assertEquals(-7001998, ApiErrorHandler.parseError(new SocketTimeoutException()).getErrorCode());
        assertEquals(-7001997, ApiErrorHandler.parseError(new UnknownHostException("host")).getErrorCode());
        assertEquals(-7001996, ApiErrorHandler.parseError(new SSLException("handshake")).getErrorCode());
        assertEquals(-7001995, ApiErrorHandler.parseError(new NumberFormatException()).getErrorCode());
        assertEquals(-7001993, ApiErrorHandler.parseError(new NullPointerException()).getErrorCode());
        // A null throwable still yields an Error, with its own code, rather than null.
        assertEquals(-7001999, ApiErrorHandler.parseError((Throwable) null).getErrorCode());
        Error serverError = new Error("密码不正确", 4001007);
        // An Error passed in comes back as the very same instance, not a copy.
        assertSame(serverError, ApiErrorHandler.parseError(serverError));
        // A plain exception whose message is a JSON error body is parsed like a body, giving
        // 4001008.
        Error fromMessage = ApiErrorHandler.parseError(new RuntimeException("{\"error\":{\"code\":4001008,\"msg\":\"x\"}}"));
        assertEquals(4001008, fromMessage.getErrorCode());
    }

    @Test
    public void lockOutMessageTellsTheMinutesOfEachLockOut() {
        // Lock-out code 4001061 with "30 minutes" in the server text gives a message carrying that
        // 30.
        String locked = new Error("locked, retry after 30 minutes", 4001061).getErrorDescStr();
        assertEquals("当前账号多次输入密码错误已被锁定，请在 30 分钟后重试", locked);
        // A later lock-out without minutes shows the plain text, not the minutes of the last one.
        assertEquals("用户由于多次输入错误密码已被锁定", new Error("locked", 4001061).getErrorDescStr());
    }

    /** A request cancelled by its page (dispose) is dropped; reported, the app's crash handler closes every page. */
    @Test
    public void cancelledRequestIsNotReportedAsAnError() throws Exception {
        // executing opens once the fake call is running; cancelled opens once dispose reaches
        // cancel.
        CountDownLatch executing = new CountDownLatch(1);
        CountDownLatch cancelled = new CountDownLatch(1);
        AtomicReference<Throwable> undelivered = new AtomicReference<>();
        AtomicReference<Disposable> request = new AtomicReference<>();
        // Any error that reaches no subscriber lands here; the final assertion needs it to stay
        // empty.
        RxJavaPlugins.setErrorHandler(undelivered::set);
        // Dynamic proxy standing in for a Retrofit call, so no network is used.
        retrofit2.Call<?> call = (retrofit2.Call<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {retrofit2.Call.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "clone":
                            // Returns itself, so a wrapper that clones the call still cancels the
                            // same object whose execute is blocked.
                            return proxy;
                        case "cancel":
                            cancelled.countDown();
                            return null;
                        case "execute":
                            executing.countDown();
                            // Blocks like a real request until cancel is called, then throws the
                            // IOException a cancelled call gives.
                            cancelled.await(10, TimeUnit.SECONDS);
                            throw new IOException("Canceled");
                        default:
                            return null;
                    }
                });
        // Subscribes on its own thread because execute blocks; onSubscribe stores the Disposable
        // for the main thread.
        Thread requesting = new Thread(() -> ApiUtil.wrapRxRawCall(call).subscribe(r -> { }, e -> { }, () -> { }, request::set));
        try {
            requesting.start();
            // Waits until the request is really running, so dispose hits a request in progress.
            assertTrue(executing.await(10, TimeUnit.SECONDS));
            // Dispose must call cancel on the call, which unblocks execute with its IOException.
            request.get().dispose();
            // Bounded join, so a hung request cannot stall the test run.
            requesting.join(10000);
            // A cancelled request's IOException must not reach the global handler.
            assertNull(undelivered.get());
        } finally {
            // Resets the global RxJava hooks so other tests run with default handlers.
            RxJavaPlugins.reset();
        }
    }
}
