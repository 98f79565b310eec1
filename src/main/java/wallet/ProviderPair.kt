package wallet

/** One service in its two kinds: the embedded (wallet page) one and the server-wallet one, each made on first use. */
class ProviderPair<T>(val legacyImpl: Lazy<T>, val serverImpl: Lazy<T>)
