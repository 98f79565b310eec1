package wallet.solana;

import ec.x_2;
import mb.a1_2;
import mb.d0_2;
import mb.l1_2;
import mb.y0_2;

/**
 * Serializer for a single-element body. signedTransaction is element 0, and its wire name matches
 * the field name.
 */
public final class SolanaSignTransactionResponseSerializer implements d0_2 {
    public static final SolanaSignTransactionResponseSerializer INSTANCE = new SolanaSignTransactionResponseSerializer();
    private static final kb.e_2 descriptor;

    static {
        a1_2 serialDescriptor = new a1_2("io.lanvira.wallet.solana.SolanaSignTransactionResponse", INSTANCE, 1);
        serialDescriptor.l("signedTransaction", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{l1_2.a};
    }

    @Override
    public final ib.a_2[] b() {
        return y0_2.b;
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object value) {
        SolanaSignTransactionResponse response = (SolanaSignTransactionResponse) value;
        kb.e_2 descriptor = SolanaSignTransactionResponseSerializer.descriptor;
        lb.b_2 output = encoder.a(descriptor);
        output.e(descriptor, 0, response.signedTransaction);
        output.b(descriptor);
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor = SolanaSignTransactionResponseSerializer.descriptor;
        lb.a_2 input = decoder.a(descriptor);
        String signedTransaction = null;
        int reading = 1;
        int seenFields = 0;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.z(descriptor);
            if (index != -1) {
                if (index == 0) {
                    signedTransaction = input.K(descriptor, 0);
                    // Plain assignment works here because there is only one element, so seenFields
                    // can only be 0 or 1.
                    seenFields = 1;
                    continue;
                }
                // Any index other than -1 or 0 is passed to x_2.c, and decoding returns null.
                x_2.c(index);
                return null;
            }
            reading = 0;
        }
        input.b(descriptor);
        // The arguments go in as (value, seenFields), the reverse order of the other generated
        // constructors here. A body without signedTransaction leaves seenFields at 0.
        return new SolanaSignTransactionResponse(signedTransaction, seenFields);
    }
}
