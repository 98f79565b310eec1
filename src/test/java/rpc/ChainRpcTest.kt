/*
 * Drives JSON-RPC calls from the SDK's RpcHandler and TransactionSender into a local JsonRpcNode,
 * with a NetworkClient rebuilt for each test in setUp and the node closed in tearDown. Each test
 * first seeds node state (an Ethereum balance, Solana lamports or nothing), then calls the SDK and
 * checks both the decoded answer and what the node recorded, such as the query string or the
 * stored transaction. The error tests pin that a node-side JSON-RPC error comes back as a failed
 * Result holding a WalletError whose message is "RPC error: " followed by the node's own text.
 */
package rpc

import app.network.NetworkClient
import app.network.NetworkConfig
import app.rpc.RpcHandler
import app.rpc.RpcRequest
import app.rpc.model.RpcConfig
import app.transactions.TransactionSender
import chain.node.JsonRpcNode
import engine.lanviraHttpClient
import errors.WalletError
import ethereum.ChainKey
import java.math.BigInteger
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger2
import network.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster

/** Chain RPC through the SDK's RpcHandler and TransactionSender, against the stand-in node on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ChainRpcTest {
    /**
     * A fixed 20-byte hex address that the first test funds; the error test uses the too-short
     * "0x12" instead.
     */
    private val address = "0x00000000000000000000000000000000000000a1"
    private lateinit var node: JsonRpcNode
    private lateinit var client: NetworkClient

    @Before
    fun setUp() {
        // A fresh node for each test, so balances and stored transactions never carry over between
        // tests.
        node = JsonRpcNode.start(1)
        val config = NetworkConfig("http://127.0.0.1:9/") // the API host; not called here
        val context = RuntimeEnvironment.getApplication()
        client = NetworkClient(NetworkMonitor(context, null), lanviraHttpClient(config, "app-test", null, null) {}, config)
    }

    @After
    fun tearDown() = node.close()

    @Test
    fun aReadCallAnswersTheNodesValue(): Unit = runBlocking {
        node.setBalance(address, BigInteger("1500000000000000000"))
        val rpc = RpcHandler("app-test", Logger2(), client, node.url())
        // handleRequest returns a Result, so getOrThrow turns a failure into the test's exception
        // rather than a wrong value to compare.
        val balance = rpc.handleRequest(RpcRequest("eth_getBalance", listOf(address, "latest")), ChainKey.Ethereum).getOrThrow()
        // The node answers the wei balance as a 0x-prefixed hex quantity, which comes back wrapped
        // with the method name in an RpcConfig.
        assertEquals(RpcConfig("eth_getBalance", JsonPrimitive("0x14d1120d7b160000")), balance)
        // The handler's first argument reaches the node as the appId query parameter.
        assertEquals("appId=app-test", node.lastQuery())
    }

    @Test
    fun aSignedSolanaTransactionIsBroadcast(): Unit = runBlocking {
        // 105 bytes where byte i is i*7 cut to a byte, with byte 0 forced to 1; the node must
        // store this Base64 text under the signature it returns.
        val signed = ByteArray(1 + 64 + 40) { (it * 7).toByte() }.also { it[0] = 1 }
        val transaction = Base64.getEncoder().encodeToString(signed)
        val sender = TransactionSender(client, Logger2(), node.url())
        val before = sender.getLatestBlockhash().getOrThrow()
        val signature = sender.sendTransaction(transaction, SolanaCluster.Devnet, "wallet-1", SendOptions(null, "confirmed", null, null)).getOrThrow()
        assertEquals(transaction, node.transaction(signature))
        // The test expects the blockhash to change once the node has taken a transaction, so the
        // first read has to happen before the send.
        assertNotEquals(before, sender.getLatestBlockhash("confirmed").getOrThrow())
    }

    @Test
    fun aSolanaBalanceIsTheNodesAndItsErrorAWalletError(): Unit = runBlocking {
        val address = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        node.setLamports(address, 2_500_000_000)
        val sender = TransactionSender(client, Logger2(), node.url())
        assertEquals(2_500_000_000L, sender.getBalance(address).getOrThrow())
        // The node rejects "0x12", and the rejection comes back as a failed Result rather than as
        // a thrown exception.
        val error = sender.getBalance("0x12").exceptionOrNull()
        assertTrue(error is WalletError)
        assertEquals("RPC error: Invalid param: Invalid", error!!.message)
    }

    @Test
    fun anRpcErrorOfTheNodeIsAWalletError(): Unit = runBlocking {
        val rpc = RpcHandler("app-test", Logger2(), client, node.url())
        val error = rpc.handleRequest(RpcRequest("eth_getBalance", listOf("0x12", "latest")), ChainKey.Ethereum).exceptionOrNull()
        assertTrue(error is WalletError)
        assertEquals("RPC error: invalid argument 0: hex string has wrong length for common.Address", error!!.message)
    }
}
