/*
 * Exposes a few kotlinx.coroutines flow operators as static Java methods. Each forwards its
 * arguments unchanged to the same-named function in kotlinx.coroutines.flow.FlowKt, except
 * createFlow, which forwards to flow. The methods hold no state and need no call order. The
 * suspending ones take the caller's Continuation last, following Kotlin's compiled calling
 * convention.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowKt {

    public static final <T> SharedFlow<T> asSharedFlow(MutableSharedFlow<T> sharedFlow) {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(sharedFlow);
    }

    public static final <T> StateFlow<T> asStateFlow(MutableStateFlow<T> stateFlow) {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    public static final <T> Flow<T> filter(
            Flow<? extends T> flow,
            Function2<? super T, ? super Continuation<? super Boolean>, ?> predicate
    ) {
        return kotlinx.coroutines.flow.FlowKt.filter(flow, predicate);
    }

    public static final <T> Object emitAll(
            FlowCollector<? super T> collector,
            Flow<? extends T> flow,
            Continuation<? super Unit> continuation
    ) {
        // Returns either the completion value or the coroutine suspension marker, which is why the
        // result is typed Object.
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, flow, continuation);
    }

    public static final void ensureActive(FlowCollector<?> collector) {
        kotlinx.coroutines.flow.FlowKt.ensureActive(collector);
    }

    public static final <T> Flow<T> createFlow(
            Function2<? super FlowCollector<? super T>,
            ? super Continuation<? super Unit>, ?> block
    ) {
        // The block runs anew for each collector, and only when that collector starts collecting.
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }
}
