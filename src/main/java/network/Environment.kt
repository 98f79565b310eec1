package network

/** Which Lanvira hosts the SDK talks to. */
enum class Environment { Staging, Production }
