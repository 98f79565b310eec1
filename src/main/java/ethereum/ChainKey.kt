/*
 * A closed set of EVM chain keys, one singleton per chain, so a when over ChainKey can be
 * exhaustive and keys compare by identity.
 */
package ethereum

/** The EVM chains of app.rpc.RpcHandler's chain table (resolveRpcUrl has one entry per key). */
sealed interface ChainKey {
    /**
     * As a data object, each key's toString is its name; for example, Ethereum prints as
     * "Ethereum".
     */
    data object Ethereum : ChainKey
    data object Sepolia : ChainKey
    data object Goerli : ChainKey
    data object Base : ChainKey
    data object BaseGoerli : ChainKey
    data object BaseSepolia : ChainKey
    data object OptimismMainnet : ChainKey
    data object PolygonMainnet : ChainKey
    data object FilecoinMainnet : ChainKey
    data object OptimismGoerli : ChainKey
    data object ArbitrumOne : ChainKey
    data object Celo : ChainKey
    data object Alfajores : ChainKey
    data object AvalancheFuji : ChainKey
    data object Avalanche : ChainKey
    data object LineaGoerli : ChainKey
    data object LineaMainnet : ChainKey
    data object PolygonMumbai : ChainKey
    data object FilecoinCalibration : ChainKey
    data object ArbitrumGoerli : ChainKey
}
