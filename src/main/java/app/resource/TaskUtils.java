/*
 * Helpers that extend a kotlinx-datetime format builder with alternative-parsing groups, optional
 * sections, cached format lists and constant text. Each nested lambda runs against a fresh empty
 * builder from createEmpty(), and its built structure is then added to the outer builder's actual
 * builder, so nested content never lands directly in the outer one. runChildren and runNamed
 * accept any TextAppender but work only when it is an AbstractDateTimeFormatBuilder.
 */
package app.resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.AbstractDateTimeFormatBuilder;
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure;
import kotlinx.datetime.internal.format.AppendableFormatStructure;
import kotlinx.datetime.internal.format.CachedFormatStructure;
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.ConstantFormatStructure;
import kotlinx.datetime.internal.format.OptionalFormatStructure;

public abstract class TaskUtils {

    /**
     * Any other TextAppender implementation ends in IllegalStateException; the expressions array
     * is copied before being handed on.
     */
    public static final void runChildren(TextAppender $this$runChildren, Function1[] expressions, Function1 separator) {
        if ($this$runChildren instanceof AbstractDateTimeFormatBuilder) {
            ((AbstractDateTimeFormatBuilder) $this$runChildren).appendAlternativeParsingImpl((Function1[]) Arrays.copyOf(expressions, expressions.length), separator);
        } else {
            throw new IllegalStateException("impossible");
        }
    }

    /**
     * Builds one format per expression in array order, then the separator lambda's format; the
     * separator result is the first constructor argument and the expression results form the list.
     */
    public static void postAll(AbstractDateTimeFormatBuilder $this$post, Function1[] expressions, Function1 separator) {
        ArrayList resultList = new ArrayList(expressions.length);
        int count = expressions.length;
        int i = 0;
        while (i < count) {
            Function1 it = expressions[i];
            i++;
            AbstractDateTimeFormatBuilder streamingBuffer = (AbstractDateTimeFormatBuilder) $this$post.createEmpty();
            it.invoke(streamingBuffer);
            ConcatenatedFormatStructure elements = streamingBuffer.getActualBuilder().build();
            resultList.add(elements);
        }
        AbstractDateTimeFormatBuilder post = (AbstractDateTimeFormatBuilder) $this$post.createEmpty();
        separator.invoke(post);
        ConcatenatedFormatStructure elements = post.getActualBuilder().build();
        ConcatenatedFormatStructure separatorFormat = elements;
        $this$post.getActualBuilder().add(new AlternativesParsingFormatStructure(separatorFormat, resultList));
    }

    /**
     * The sub-format built from expr is wrapped together with name into an OptionalFormatStructure
     * and appended.
     */
    public static void postNamed(AbstractDateTimeFormatBuilder $this$post, String name, Function1 expr) {
        AppendableFormatStructure $this$postKt = $this$post.getActualBuilder();
        AbstractDateTimeFormatBuilder streamingBuffer = (AbstractDateTimeFormatBuilder) $this$post.createEmpty();
        expr.invoke(streamingBuffer);
        $this$postKt.add(new OptionalFormatStructure(name, streamingBuffer.getActualBuilder().build()));
    }

    /**
     * build() runs twice: the null check applies to the first result's format list, and the cache
     * wraps the second's.
     */
    public static CachedFormatStructure wrapList(AbstractDateTimeFormatBuilder $this$wrapList) {
        AppendableFormatStructure $this$liveData = $this$wrapList.getActualBuilder();
        Objects.requireNonNull($this$liveData.build().getFormats());
        return new CachedFormatStructure($this$liveData.build().getFormats());
    }

    /**
     * Routes one character through the string-based append as a one-character String.
     */
    public static final void appendChar(TextAppender $this$appendChar, char value) {
        $this$appendChar.append(String.valueOf(value));
    }

    public static void postString(AbstractDateTimeFormatBuilder $this$post, String value) {
        $this$post.getActualBuilder().add(new ConstantFormatStructure(value));
    }

    public static final void runNamed(TextAppender $this$runNamed, String key, Function1 expression) {
        if ($this$runNamed instanceof AbstractDateTimeFormatBuilder) {
            ((AbstractDateTimeFormatBuilder) $this$runNamed).appendOptionalImpl(key, expression);
        } else {
            throw new IllegalStateException("impossible");
        }
    }
}
