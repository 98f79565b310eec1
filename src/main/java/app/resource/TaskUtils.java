package app.resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public abstract class TaskUtils {

    /**
     * Only b_2 appenders support this, and any other appender reaches the "impossible" call. The
     * callee gets its own copy of the array.
     */
    public static final void runChildren(TextAppender $this$runChildren, ea.l_2[] expressions, ea.l_2 separator) {
        if ($this$runChildren instanceof b_2) {
            ((b_2) $this$runChildren).n((ea.l_2[]) Arrays.copyOf(expressions, expressions.length), separator);
        } else {
            androidx.lifecycle.o_2.o("impossible");
        }
    }

    /**
     * Each expression and the separator is rendered into a fresh buffer from o(). Their elements
     * are wrapped, then posted to this buffer as a single entry. With no expressions, only the
     * separator is posted with an empty list.
     */
    public static void postAll(b_2 $this$post, ea.l_2[] expressions, ea.l_2 separator) {
        ArrayList resultList = new ArrayList(expressions.length);
        int count = expressions.length;
        int i = 0;
        while (i < count) {
            ea.l_2 it = expressions[i];
            i++;
            b_2 streamingBuffer = $this$post.o();
            it.h(streamingBuffer);
            ArrayList elements = (ArrayList) streamingBuffer.a().e;
            resultList.add(new bb.f_2(elements));
        }
        b_2 post = $this$post.o();
        separator.h(post);
        ArrayList elements = (ArrayList) post.a().e;
        bb.f_2 separatorFormat = new bb.f_2(elements);
        $this$post.a().f(new bb.b_2(separatorFormat, resultList));
    }

    /**
     * Renders expr into a separate buffer and posts its elements under name.
     */
    public static void postNamed(b_2 $this$post, String name, ea.l_2 expr) {
        androidx.lifecycle.b0_2 $this$postKt = $this$post.a();
        b_2 streamingBuffer = $this$post.o();
        expr.h(streamingBuffer);
        $this$postKt.f(new bb.q_2(name, new bb.f_2((ArrayList) streamingBuffer.a().e)));
    }

    public static bb.d_2 wrapList(b_2 $this$wrapList) {
        androidx.lifecycle.b0_2 $this$liveData = $this$wrapList.a();
        // Throws NullPointerException if no element list exists yet.
        Objects.requireNonNull((ArrayList) $this$liveData.e);
        return new bb.d_2((ArrayList) $this$liveData.e);
    }

    public static final void appendChar(TextAppender $this$appendChar, char value) {
        $this$appendChar.append(String.valueOf(value));
    }

    public static void postString(b_2 $this$post, String value) {
        $this$post.a().f(new bb.h_2(value));
    }

    /**
     * Only b_2 appenders support this. Others reach the "impossible" call.
     */
    public static final void runNamed(TextAppender $this$runNamed, String key, ea.l_2 expression) {
        if ($this$runNamed instanceof b_2) {
            ((b_2) $this$runNamed).q(key, expression);
        } else {
            androidx.lifecycle.o_2.o("impossible");
        }
    }
}
