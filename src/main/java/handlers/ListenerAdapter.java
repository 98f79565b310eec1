/*
 * Adapts a Play services task's success callback to a Kotlin function by passing the result
 * straight through; failures never reach it, because only OnSuccessListener is implemented.
 */
package handlers;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a task's result to a function. */
public final class ListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 function;

    public ListenerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object value) {
        this.function.invoke(value);
    }
}
