package auth.session

// "siwe/init" and "siws/init"; their serializers are ResourceFactory's (cases 1, 2).
data object SiweInitResource

data object SiwsInitResource
