package factory

/** The OAuth flow store (the component's dataStore/authFlowStore field); 26 is its merged-class id. */
class HandlerFactory(val id: Int)
