package app.wallet

/** Connection state of a wallet that the wallet page has not connected yet. */
object NotConnected : ConnectState
