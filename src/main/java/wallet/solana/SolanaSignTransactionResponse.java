package wallet.solana;

import mb.y0_2;

/**
 * There are two constructors. The (String, int) form checks that the serializer saw the field; the
 * (String) form stores the value unchecked.
 */
@ib.h_2
public final class SolanaSignTransactionResponse {
    public static final SolanaSignTransactionResponseCompanion Companion = new SolanaSignTransactionResponseCompanion();
    public final String signedTransaction;

    public SolanaSignTransactionResponse(String signedTransaction, int seenFields) {
        // the single field is required
        if (1 != (seenFields & 1)) {
            y0_2.j(seenFields, 1, SolanaSignTransactionResponseSerializer.INSTANCE.c());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaSignTransactionResponse)) {
            return false;
        }
        SolanaSignTransactionResponse other = (SolanaSignTransactionResponse) o;
        if (!fa.i_2.a(signedTransaction, other.signedTransaction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // signedTransaction is dereferenced directly, so hashing fails on null.
        return signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return a3.f_2.k("SolanaSignTransactionResponse(signedTransaction=", signedTransaction, ")");
    }

    public SolanaSignTransactionResponse(String signedTransaction) {
        this.signedTransaction = signedTransaction;
    }
}
