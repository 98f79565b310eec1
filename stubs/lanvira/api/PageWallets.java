// Stands in for the Lanvira API's side of the embedded-wallet page (part of LanviraApiServer): the page
// (stubs/lanvira/page/WalletPage) registers each wallet it creates for the signed-in user with
// POST embedded_wallets {address, chain_type, wallet_index} under the access token the SDK handed the page.
// The wallet joins the user's linked_accounts (users/me) as an on-device embedded wallet: type "wallet",
// wallet_client_type "lanvira", connector_type "embedded", recovery_method "user-passcode", its HD index.
package lanvira.api;

import java.util.UUID;
import kotlinx.serialization.json.JsonObject;
import lanvira.api.LanviraApiServer.Answer;

final class PageWallets {
    private PageWallets() {
    }

    static String register(JsonObject body, LanviraApiServer.User user) throws Answer {
        String address = LanviraApiServer.field(body, "address");
        String chain = LanviraApiServer.field(body, "chain_type");
        String index = String.valueOf(body.get("wallet_index"));
        if (!index.matches("[0-9]+")) {
            throw new Answer(400, LanviraApiServer.error("invalid_data", "Missing field: wallet_index"));
        }
        String account = "{\"type\":\"wallet\",\"id\":\"" + UUID.randomUUID() + "\",\"address\":" + LanviraApiServer.quote(address)
                + ",\"chain_id\":null,\"chain_type\":" + LanviraApiServer.quote(chain) + ",\"wallet_client_type\":\"lanvira\",\"connector_type\":\"embedded\","
                + "\"recovery_method\":\"user-passcode\",\"wallet_index\":" + index + ",\"first_verified_at\":null,\"latest_verified_at\":null,\"imported\":false}";
        user.linkedAccounts.put("page-wallet:" + chain + ":" + address, account);
        return "{\"success\":true}";
    }
}
