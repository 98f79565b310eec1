package passkey;

/**
 * Reads and writes ApiClientExtensionResults. All three string elements are optional.
 */
public final class ApiClientExtensionResultsSerializer implements mb.d0_2 {
    public static final ApiClientExtensionResultsSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = c();
        lb.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String appId = null;
        String credProps = null;
        String hmacCreateSecret = null;
        while (reading != 0) {
            // -1 ends the loop and indexes 0-2 each fill one field. Any other index goes to
            // ec.x_2.c, and decoding returns null.
            int index = compositeDecoder.z(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    appId = (String) compositeDecoder.j(serialDescriptor, 0, mb.l1_2.a, appId);
                    seen |= 1;
                } else if (index == 1) {
                    credProps = (String) compositeDecoder.j(serialDescriptor, 1, mb.l1_2.a, credProps);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        ec.x_2.c(index);
                        return null;
                    }
                    hmacCreateSecret = (String) compositeDecoder.j(serialDescriptor, 2, mb.l1_2.a, hmacCreateSecret);
                    seen |= 4;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // seen reports which elements arrived. For example, reading only cred_props gives seen 2,
        // and the other fields stay as the constructor sets them.
        return new ApiClientExtensionResults(seen, appId, credProps, hmacCreateSecret);
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return mb.y0_2.b;
    }

    static {
        ApiClientExtensionResultsSerializer apiClientExtensionResultsSerializer = new ApiClientExtensionResultsSerializer();
        INSTANCE = apiClientExtensionResultsSerializer;
        // This element order sets indexes 0-2 for e, d and a. All three are flagged true.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.auth.passkey.ApiClientExtensionResults", apiClientExtensionResultsSerializer, 3);
        pluginGeneratedSerialDescriptor.l("app_id", true);
        pluginGeneratedSerialDescriptor.l("cred_props", true);
        pluginGeneratedSerialDescriptor.l("hmac_create_secret", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        ApiClientExtensionResults value = (ApiClientExtensionResults) obj;
        String hmacCreateSecret = value.hmacCreateSecret;
        String credProps = value.credProps;
        String appId = value.appId;
        kb.e_2 serialDescriptor = c();
        lb.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // A null field is skipped unless the y check is true, so an absent field stays absent
        // after re-encoding.
        if (compositeEncoder.y(serialDescriptor) || appId != null) {
            compositeEncoder.t(serialDescriptor, 0, mb.l1_2.a, appId);
        }
        if (compositeEncoder.y(serialDescriptor) || credProps != null) {
            compositeEncoder.t(serialDescriptor, 1, mb.l1_2.a, credProps);
        }
        if (compositeEncoder.y(serialDescriptor) || hmacCreateSecret != null) {
            compositeEncoder.t(serialDescriptor, 2, mb.l1_2.a, hmacCreateSecret);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ib.a_2[] a() {
        mb.l1_2 stringSerializer = mb.l1_2.a;
        // Serializers in index order, one per optional string element.
        return new ib.a_2[]{j4.b_2.k0(stringSerializer), j4.b_2.k0(stringSerializer), j4.b_2.k0(stringSerializer)};
    }
}
