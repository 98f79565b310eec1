/*
 * TextAppender that can also be cancelled, finished or flushed.
 */
package app.resource;

public interface TaskHandle extends TextAppender {
    void cancel();

    void finish();

    void flush();
}
