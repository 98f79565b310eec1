/*
 * Single-method string sink; TaskUtils.appendChar routes characters through it.
 */
package app.resource;

public interface TextAppender {
    void append(String str);
}
