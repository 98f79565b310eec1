package retry;

/** A retry setting handed to the SDK's managers (the merged class's case id); no member is read. */
public final class RetryPolicy {
    public final int id;

    public RetryPolicy(int id) {
        this.id = id;
    }
}
