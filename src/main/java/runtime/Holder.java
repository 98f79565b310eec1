package runtime;

/** Whether a call has been answered; shared by the pieces that may each answer it. */
public final class Holder {
    public boolean answered;
}
