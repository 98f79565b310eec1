/*
 * Supplies the authentication session manager kept in a shared AuthHolder through the Provider2
 * interface. The constructor stores the holder and an int index, and get() switches on that index.
 * Every numbered case from 0 to 28, and the default, reads the same holder field, casts it and
 * returns it, so the index never changes the outcome. Nothing is cached here: each call reads the
 * field afresh. The field must be assigned before get() runs, otherwise the call ends in the
 * null-failure path instead of returning.
 */
package app.di;

import app.provider.Provider2;
import app.util.AuthHolder;
import app.util.Checks;
import auth.session.AuthSessionManager;

/**
 * Holds only two final fields set once in the constructor. One instance can therefore serve any
 * number of get() calls, and it reflects later changes to the holder.
 */
public final class AuthManagerAccessor implements Provider2 {
    /**
     * Any int is accepted. Values 0 to 28 pick a numbered case; every other value, negatives
     * included, lands in the default branch, which does the same work.
     */
    public final int index;
    /**
     * Read on every get() but never written here, so whatever code sets internalAuthManager
     * decides what this accessor returns.
     */
    public final AuthHolder holder;

    /**
     * Neither argument is checked. A null holder is stored without complaint and only fails later,
     * with a NullPointerException, when get() reads holder.internalAuthManager.
     */
    public AuthManagerAccessor(AuthHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * Declared to return Object because Provider2 requires it. A successful call always yields the
     * field cast to AuthSessionManager, and callers cast again to use it.
     */
    @Override
    public final Object get() {
        // Every index returns the same late-initialized manager.
        switch (this.index) {
            // Example: with the holder field set to manager M, get() on index 0 returns M. With
            // the field still null, it reaches the check and throw a few lines down.
            case 0:
                // Copying the field into a local means the null test and the returned value come
                // from a single read, so a concurrent reassignment cannot slip a null past the
                // check.
                Object obj = this.holder.internalAuthManager;
                if (obj != null) {
                    // The cast throws ClassCastException if the field holds something other than
                    // an AuthSessionManager, so a wrong assignment fails here rather than in the
                    // caller.
                    return (AuthSessionManager) obj;
                }
                // Reached only when the field is null; the string passed names that field.
                Checks.checkNotNull("internalAuthManager");
                // throw null raises a NullPointerException, so even if the Checks call returns
                // normally, get() still ends abnormally and never hands back null.
                throw null;
            // Cases 1 to 28 repeat case 0 step for step with new local names, so a change to the
            // lookup or the failure handling has to be made in every branch, default included.
            case 1:
                Object obj2 = this.holder.internalAuthManager;
                if (obj2 != null) {
                    return (AuthSessionManager) obj2;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 2:
                Object obj3 = this.holder.internalAuthManager;
                if (obj3 != null) {
                    return (AuthSessionManager) obj3;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 3:
                Object obj4 = this.holder.internalAuthManager;
                if (obj4 != null) {
                    return (AuthSessionManager) obj4;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 4:
                Object obj5 = this.holder.internalAuthManager;
                if (obj5 != null) {
                    return (AuthSessionManager) obj5;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 5:
                Object obj6 = this.holder.internalAuthManager;
                if (obj6 != null) {
                    return (AuthSessionManager) obj6;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 6:
                Object obj7 = this.holder.internalAuthManager;
                if (obj7 != null) {
                    return (AuthSessionManager) obj7;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 7:
                Object obj8 = this.holder.internalAuthManager;
                if (obj8 != null) {
                    return (AuthSessionManager) obj8;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 8:
                Object obj9 = this.holder.internalAuthManager;
                if (obj9 != null) {
                    return (AuthSessionManager) obj9;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 9:
                Object obj10 = this.holder.internalAuthManager;
                if (obj10 != null) {
                    return (AuthSessionManager) obj10;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 10:
                Object obj11 = this.holder.internalAuthManager;
                if (obj11 != null) {
                    return (AuthSessionManager) obj11;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 11:
                Object obj12 = this.holder.internalAuthManager;
                if (obj12 != null) {
                    return (AuthSessionManager) obj12;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 12:
                Object obj13 = this.holder.internalAuthManager;
                if (obj13 != null) {
                    return (AuthSessionManager) obj13;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 13:
                Object obj14 = this.holder.internalAuthManager;
                if (obj14 != null) {
                    return (AuthSessionManager) obj14;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            // Example: index 14 and index 0 return the identical reference at the same moment,
            // since both read holder.internalAuthManager.
            case 14:
                Object obj15 = this.holder.internalAuthManager;
                if (obj15 != null) {
                    return (AuthSessionManager) obj15;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 15:
                Object obj16 = this.holder.internalAuthManager;
                if (obj16 != null) {
                    return (AuthSessionManager) obj16;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 16:
                Object obj17 = this.holder.internalAuthManager;
                if (obj17 != null) {
                    return (AuthSessionManager) obj17;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 17:
                Object obj18 = this.holder.internalAuthManager;
                if (obj18 != null) {
                    return (AuthSessionManager) obj18;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 18:
                Object obj19 = this.holder.internalAuthManager;
                if (obj19 != null) {
                    return (AuthSessionManager) obj19;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 19:
                Object obj20 = this.holder.internalAuthManager;
                if (obj20 != null) {
                    return (AuthSessionManager) obj20;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 20:
                Object obj21 = this.holder.internalAuthManager;
                if (obj21 != null) {
                    return (AuthSessionManager) obj21;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 21:
                Object obj22 = this.holder.internalAuthManager;
                if (obj22 != null) {
                    return (AuthSessionManager) obj22;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 22:
                Object obj23 = this.holder.internalAuthManager;
                if (obj23 != null) {
                    return (AuthSessionManager) obj23;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 23:
                Object obj24 = this.holder.internalAuthManager;
                if (obj24 != null) {
                    return (AuthSessionManager) obj24;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            // Two get() calls return the same reference as long as the holder field is not
            // reassigned between them, because no branch creates an object.
            case 24:
                Object obj25 = this.holder.internalAuthManager;
                if (obj25 != null) {
                    return (AuthSessionManager) obj25;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 25:
                Object obj26 = this.holder.internalAuthManager;
                if (obj26 != null) {
                    return (AuthSessionManager) obj26;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 26:
                Object obj27 = this.holder.internalAuthManager;
                if (obj27 != null) {
                    return (AuthSessionManager) obj27;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 27:
                Object obj28 = this.holder.internalAuthManager;
                if (obj28 != null) {
                    return (AuthSessionManager) obj28;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            case 28:
                Object obj29 = this.holder.internalAuthManager;
                if (obj29 != null) {
                    return (AuthSessionManager) obj29;
                }
                Checks.checkNotNull("internalAuthManager");
                throw null;
            // Takes every index the numbered cases miss, such as 29, 100 or -1, and treats it
            // exactly like case 0.
            default:
                Object obj30 = this.holder.internalAuthManager;
                if (obj30 != null) {
                    return (AuthSessionManager) obj30;
                }
                Checks.checkNotNull("internalAuthManager");
                // As in the numbered cases, an unset field ends in an exception here rather than a
                // null return, so callers can rely on a non-null result.
                throw null;
        }
    }
}
