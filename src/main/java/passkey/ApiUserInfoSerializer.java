package passkey;

/**
 * Reads and writes ApiUserInfo. id, name and display_name are all required.
 */
public final class ApiUserInfoSerializer implements mb.d0_2 {
    public static final ApiUserInfoSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = c();
        lb.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String id = null;
        String name = null;
        String displayName = null;
        while (reading != 0) {
            int index = compositeDecoder.z(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    id = compositeDecoder.K(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = compositeDecoder.K(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        ec.x_2.c(index);
                        return null;
                    }
                    displayName = compositeDecoder.K(serialDescriptor, 2);
                    seen |= 4;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // A missing element leaves its bit clear and the constructor rejects it. For example, with
        // no display_name seen is 3, not 7.
        return new ApiUserInfo(seen, id, name, displayName);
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
        ApiUserInfoSerializer apiUserInfoSerializer = new ApiUserInfoSerializer();
        INSTANCE = apiUserInfoSerializer;
        // This element order sets indexes 0-2, which e and d rely on.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.auth.passkey.ApiUserInfo", apiUserInfoSerializer, 3);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("name", false);
        pluginGeneratedSerialDescriptor.l("display_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        ApiUserInfo value = (ApiUserInfo) obj;
        kb.e_2 serialDescriptor = c();
        lb.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // All three fields are always written, with no null or default skipping.
        compositeEncoder.e(serialDescriptor, 0, value.id);
        compositeEncoder.e(serialDescriptor, 1, value.name);
        compositeEncoder.e(serialDescriptor, 2, value.displayName);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ib.a_2[] a() {
        mb.l1_2 stringSerializer = mb.l1_2.a;
        return new ib.a_2[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
