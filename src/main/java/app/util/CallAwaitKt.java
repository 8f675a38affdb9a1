/*
 * Suspends a coroutine until an OkHttp call finishes by bridging OkHttp's asynchronous callback to
 * a cancellable continuation. awaitResponse enqueues the call. It resumes the continuation with
 * the Response on success, or with the IOException as a failure. If the coroutine is cancelled
 * first, the call is cancelled. The return value is either the suspension marker or, if a callback
 * has already fired, the result itself.
 */
package app.util;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallAwaitKt {
    public static final Object awaitResponse(final Call call, Continuation<? super Response> continuation) {
        // Intercepting the continuation makes the resume run through the coroutine's dispatcher
        // rather than directly on OkHttp's callback thread.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation it = cancellableContinuationImpl;
        // Links this continuation to the caller's Job, so that cancelling the coroutine fires the
        // handler registered below.
        cancellableContinuationImpl.initCancellability();
        final class CancelHandler extends Lambda implements Function1 {
            final Call awaitCall;

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                awaitCall.cancel();
            }

            CancelHandler(Call call) {
                super(1);
                awaitCall = call;
            }
        }

        // Cancelling the coroutine cancels the OkHttp call, so an abandoned request does not keep
        // running.
        cancellableContinuationImpl.invokeOnCancellation(new CancelHandler(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Continuation resume = it;
                Result.Companion companion = Result.Companion;
                resume.resumeWith(ResultKt.createFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Continuation resume = it;
                Result.Companion companion = Result.Companion;
                // The Response is handed over without being closed; the resumed caller owns its
                // body.
                resume.resumeWith(response);
            }
        });
        // getResult returns COROUTINE_SUSPENDED while the callback is still pending, which makes
        // the caller's state machine suspend. If a callback already resumed the continuation, the
        // value or exception comes back directly.
        Object z = cancellableContinuationImpl.getResult();
        if (z == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return z;
    }
}
