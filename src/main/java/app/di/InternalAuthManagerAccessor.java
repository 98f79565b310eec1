/*
 * Returns the AuthSessionManager stored in an AuthHolder's internalAuthManager field to any caller
 * of get() through Provider2, behaving the same as AuthManagerAccessor. The index given to the
 * constructor only chooses a switch branch. The numbered branches 0 to 28 and the default all
 * perform the identical read, null check and cast. The holder is consulted on each call rather
 * than copied, so the field can be filled after this object is built, but it must be set before
 * get() is first called or the call fails instead of returning.
 */
package app.di;

import app.provider.Provider2;
import app.util.AuthHolder;
import app.util.Checks;
import auth.session.AuthSessionManager;

/**
 * Immutable after construction. Both fields are final and public, so other code can read the index
 * and holder but cannot change which holder is consulted.
 */
public final class InternalAuthManagerAccessor implements Provider2 {
    /**
     * Only picks a branch. Since all branches match, index 3 and index 250 give the same result,
     * the latter through the default.
     */
    public final int index;
    /**
     * Shared with whatever code fills internalAuthManager; this class only reads the field.
     */
    public final AuthHolder holder;

    /**
     * Stores the arguments as given with no validation. A null holder surfaces as a
     * NullPointerException on the first get(), not here.
     */
    public InternalAuthManagerAccessor(AuthHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * The result type is Object per Provider2. A normal return is always an AuthSessionManager,
     * and a null field never produces a null return.
     */
    @Override
    public final Object get() {
        // Every index returns the same late-initialized manager.
        switch (this.index) {
            // Example: if the holder was given manager M before this call, index 0 returns M; if
            // not, control moves on to the Checks call.
            case 0:
                // One read into a local keeps the tested value and the returned value the same,
                // even if another thread writes the field meanwhile.
                Object obj = this.holder.internalAuthManager;
                if (obj != null) {
                    // A field of the wrong type throws ClassCastException at this cast, so the
                    // error appears at the point of lookup.
                    return (AuthSessionManager) obj;
                }
                // Runs only for an unset field and passes the field's name as text.
                Checks.checkNotNull("internalAuthManager");
                // throw null throws NullPointerException, ending the call abnormally if the Checks
                // call has not already done so.
                throw null;
            // Index 1 onward copies case 0 line for line under new variable names, so any change
            // to the lookup or failure handling must be repeated in all thirty branches.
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
            // Example: index 12 behaves exactly as index 0, with the same field, the same cast and
            // the same failure when unset.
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
            // No branch builds a new manager, so repeated calls return one reference until the
            // holder's field is reassigned.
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
            // Covers all indices outside 0 to 28, including negatives, with the same read as every
            // numbered case.
            default:
                Object obj30 = this.holder.internalAuthManager;
                if (obj30 != null) {
                    return (AuthSessionManager) obj30;
                }
                Checks.checkNotNull("internalAuthManager");
                // As elsewhere, an unset field ends in an exception, never in a null result.
                throw null;
        }
    }
}
