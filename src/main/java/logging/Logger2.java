package logging;

/**
 * SDK logger (JOINS.md canonical logging.Logger2; also written logging.Logger in encryption).
 */
public interface Logger2 {
    void debug(String message);

    void info(String message);

    void warn(String message);

    void verbose(String message);

    void error(String message);

    void error(String message, Throwable throwable);

    void log(String message);
}
