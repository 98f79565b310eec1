/*
 * Resumption object for SiweAuthService.generateSiweMessage: n stores the delivered result, sets
 * the sign bit of label and re-enters that method.
 */
package auth.siwe;

public final class SiweAuthContinuation extends w9.c_2 {
    public SiweAuthService savedService;
    public SiweMessageParams savedParams;
    public Object result;
    public int label;
    public final SiweAuthService owner;

    public SiweAuthContinuation(SiweAuthService service, w9.c_2 completion) {
        super(completion);
        owner = service;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        // 0x80000000 is only the sign bit, so the OR leaves label's low 31 bits unchanged. Every
        // argument except this continuation is null.
        Object outcome = owner.generateSiweMessage(null, this);
        if (outcome == v9.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new q9.i_2(outcome);
    }
}
