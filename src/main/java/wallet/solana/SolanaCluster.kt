package wallet.solana

/** A Solana cluster and its public JSON-RPC endpoint (the code names none; these are Solana's own). */
enum class SolanaCluster(val rpcUrl: String) {
    Mainnet("https://api.mainnet-beta.solana.com"),
    Devnet("https://api.devnet.solana.com"),
    Testnet("https://api.testnet.solana.com"),
}
