package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Static entry points that only forward to helper classes. All behaviour, including what a null
 * argument does, is decided in those helpers.
 */
public final class FlowKt {

    public static final <T> SharedFlow<T> asSharedFlow(MutableSharedFlow<T> sharedFlow) {
        return SharedFlowKt.a(sharedFlow);
    }

    public static final <T> StateFlow<T> asStateFlow(MutableStateFlow<T> stateFlow) {
        return SharedFlowKt.b(stateFlow);
    }

    public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
        return DistinctFlowKt.a(flow);
    }

    public static final <T> Flow<T> filter(
            Flow<? extends T> flow,
            Function2<? super T, ? super Continuation<? super Boolean>, ?> predicate
    ) {
        return FilterFlowKt.a(flow, predicate);
    }

    /**
     * Suspending function in continuation-passing form. The Object result is either the finished
     * Unit or Kotlin's suspension marker, so callers must not assume it is Unit.
     */
    public static final <T> Object emitAll(
            FlowCollector<? super T> collector,
            Flow<? extends T> flow,
            Continuation<? super Unit> continuation
    ) {
        return EmitAllKt.a(collector, flow, continuation);
    }

    public static final void cancel(FlowCollector<?> collector) {
        CancelFlowKt.a(collector);
    }

    public static final <T> Flow<T> createFlow(
            Function2<? super FlowCollector<? super T>,
            ? super Continuation<? super Unit>, ?> block
    ) {
        return FlowBuildersKt.a(block);
    }
}
