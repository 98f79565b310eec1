package logging

/** How much the SDK logs; NONE turns its logging off. */
enum class LoggingConfig { NONE, ERROR, WARN, INFO, DEBUG, VERBOSE }
